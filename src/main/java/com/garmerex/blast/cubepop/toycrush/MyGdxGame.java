/*
 * Boots the game and keeps player progress in a libGDX preferences store. create() builds the
 * sound holder, loads sounds and images, opens the store, seeds default values and shows the
 * splash screen. The static getters and setters read and write the level, score, time, timelevel
 * and star-count entries, so they depend on create() having set prefs first. Star counts are
 * stored as a JSON string of an Integer list. drawBg scales a background image so it covers the
 * screen, then centres it.
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Json;

import gameUi.LevelScene;
import gameUi.SplashScene;

import java.util.ArrayList;

import utils.AssetsManager;
import utils.Game_Constant;
import utils.Myads;
import utils.SoundContent;

public class MyGdxGame extends Game {

    public static Preferences prefs;
    static Json json = new Json();
    public static SoundContent soundmanager;

    public static Myads myAds;
    /**
     * Stores the ad handler in a static field so any class can reach it without holding a game
     * reference.
     */
    public MyGdxGame(Myads myAds)
    {

        MyGdxGame.myAds=myAds;
    }

	@Override
	public void create() {

        soundmanager = new SoundContent();

        Game_Constant.load_sound();


        assetsManager =new AssetsManager() ;
        assetsManager.load_images();


        // prefs must be assigned before getStarCount runs, because that method reads and writes
        // it.
        prefs = Gdx.app.getPreferences("My Preferences");
        // Either loads the saved star list into LevelScene.starcount or writes the current list as
        // the first saved value; the returned list is not used here.
        getStarCount();

        /*For LEVEL*/

        if(!prefs.contains("level"))
        {
            // Each default is written only when its key is absent, so saved progress survives
            // restarts: level and timelevel start at 1, score and time at 0.
            prefs.putInteger("level",1);
        }
            /*Score*/
        if(!prefs.contains("score"))
        {
            prefs.putLong("score",0);
        }
        /*For TIME*/

        if(!prefs.contains("time"))
        {
            prefs.putInteger("time",0);
        }
       /*Timelevel*/

        if(!prefs.contains("timelevel"))
        {
            prefs.putInteger("timelevel",1);
        }

        // One flush persists these defaults together with any star-count string that getStarCount
        // wrote unflushed.
        prefs.flush();


		setScreen(new SplashScene());







	}
    /**
     * Each setter flushes at once, so the value is on disk even if the app is closed right after.
     */
    public static void setlevel(int level)
    {
        prefs.putInteger("level",level);
        prefs.flush();
    }
    public static int getlevel()
    {
        return prefs.getInteger("level");
    }
    public static void setscore(long score)
    {
        prefs.putLong("score",score);
        prefs.flush();
    }
    public static long getscore()
    {
        return prefs.getLong("score");
    }

    public static void settime(int time)
    {
        prefs.putInteger("time",time);
        prefs.flush();
    }
    public static int gettime()
    {
        return prefs.getInteger("time");
    }
    public static void settimelevel(int timelevel)
    {
        prefs.putInteger("timelevel",timelevel);
        prefs.flush();
    }
    public static int gettimelevel()
    {
        return prefs.getInteger("timelevel");
    }
    AssetsManager assetsManager;
    /**
     * If a saved list exists it replaces LevelScene.starcount; otherwise the current list is
     * serialised without a flush. Either way the caller gets back the LevelScene.starcount
     * reference.
     */
    public static ArrayList<Integer> getStarCount(){
        if(prefs.contains("starcount")){
            LevelScene.starcount=json.fromJson(ArrayList.class, Integer.class, prefs.getString("starcount", null));
        }else {
            prefs.putString("starcount", json.toJson(LevelScene.starcount));
        }
        return LevelScene.starcount;
    }
    /**
     * Writes only the stored string; LevelScene.starcount is left as it is.
     */
    public static void setStarCount(ArrayList<Integer> arraylist){
        prefs.putString("starcount",json.toJson(arraylist));
        prefs.flush();
    }
    public static void drawBg(Texture bgtexture, Stage stage){

        bgtexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image bgbanner = new Image(bgtexture);
        stage.addActor(bgbanner);

        float bgheight = bgbanner.getHeight();
        float bgwidth = bgbanner.getWidth();
        float screen_height = Gdx.graphics.getHeight();
        float screen_width = Gdx.graphics.getWidth();
        float scalingvertical = screen_height/bgheight;
        float scalinghorizontal = screen_width/bgwidth;
        // The larger scale factor is used so the image fills both directions and the overflow is
        // cropped. Example: a 480x800 image on a 1080x1920 screen gives vertical 2.4 and
        // horizontal 2.25, so it becomes 1152x1920 and is centred at x = 540 - 576 = -36.
        if(scalinghorizontal < scalingvertical){
            bgbanner.setSize(bgbanner.getWidth()*scalingvertical,bgbanner.getHeight()*scalingvertical);
        }
        else{
            bgbanner.setSize(bgbanner.getWidth()*scalinghorizontal,bgbanner.getHeight()*scalinghorizontal);
        }
        bgbanner.setPosition(Gdx.graphics.getWidth()/2 - bgbanner.getWidth()/2,Gdx.graphics.getHeight()/2 - bgbanner.getHeight()/2);
    }

}
