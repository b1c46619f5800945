package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import device.Device;
import gameUi.LevelScene;
import java.util.ArrayList;
import java.util.List;

/** What a player does to reach each screen, on the device stand-in. */
final class Player {
    private static final float[] MAP_X = {120, 240, 360, 240};

    private Player() {
    }

    static void toMainMenu() {
        Device.start();
        Device.seconds(3.2);
    }

    static void toLevelMap() {
        toMainMenu();
        Device.tap(240, 375);
        Device.seconds(0.6);
    }

    /** Taps level n's button on the level map, where the map is scrolled to. */
    static void tapLevel(int n) {
        OrthographicCamera camera = field(Device.screen(), "camera");
        Device.tap(MAP_X[(n - 1) % 4], 880 + 100 * n - camera.position.y + 400);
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
