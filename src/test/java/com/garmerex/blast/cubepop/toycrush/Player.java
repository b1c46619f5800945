package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import device.Device;
import gameUi.LevelScene;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a player does to reach each screen, on the device stand-in. */
final class Player {
    private Player() {
    }

    /** Starts the app as a new process would, with no level stars in memory yet. */
    static void toMainMenu() {
        LevelScene.starcount = new ArrayList<>();
        Device.start();
        Device.seconds(3.2);
    }

    static void toLevelMap() {
        toMainMenu();
        Device.tap(240, 375);
        Device.seconds(0.6);
    }

    /**
     * Taps level n's button where it shows on the level map, first dragging the map (beside the
     * buttons) until the button is well inside the screen.
     */
    static void tapLevel(int n) {
        float[] button = button(n);
        for (int i = 0; i < 5 && (button[1] < 60 || button[1] > 740); i++) {
            Device.drag(450, 400 - Math.max(-300, Math.min(300, 400 - button[1])), 400);
            Device.seconds(1);
            button = button(n);
        }
        Device.tap(button[0], button[1]);
    }

    /** Level n's button on the screen: its centre x and y, and its bottom and top y, y up. */
    static float[] button(int n) {
        OrthographicCamera camera = field(Device.screen(), "camera");
        List<Sprite> buttons = field(Device.screen(), "spriteList");
        Sprite sprite = buttons.get(n - 1);
        float bottom = sprite.getY() - camera.position.y + 400;
        return new float[]{sprite.getX() + sprite.getWidth() / 2, bottom + sprite.getHeight() / 2,
                bottom, bottom + sprite.getHeight()};
    }

    /** Opens level n's ready dialog and waits for it to slide in. */
    static void openLevel(int n) {
        tapLevel(n);
        Device.seconds(1.3);
    }

    static void cancelDialog() {
        Device.tap(381, 601);
    }

    /** Play on the ready dialog; the level starts once the dialog has slid away. */
    static void playDialog() {
        Device.tap(239, 240);
        Device.seconds(2.5);
    }

    /** The level map with levels 1 to open-1 cleared with the given stars. */
    static void toLevelMap(int open, Integer... stars) {
        toMainMenu();
        MyGdxGame.setStarCount(new ArrayList<>(Arrays.asList(stars)));
        MyGdxGame.setlevel(open);
        Device.tap(240, 375);
        Device.seconds(0.6);
    }

    /**
     * Opens level n and plays it on a known board: one string a row, top row first, one digit a
     * cell; the level's ice and wood, and a checkerboard of 3 and 4, where no digit is given.
     */
    static void startLevel(int n, String... rows) {
        openLevel(n);
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 8; c++) {
                char cell = r < rows.length && c < rows[r].length() ? rows[r].charAt(c) : '.';
                if (cell != '.') {
                    LevelMatrix.Level_Array[r][c] = cell - '0';
                } else if (LevelMatrix.Level_Array[r][c] < 5) {
                    LevelMatrix.Level_Array[r][c] = 3 + (r + c) % 2;
                }
            }
        }
        playDialog();
    }

    /** Taps the board cell at row r (0 at the top) and column c, and lets the board settle. */
    static void tapCell(int r, int c) {
        touchCell(r, c);
        settle();
    }

    /** Taps the board cell at row r and column c, and goes on at once. */
    static void touchCell(int r, int c) {
        Device.tap(c * 58 + 8 + 29, (8 - r) * 58 + 80 + 29);
    }

    /** The textures and shader programs (one a sprite batch) the game holds now. */
    static int resources() {
        return Texture.getNumManagedTextures() + ShaderProgram.getNumManagedShaderPrograms();
    }

    /** Waits until the board takes taps again, or the level has ended. */
    static void settle() {
        Device.seconds(1);
        for (int i = 0; i < 300 && !(gameplay.Game_play && Draw_matching_deletion.balssmatched && !gameplay.lines)
                && Device.screen() instanceof gameplay; i++) {
            Device.frames(1);
        }
    }

    /**
     * A cell of a group of 3 or more equal pieces, or null when there is none: one that leaves the
     * ice alone where there is one, and the smallest of those.
     */
    static int[] findGroup() {
        int[] found = null;
        int best = Integer.MAX_VALUE;
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 8; c++) {
                boolean[][] group = new boolean[9][8];
                int size = groupSize(r, c, LevelMatrix.Level_Array[r][c], group);
                int rank = size + (nextToIce(group) ? 100 : 0);
                if (size >= 3 && rank < best) {
                    found = new int[]{r, c};
                    best = rank;
                }
            }
        }
        return found;
    }

    private static boolean nextToIce(boolean[][] group) {
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 8; c++) {
                if (group[r][c] && (ice(r - 1, c) || ice(r + 1, c) || ice(r, c - 1) || ice(r, c + 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean ice(int r, int c) {
        return r >= 0 && r < 9 && c >= 0 && c < 8
                && (LevelMatrix.Level_Array[r][c] == 5 || LevelMatrix.Level_Array[r][c] == 9);
    }

    private static int groupSize(int r, int c, int value, boolean[][] seen) {
        if (r < 0 || r > 8 || c < 0 || c > 7 || seen[r][c] || value < 1 || value > 4
                || LevelMatrix.Level_Array[r][c] != value) {
            return 0;
        }
        seen[r][c] = true;
        return 1 + groupSize(r - 1, c, value, seen) + groupSize(r + 1, c, value, seen)
                + groupSize(r, c - 1, value, seen) + groupSize(r, c + 1, value, seen);
    }

    static int[][] board() {
        int[][] copy = new int[9][];
        for (int r = 0; r < 9; r++) {
            copy[r] = LevelMatrix.Level_Array[r].clone();
        }
        return copy;
    }

    /** The stage that takes the taps on the level map. */
    static Stage mapStage() {
        return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
    }

    /** The text of every label on the stage, in drawing order. */
    static List<String> labels(Stage stage) {
        List<String> texts = new ArrayList<>();
        collect(stage.getRoot(), texts);
        return texts;
    }

    private static void collect(Group group, List<String> texts) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) {
                texts.add(((Label) actor).getText().toString());
            } else if (actor instanceof Group) {
                collect((Group) actor, texts);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
