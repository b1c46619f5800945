/*
 * Plays levels on boards set through Player.startLevel and checks the board rules and how a level
 * ends. Groups of three or more equal pieces clear, score and count toward targets while pairs do
 * nothing; a group of seven leaves a blaster, ice cracks then breaks, wood stays, and a board with
 * no group shuffles. A level fails on time or moves, with result buttons that leave or retry, or
 * clears on its targets, with stars saved. The last test drives the HUD flight of target pieces
 * for all twelve levels without any screen. Board checks read LevelMatrix.Level_Array, and score,
 * moves and targets read gameplay's static fields once Player.settle returns.
 */
package com.garmerex.blast.cubepop.toycrush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;

import device.Device;
import gameUi.HudScene;
import gameUi.LevelScene;
import gameUi.MainScene;
import gameUi.Ready_Panel;
import gameUi.ResultScene;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import utils.AssetsManager;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void groupOfThreeClearsScoresAndRefillsWhileAPairChangesNothing() {
        Player.toLevelMap();
        // Row 0 has a red pair at columns 6 and 7, column 7 three greens in rows 4 to 6, and row 8
        // three reds at columns 0 to 2. Every other cell is the 3/4 checkerboard, so no other
        // group forms.
        Player.startLevel(1, "......11", ".", ".", ".", ".......2", ".......2", ".......2", ".", "111.....");
        int[][] before = Player.board();
        // Tapping the pair changes no cell, scores nothing and spends no move.
        Player.tapCell(0, 7);
        assertArrayEquals(before, Player.board());
        assertEquals(0, gameplay.text_score);
        assertEquals(20, gameplay.move_pont);

        // The three reds clear for 30 points and one move, and the red target goes from 10 to 7 in
        // both gameplay and its HUD list.
        Player.tapCell(8, 1);
        assertEquals(30, gameplay.text_score);
        assertEquals(19, gameplay.move_pont);
        assertEquals(7, gameplay.taget_1);
        assertEquals(7, (int) gameplay.tempTarget.get(0));
        int[][] after = Player.board();
        // Columns 0 to 2 drop one row (after[r + 1] equals before[r]), and the other columns keep
        // every cell.
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++) {
                assertEquals(before[c < 3 ? r : r + 1][c], after[r + 1][c]);
            }
        }
        // Each top-row cell holds a piece, including the three new ones filling columns 0 to 2.
        for (int c = 0; c < 8; c++) {
            assertTrue(after[0][c] >= 1 && after[0][c] <= 4);
        }
    }

    @Test
    public void groupOfSevenLeavesABlasterThatClearsItsLineWithoutAMove() {
        // Levels 1 and 2 cleared, so level 2, with 10 red, 10 green and 20 moves, can be opened.
        Player.toLevelMap(3, 1, 1);
        // Row 8 holds seven reds in columns 0 to 6. The greens sit apart, at rows 0, 2 and 4 of
        // column 0 and columns 1, 3 and 5 of row 7, so they form no group.
        Player.startLevel(2, "2......1", ".......1", "2......1", ".", "2", ".", ".", ".2.2.2..", "1111111.");
        // Seven reds score 240 and take red from 10 to 3, and a blaster, 7 or 8, takes the tapped
        // cell.
        Player.tapCell(8, 0);
        assertEquals(240, gameplay.text_score);
        assertEquals(3, gameplay.taget_1);
        assertEquals(19, gameplay.move_pont);
        int blaster = LevelMatrix.Level_Array[8][0];
        assertTrue(blaster == 7 || blaster == 8);

        // touchCell fires the blaster without waiting, so its animation frames can be timed, each
        // counted at most 1/30 s so one long frame cannot fill the second alone.
        Player.touchCell(8, 0);
        float effect = 0;
        while (Animation_hor_ver.isAnimating) {
            Device.frames(1);
            effect += Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
        }
        assertEquals("the rockets fly for a second", 1, effect, 0.1);
        Player.settle();
        // Columns 1 to 6 dropped one row, bringing row 7's greens beside the blaster, while column
        // 0 kept its greens at rows 0, 2 and 4. So either line the blaster clears holds three
        // greens and takes green from 10 to 7; blaster 7 ends at 540, blaster 8 at 600.
        assertEquals(blaster == 7 ? 540 : 600, gameplay.text_score);
        assertEquals(7, gameplay.taget_2);
        assertEquals(Arrays.asList(3, 7), gameplay.tempTarget.subList(0, 2));
        // Firing a blaster spends no move, and the settled board holds only pieces.
        assertEquals(19, gameplay.move_pont);
        for (int[] row : LevelMatrix.Level_Array) {
            for (int cell : row) {
                assertTrue(cell >= 1 && cell <= 4);
            }
        }
    }

    @Test
    public void iceCracksThenBreaksAgainstItsTargetAndWoodStays() {
        // Levels 1 to 7 cleared so level 7 opens: 25 moves, 12 red, 4 ice, wood at row 4 columns 3
        // and 4, ice at row 8 columns 0, 1, 6 and 7, which '.' keeps.
        Player.toLevelMap(8, 1, 1, 1, 1, 1, 1, 1);
        int held = Player.resources();
        // Reds lie in column 7 rows 0 to 2, in column 1 rows 5 to 7 just above the ice at (8, 1),
        // and in row 8 columns 2 to 4 beside that ice.
        Player.startLevel(7, ".......1", ".......1", ".......1", ".", ".", ".1", ".1", ".1", "..111...");
        // A clear beside ice cracks it, 5 to 9, without counting it, while the ice at (8, 0),
        // which touched no cleared piece, stays 5.
        Player.tapCell(6, 1);
        assertEquals(9, LevelMatrix.Level_Array[8][1]);
        assertEquals(5, LevelMatrix.Level_Array[8][0]);
        assertEquals(4, gameplay.taget_5);

        int[][] before = Player.board();
        // The row-8 reds touch the cracked ice at (8, 1), which breaks: ice 4 to 3, and red 12 - 3
        // - 3 = 6.
        Player.tapCell(8, 3);
        assertEquals(3, gameplay.taget_5);
        assertEquals(Arrays.asList(6, 3), gameplay.tempTarget.subList(0, 2));
        int[][] after = Player.board();
        // Wood stays in place, and the piece at (3, 3) falls past it to (5, 3) when (8, 3) clears
        // and rows 5 to 7 drop.
        assertEquals(6, after[4][3]);
        assertEquals(6, after[4][4]);
        assertEquals("the piece above the wood fell past it", before[3][3], after[5][3]);
        // No cell is left empty (0) or cracked (9) once the board settles.
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 8; c++) {
                assertTrue(after[r][c] != 0 && after[r][c] != 9);
            }
        }
        Device.back();
        Device.seconds(0.5);
        // held was counted on the map before the level, so the level frees its own textures and
        // shaders once back on the map.
        assertEquals("the level frees what it held", held, Player.resources());
    }

    @Test
    public void boardWithNoGroupShufflesAndPlayGoesOn() {
        Player.toLevelMap(8, 1, 1, 1, 1, 1, 1, 1);
        // With no rows given, each free cell of level 7 gets the 3/4 checkerboard, which has no
        // group, so the board must shuffle.
        Player.startLevel(7);
        Device.seconds(1);
        assertNotNull("the shuffle banner shows", gameplay.shuffleBanner.getStage());
        assertFalse(gameplay.Game_play);
        int[][] before = Player.board();
        // 4.5 s later ice and wood are where they were, each other cell holds a piece, and at
        // least one piece changed.
        Device.seconds(4.5);
        int[][] after = Player.board();
        int changed = 0;
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 8; c++) {
                if (before[r][c] >= 5) {
                    assertEquals(before[r][c], after[r][c]);
                } else {
                    assertTrue(after[r][c] >= 1 && after[r][c] <= 4);
                    changed += after[r][c] != before[r][c] ? 1 : 0;
                }
            }
        }
        assertTrue(changed > 0);
        Player.settle();
        // After the shuffle a group exists, and tapping it scores at least the 30 of a group of
        // three.
        int[] group = Player.findGroup();
        Player.tapCell(group[0], group[1]);
        assertTrue(gameplay.text_score >= 30);
    }

    @Test
    public void timerCountsDownAndFailsWhenTimeIsUpThenHomeLeavesTheLevel() {
        Player.toLevelMap(4, 1, 1, 1);
        // "111" is the board's only group, so the board does not shuffle; level 3 gives 60 s to
        // clear 15 blue.
        Player.startLevel(3, "111");
        // Some seconds pass while the dialog slides away, so t is only checked to be over 55.
        int from = gameplay.t;
        assertTrue(from > 55);
        long begin = System.nanoTime();
        // Frames run until the level ends, at most 4500. The real time they took must match the
        // starting count within 1.5 s, one second per count.
        for (int i = 0; i < 4500 && Device.screen() instanceof gameplay; i++) {
            Device.frames(1);
        }
        assertEquals("one second a count", from, (System.nanoTime() - begin) / 1e9, 1.5);
        assertEquals(0, gameplay.t);
        assertTrue(Device.screen() instanceof ResultScene);
        assertTrue(gameplay.level_fail);
        // The fail screen shows blue progress as cleared over target, 0/15.
        assertTrue(Player.labels(stage()).contains("0/15"));

        Device.seconds(1.3);
        // After the result screen's 1.3 s entry, Home goes to the main menu, with the interstitial
        // loader showing.
        Device.tap(168, 227);
        Device.seconds(0.5);
        assertTrue("Home", Device.screen() instanceof MainScene);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Device.tap(240, 375);
        Device.seconds(0.6);
        // Level 2's dialog shows only its own two targets of 10, with nothing of level 3 carried
        // over.
        Player.openLevel(2);
        assertEquals(Arrays.asList("LEVEL 2", "10", "10"), Player.labels(Player.mapStage()));
    }

    @Test
    public void clearingStoresStarsOpensTheNextLevelAndSurvivesARestart() {
        Player.toLevelMap();
        // Ten reds, row 7 columns 0 and 1 plus all of row 8, meet level 1's red target of 10 in
        // one tap.
        Player.startLevel(1, ".", ".", ".", ".", ".", ".", ".", "11......", "11111111");
        // Reading the GL error clears any earlier flag, so the later check sees only errors raised
        // while the result screen takes over.
        Gdx.gl.glGetError();
        Player.tapCell(8, 0);
        Device.seconds(0.5);
        assertTrue(Device.screen() instanceof ResultScene);
        assertEquals("nothing draws with a freed batch", GL20.GL_NO_ERROR, Gdx.gl.glGetError());
        // One move of 20 clears the level for 3 stars, opens level 2 and stores [3].
        assertEquals(3, gameplay.star_count);
        assertEquals(2, MyGdxGame.getlevel());
        assertEquals(Arrays.asList(3), LevelScene.starcount);

        Device.seconds(1.3);
        // Next, at the same place as Retry on the fail screen, returns to the map and asks for an
        // interstitial.
        Device.tap(312, 227);
        Device.seconds(0.5);
        assertTrue(Device.screen() instanceof LevelScene);
        assertTrue("Next asks for an interstitial", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Player.openLevel(2);
        assertEquals(Arrays.asList("LEVEL 2", "10", "10"), Player.labels(Player.mapStage()));

        // A fresh start drops the stars held in memory, so the three stars and open level 2 shown
        // here come from saved progress.
        Player.toLevelMap();
        List<Sprite> stars = Player.field(Device.screen(), "starlist");
        assertSame(AssetsManager.threeStarTexture, stars.get(0).getTexture());
        Player.tapLevel(2);
        assertTrue(LevelScene.isDialog);
    }

    @Test
    public void replayingAnEarlierLevelKeepsTheOtherLevelsStars() {
        // Levels 1 and 2 cleared with 1 and 2 stars, level 3 open. Replaying level 1 for 3 stars
        // replaces only its own entry and leaves level 3 open.
        Player.toLevelMap(3, 1, 2);
        Player.startLevel(1, ".", ".", ".", ".", ".", ".", ".", "11......", "11111111");
        Player.tapCell(8, 0);
        Device.seconds(0.5);
        assertEquals(Arrays.asList(3, 2), MyGdxGame.getStarCount());
        assertEquals(3, MyGdxGame.getlevel());
        // Back from the result screen goes to the main menu.
        Device.back();
        assertTrue(Device.screen() instanceof MainScene);
    }

    @Test
    public void runningOutOfMovesShowsProgressAndRetryStartsAfresh() {
        Player.toLevelMap(8, 1, 1, 1, 1, 1, 1, 1);
        Player.startLevel(7);
        // The checkerboard of level 7 shuffles first, and settle waits until the board takes taps
        // again.
        Player.settle();
        Gdx.gl.glGetError();
        // Taps the smallest group, ranking those beside ice last, and settles when none is found,
        // for at most 80 tries. Leaving the ice alone keeps the ice target open, so the 25 moves
        // run out.
        for (int moves = 0; moves < 80 && Device.screen() instanceof gameplay; moves++) {
            int[] group = Player.findGroup();
            if (group == null) {
                Player.settle();
                continue;
            }
            Player.tapCell(group[0], group[1]);
        }
        Device.seconds(0.5);
        assertEquals("nothing draws with a freed batch", GL20.GL_NO_ERROR, Gdx.gl.glGetError());
        assertTrue("moves " + gameplay.move_pont + ", targets " + gameplay.taget_1 + " " + gameplay.taget_5,
                gameplay.level_fail);
        // Progress reads cleared over target: with 9 reds still left, red shows 3/12.
        assertTrue(Player.labels(stage()).containsAll(Arrays.asList((12 - gameplay.taget_1) + "/12",
                (4 - gameplay.taget_5) + "/4")));

        Device.seconds(1.3);
        // Retry restarts the level with an interstitial loader, full moves, full targets and a
        // zero score.
        Device.tap(312, 227);
        Device.seconds(0.5);
        assertTrue(Device.screen() instanceof gameplay);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(25, gameplay.move_pont);
        assertEquals(12, gameplay.taget_1);
        assertEquals(0, gameplay.text_score);
        assertEquals(Arrays.asList(12, 4), gameplay.tempTarget.subList(0, 2));
    }

    @Test
    public void backDuringPlayReturnsToMapAndTheNextLevelShowsOnlyItsTargets() {
        // Leaving level 1 by back and then starting level 4 must not carry level 1's targets into
        // level 4.
        Player.toLevelMap(5, 1, 1, 1, 1);
        Player.startLevel(1);
        Device.back();
        assertTrue(Device.screen() instanceof LevelScene);
        Device.seconds(0.5);
        Player.openLevel(4);
        assertEquals(Arrays.asList("LEVEL 4", "12", "12", "12"), Player.labels(Player.mapStage()));
        Player.playDialog();
        // Level 4 targets red, green and blue, so the HUD's third icon is blue and there is no
        // fourth.
        assertEquals(Arrays.asList(12, 12, 12), gameplay.tempTarget.subList(0, 3));
        assertSame(AssetsManager.obj3Texture, HudScene.img3.getTexture());
        assertNull(HudScene.img4);
    }

    @Test
    public void clearingTheLastLevelStillOpensTheMap() {
        // All twelve levels open; level 12 asks for 10 red and 10 green in 30 moves.
        Player.toLevelMap(12, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        // Row 0 and row 1 columns 0 and 1 make ten greens, and row 7 columns 0 and 1 with row 8
        // make ten reds, so two taps clear the level.
        Player.startLevel(12, "22222222", "22", ".", ".", ".", ".", ".", "11......", "11111111");
        Player.tapCell(0, 0);
        Player.tapCell(8, 0);
        Device.seconds(0.5);
        assertTrue(Device.screen() instanceof ResultScene);
        Device.seconds(1.3);
        // Next after the last level, with no level after it, still goes to the map.
        Device.tap(312, 227);
        Device.seconds(0.5);
        assertTrue(Device.screen() instanceof LevelScene);
        Device.seconds(0.5);
        // The last level's stars are stored too, making twelve entries.
        assertEquals(12, MyGdxGame.getStarCount().size());
    }

    @Test
    public void everyLevelsTargetColoursFlyToTheirOwnHudIcon() {
        Player.toMainMenu();
        Texture[] colours = {AssetsManager.obj1Texture, AssetsManager.obj2Texture, AssetsManager.obj3Texture,
                AssetsManager.obj4Texture};
        // Each level's settings are loaded directly, then the ready panel's target textures and
        // the HUD are built from them, with no screen shown.
        for (int level = 1; level <= 12; level++) {
            LevelMatrix.Level(level);
            Ready_Panel.getTextureList();
            HudScene.initialize();
            int[] targets = {LevelMatrix.taget_1, LevelMatrix.taget_2, LevelMatrix.taget_3, LevelMatrix.taget_4};
            for (int colour = 0; colour < 4; colour++) {
                if (targets[colour] == 0) {
                    continue;
                }
                // For each target colour one piece image is queued in round_move with only that
                // colour's flag set, and GameObjectMovement.draw sets its flight.
                Image piece = new Image();
                Draw_matching_deletion.round_move.add(piece);
                Draw_matching_deletion.char1 = colour == 0;
                Draw_matching_deletion.char2 = colour == 1;
                Draw_matching_deletion.char3 = colour == 2;
                Draw_matching_deletion.char4 = colour == 3;
                new GameObjectMovement().draw();
                // After 0.5 s of flight, the HUD icon nearest the piece in x must show that
                // piece's own colour.
                piece.act(0.5f);
                Sprite nearest = null;
                for (Sprite icon : new Sprite[]{HudScene.img1, HudScene.img2, HudScene.img3, HudScene.img4}) {
                    if (icon != null && (nearest == null
                            || Math.abs(icon.getX() - piece.getX()) < Math.abs(nearest.getX() - piece.getX()))) {
                        nearest = icon;
                    }
                }
                assertSame("level " + level + ", colour " + (colour + 1), colours[colour], nearest.getTexture());
            }
        }
    }

    /**
     * The stage that takes input on the result screen, where the progress labels are read.
     */
    private static Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }
}
