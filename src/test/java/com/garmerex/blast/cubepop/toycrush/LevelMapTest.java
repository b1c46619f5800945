/*
 * Drives the level-map screen through Player. It checks which levels are open or locked, the stars
 * and lock drawn on the buttons, and the ready dialog's labels and target icons. It also checks
 * that play starts only once from that dialog. Progress is set before the map opens with
 * MyGdxGame.setStarCount and setlevel, and the map's sprite lists are read by reflection through
 * Player.field. Counts from Player.resources show that the menu and map free the textures and
 * shaders they held.
 */
package com.garmerex.blast.cubepop.toycrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import device.Device;
import gameUi.HudScene;
import gameUi.LevelScene;
import gameUi.MainScene;
import gameUi.Ready_Panel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import utils.AssetsManager;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

    @Test
    public void firstRunOpensOnlyLevelOneAndBackReturnsToMenu() {
        // A fresh start opens the map scrolled so level 1, the only open level, shows whole.
        Player.toLevelMap();
        int held = Player.resources();
        assertOnScreen(1);
        Player.tapLevel(2);
        // Level 2 is locked, so tapping it opens no ready dialog.
        assertFalse("a locked level does nothing", LevelScene.isDialog);
        Device.back();
        assertTrue(Device.screen() instanceof MainScene);
        Device.tap(240, 375);
        Device.seconds(0.6);
        // The counts match after map, menu and map again, so each screen frees on leaving what it
        // loaded.
        assertEquals("the menu and the map free what they held", held, Player.resources());
        Player.tapLevel(1);
        assertTrue(LevelScene.isDialog);
    }

    @Test
    public void clearedLevelsShowTheirStarsAndTheNextIsOpen() {
        Player.toMainMenu();
        // Three levels cleared with 3, 1 and 0 stars and level 4 open: the map must open scrolled
        // so level 4 shows.
        MyGdxGame.setStarCount(new ArrayList<>(Arrays.asList(3, 1, 0)));
        MyGdxGame.setlevel(4);
        Player.toLevelMap();
        assertOnScreen(4);
        List<Sprite> stars = Player.field(Device.screen(), "starlist");
        // Only cleared levels carry a star sprite, one each, in level order, so 0 stars still
        // shows the empty-star texture.
        assertEquals(Arrays.asList(AssetsManager.threeStarTexture, AssetsManager.oneStarTexture, AssetsManager.noStarTexture),
                textures(stars));
        List<Sprite> buttons = Player.field(Device.screen(), "spriteList");
        assertEquals(12, buttons.size());
        // Index 2 is level 3, an open button, and index 4 is level 5, the first past open level 4,
        // which shows the lock.
        assertTrue(AssetsManager.levlebutton.contains(buttons.get(2).getTexture()));
        assertSame(AssetsManager.lockTexture, buttons.get(4).getTexture());

        // Level 5 is past the open level, so its tap opens nothing, while both the open level and
        // an earlier cleared one open their dialogs.
        Player.tapLevel(5);
        assertFalse(LevelScene.isDialog);
        Player.openLevel(4);
        assertTrue(Player.labels(Player.mapStage()).contains("LEVEL 4"));
        Player.cancelDialog();
        Player.openLevel(2);
        assertTrue(Player.labels(Player.mapStage()).contains("LEVEL 2"));
    }

    @Test
    public void readyDialogShowsTargetsOrScoreAndCancelCloses() {
        Player.toMainMenu();
        MyGdxGame.setStarCount(new ArrayList<>(Arrays.asList(1, 1, 1, 1)));
        MyGdxGame.setlevel(5);
        Player.toLevelMap();
        Player.openLevel(1);
        // Level 1's dialog lists its title and one target count, 10 red, with the red piece as its
        // only target icon.
        assertEquals(Arrays.asList("LEVEL 1", "10"), Player.labels(Player.mapStage()));
        assertEquals(Arrays.asList(AssetsManager.obj1Texture), Ready_Panel.targetTexture);

        Player.cancelDialog();
        assertFalse(LevelScene.isDialog);
        // Cancel removes the dialog's labels from the stage as well as clearing isDialog.
        assertEquals(Arrays.asList(), Player.labels(Player.mapStage()));
        Player.openLevel(4);
        // Level 4 has three targets of 12, red, green and blue, listed and drawn in that order.
        assertEquals(Arrays.asList("LEVEL 4", "12", "12", "12"), Player.labels(Player.mapStage()));
        assertEquals(Arrays.asList(AssetsManager.obj1Texture, AssetsManager.obj2Texture, AssetsManager.obj3Texture),
                Ready_Panel.targetTexture);

        Player.cancelDialog();
        Player.openLevel(5);
        // Level 5 has no moves, seconds or piece targets, only 1500 to reach, so its dialog shows
        // the score label and that number.
        assertEquals(Arrays.asList("LEVEL 5", "score", "1500"), Player.labels(Player.mapStage()));
    }

    @Test
    public void playStartsTheLevelWithBoardAndHud() {
        Player.toLevelMap();
        Player.openLevel(1);
        int targets = gameplay.tempTarget.size();
        // Two fingers land on Play together, and the target list must grow by one entry, not two,
        // so the level starts once.
        Device.tapTwo(229, 249, 240);
        Device.seconds(2.5);
        assertTrue(Device.screen() instanceof gameplay);
        assertEquals("two fingers on Play start the level once", targets + 1, gameplay.tempTarget.size());
        int pieces = 0;
        // Level 1's layout is all free cells, and each is filled with a piece 1 to 4 when play
        // starts.
        for (int[] row : LevelMatrix.Level_Array) {
            for (int cell : row) {
                assertTrue(cell >= 1 && cell <= 4);
            }
        }
        for (Actor actor : gameplay.stage.getActors()) {
            if (actor instanceof Image && Arrays.asList(AssetsManager.obj1Texture, AssetsManager.obj2Texture,
                    AssetsManager.obj3Texture, AssetsManager.obj4Texture).contains(texture((Image) actor))) {
                pieces++;
            }
        }
        // One piece image for each of the 9 × 8 = 72 cells.
        assertEquals(72, pieces);
        // Level 1 asks for 10 red in 20 moves: the first HUD icon is red and the score starts at
        // 0.
        assertSame(AssetsManager.obj1Texture, HudScene.img1.getTexture());
        assertEquals(10, (int) gameplay.tempTarget.get(0));
        assertEquals(20, gameplay.move_pont);
        assertEquals(0, gameplay.text_score);
    }

    /** Level n's button, its number and the stars above it show whole on the screen. */
    private static void assertOnScreen(int n) {
        // button gives centre x, centre y, bottom y and top y, and 28 units above the top are kept
        // for the stars.
        float[] button = Player.button(n);
        assertTrue("level " + n + " shows from y " + button[2] + " to " + button[3],
                button[2] >= 0 && button[3] + 28 <= Device.HEIGHT);
    }

    /**
     * Pieces on the game stage draw through a TextureRegionDrawable, whose region's texture tells
     * the colour.
     */
    static Texture texture(Image image) {
        return ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
    }

    private static List<Texture> textures(List<Sprite> sprites) {
        List<Texture> list = new ArrayList<>();
        for (Sprite sprite : sprites) {
            list.add(sprite.getTexture());
        }
        return list;
    }
}
