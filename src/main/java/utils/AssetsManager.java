/*
 * Holds the game's textures and fonts as static fields, which other code reads directly;
 * SplashScene, for example, reads gameBgTexture and splashIconTexture. The fields stay null until
 * load_images runs on an instance, so that call must come before any screen uses them. Every
 * texture goes through getTexture, which loads the internal file and sets linear filtering for
 * both minification and magnification. The fonts are built from .fnt/.png pairs, and their page
 * textures are filtered the same way.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class AssetsManager {
    public static Texture mainBgTexture;
    public static Texture arcadeBTexture;

    public static Texture gameBgTexture;
    public static Texture horizontalBlaster,verticalBlaster;

    public static Texture transparenTexture;

    public static Texture obj1Texture,obj2Texture,obj3Texture,obj4Texture;

    public static Texture obj5Texture;

    public static Texture pinkTexture,woodTexture,iceCrackTexture;

    public static Texture panelTexture;

    public static Texture matrixBgTexture;

    public static Texture iceSpriteTexture;

    public static Texture horRightTexture,horLeftTexture;

    public static Texture verTopTexture,verBottomTexture;

    public static Texture rocketTexture;

    public static Texture rowcolTexture;

    public static Texture titleTexture;

    public static Texture starTexture;

    /**
     * Three level-map button textures, at indices 0, 1 and 2.
     */
    public static ArrayList<Texture> levlebutton;
    public static BitmapFont font1,panelFont,levelFont,readyFont;

    public static Texture targetTexture,scoreTexture,movesTexture,timerTexture;

    public static Texture homeButtonTexture,closeButtonTexture,playButtonTexture,
            retryButtonTexture,nextButtonTexture;

    public static Texture levelFailedTextTexture,levelWinTextTexture;

    public static Texture resultBg,topPanelTexture;

    public static Texture lockTexture,noStarTexture,oneStarTexture,twoStarTexture,threeStarTexture;

    public static Texture privacyTexture,rateTexture,shareTexture;

    public static Texture splashIconTexture;

    public static Texture soundONTexture,soundOFFTexture;

    /**
     * Each call builds new Texture and BitmapFont objects and replaces the static references with
     * them.
     */
    public void load_images() {
        panelTexture=getTexture("panel.png");
        homeButtonTexture=getTexture("home.png");
        closeButtonTexture=getTexture("close.png");
        playButtonTexture=getTexture("play.png");
        retryButtonTexture=getTexture("retry.png");
        nextButtonTexture=getTexture("next.png");
        targetTexture=getTexture("target.png");
        scoreTexture=getTexture("SCORE.jpg");
        movesTexture=getTexture("MOVES.png");
        timerTexture=getTexture("timer.png");
        levelFailedTextTexture=getTexture("level_failed.png");
        levelWinTextTexture=getTexture("level_completed.png");
        obj1Texture=getTexture("red.png");
        obj2Texture=getTexture("green.png");
        obj3Texture=getTexture("blue.png");
        obj4Texture=getTexture("cyan.png");
        obj5Texture=getTexture("ice.png");
        pinkTexture=getTexture("pink.png");
        woodTexture=getTexture("wood1.png");
        iceCrackTexture=getTexture("ice_crack.png");
        // resultBg and gameBgTexture, loaded further down, both read bg3.jpg, but each call
        // creates its own Texture object.
        resultBg=getTexture("bg3.jpg");

        // The false argument keeps glyphs unflipped; linear filtering on the font page keeps
        // scaled text smooth.
        font1=new BitmapFont(Gdx.files.internal("font.fnt"),Gdx.files.internal("fon.png"),
                false);
        font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        panelFont=new BitmapFont(Gdx.files.internal("targetfont-export.fnt"),Gdx.files.internal("targetfont-export.png"),
                false);
        panelFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        panelFont.getData().setScale(1f);

        levelFont=new BitmapFont(Gdx.files.internal("levelfont-export.fnt"),Gdx.files.internal("levelfont-export.png"),
                false);
        levelFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // Glyphs are drawn at 55% of their authored size; panelFont above stays at 1.
        levelFont.getData().setScale(0.55f);

        readyFont=new BitmapFont(Gdx.files.internal("redayfont.fnt"),Gdx.files.internal("redayfont.png"),
                false);
        readyFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        levlebutton=new ArrayList<>();
        // The explicit indices match the insertion order, so the list ends up as button1, button2,
        // button3.
        levlebutton.add(0,getTexture("levelmap"+"/button1.png"));
        levlebutton.add(1,getTexture("levelmap"+"/button2.png"));
        levlebutton.add(2,getTexture("levelmap"+"/button3.png"));

        horizontalBlaster=getTexture("hor.png");
        verticalBlaster=getTexture("ver.png");


        mainBgTexture=getTexture("mainpagebg.jpg");
        // Reads the same file as playButtonTexture, yet gives a separate Texture instance.
        arcadeBTexture=getTexture("play.png");

        gameBgTexture=getTexture("bg3.jpg");
        matrixBgTexture=getTexture("matrix2.png");

        horRightTexture=getTexture("hori_right.png");
        horLeftTexture=getTexture("hori_left.png");

        verTopTexture=getTexture("ver_top.png");
        verBottomTexture=getTexture("ver_button.png");

        iceSpriteTexture=getTexture("ice_break.jpg");

        titleTexture=getTexture("title.png");

        topPanelTexture=getTexture("toppanel.png");

        starTexture=getTexture("star.png");

        lockTexture=getTexture("levelmap"+"/lockbutton.png");
        noStarTexture=getTexture("levelmap"+"/nostar.png");
        oneStarTexture=getTexture("levelmap"+"/onestar.png");
        twoStarTexture=getTexture("levelmap"+"/twostar.png");
        threeStarTexture=getTexture("levelmap"+"/threestar.png");

        soundONTexture=getTexture("soundon.png");
        soundOFFTexture=getTexture("soundoff.png");

        rateTexture=getTexture("rate.png");
        privacyTexture=getTexture("privacy.png");
        shareTexture=getTexture("share.png");

        splashIconTexture=getTexture("spalshicon.png");

        rocketTexture=getTexture("rocket.png");
        rowcolTexture=getTexture("sprite.png");

        transparenTexture=getTexture("trans.png");
    }

    /**
     * Texture(String) resolves the path as an internal file, so each name is relative to the
     * assets root.
     */
    private Texture getTexture(String path){
        Texture texture=new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        return texture;
    }
}
