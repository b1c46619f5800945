/*
 * Shows a splash screen for about three seconds and then switches to MainScene. Each frame draws a
 * background stage and a foreground stage. The foreground holds a pulsing icon and seven 50x50
 * letter tiles cut from loading.png. The letters slide in from the right, pause, and slide out to
 * the left. update restarts that slide whenever every letter's sequence has finished. Hiding the
 * screen disposes both stages and the letter texture.
 */
package gameUi;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.garmerex.blast.cubepop.toycrush.MyGdxGame;

import utils.AssetsManager;
import utils.Constants;

public class SplashScene extends ScreenAdapter {
    /**
     * Running counters that load_action resets and advances for each letter; they hold no meaning
     * between calls.
     */
    int index, targetX, exitX, startX;
    private Stage stage;
    private Sprite[] text = new Sprite[7];
    private Image[] img = new Image[7];
    /**
     * Wall-clock time in milliseconds when the scene was built; render compares against it for the
     * 3000 ms switch.
     */
    private long start_time;
    private Stage bgStage;
    float delaytime = 0, arrivingtime = 0;
    public SplashScene(){
        bgStage=new Stage();
        // The foreground uses a 480x800 ExtendViewport; bgStage keeps the default viewport.
        stage=new Stage(new ExtendViewport(Constants.WIDTH,Constants.HEIGHT));
        MyGdxGame.drawBg(AssetsManager.gameBgTexture,bgStage);
        loadText();

        Image icon=new Image(AssetsManager.splashIconTexture);
        icon.setPosition(112,450);
        icon.setOrigin(icon.getWidth()/2,icon.getHeight()/2);
        // Pulses forever: shrinks by 0.1 over 1 s, then grows back over 1 s. This one endless
        // action is what update expects to remain.
        icon.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(-.1f,-.1f,1),Actions.scaleBy(.1f,.1f,1))));

        stage.addActor(icon);
        start_time=System.currentTimeMillis();
        // Places the letters off-screen to the right, 52 px apart: 800, 852, … up to 1112.
        int x=800;
        for(int i=0;i<7;i++){
            img[i]=new Image(text[i]);
            img[i].setPosition(x,25);
            stage.addActor(img[i]);
            x+=52;
        }
        load_action();
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        bgStage.draw();
        bgStage.act();

        stage.draw();
        stage.act(delta);
        update();
        // Game.setScreen calls hide on this screen, which disposes it, so the switch happens at
        // most once.
        if(start_time+3000<System.currentTimeMillis())   //for scene change after fixed time
        {
            final Game game=(Game)Gdx.app.getApplicationListener();
            game.setScreen(new MainScene());
        }
    }
    // restarts the letter animation once only the icon's endless action is left
    private void update(){
        // Each letter carries one sequence action until it finishes, so the total drops to 1 once
        // all seven are done.
        int count=0;
        for(Actor actor:stage.getActors()){
            count+=actor.getActions().size;
        }
        if(count==1) {
            load_action();
        }
    }
    private void loadText(){
        Texture texture=new Texture(Gdx.files.internal("loading.png"));
        // Only the first row of 50x50 cells is used, and only its first seven cells.
        TextureRegion[][] set=TextureRegion.split(texture,50,50);
        TextureRegion[] line=set[0];
        for(int i=0;i<7;i++){
            text[i]=new Sprite(line[i]);
            // All seven sprites share one texture, which is why dispose frees it through text[0].
            text[i].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        }
    }

    private void load_action()
    {

        // Counters are reset here so every restart of the animation uses the same timings and
        // positions.
        arrivingtime=1.5f;delaytime=.01f;index=0;targetX=130;exitX=-364;startX=800;
        for(int i=0;i<7;i++)
        {
            img[index].setPosition(startX,15);
            // Letter 0 jumps to (800,15), swings to x=130 over 1.5 s, waits 0.01 s, and eases out
            // to x=-364 over 1 s. Letter 1 goes 852→182 over 1.59 s, waits 0.08 s, and exits to
            // -312.
            img[index].addAction(Actions.sequence(Actions.moveTo(targetX,25,arrivingtime, Interpolation.swingOut),Actions.delay(delaytime),Actions.moveTo(exitX,25,1, Interpolation.sineOut)));
            arrivingtime+=0.09f;
            index++;
            targetX+=52;
            exitX+=52;
            delaytime=delaytime+0.07f;
            startX+=52;
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width,height);
        // Recentres the camera on the 480x800 world (240,400) after the viewport update.
        stage.getCamera().position.x=Constants.WIDTH/2;
        stage.getCamera().position.y=Constants.HEIGHT/2;
        stage.getCamera().update();
    }
    @Override
    public void hide() {
        // The screen frees itself when hidden, so it cannot be shown again.
        dispose();
    }

    @Override
    public void dispose() {
        stage.clear();
        stage.dispose();
        bgStage.clear();
        bgStage.dispose();
        text[0].getTexture().dispose();
    }
}
