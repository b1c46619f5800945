package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Sounds and music loaded from internal files through Gdx.audio and kept by key, so the screens
 * can play them by the names Game_Constant gives.
 */
public class SoundContent {
    private HashMap<String, Sound> sounds = new HashMap<String, Sound>();
    private HashMap<String, Music> music = new HashMap<String, Music>();

    public void loadSound(String path, String key) {
        sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
    }

    public void loadMusic(String path, String key) {
        music.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
    }

    public Sound getSound(String key) {
        return sounds.get(key);
    }

    public Music getMusic(String key) {
        return music.get(key);
    }
}
