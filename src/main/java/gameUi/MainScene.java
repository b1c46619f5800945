/*
 * Builds the main menu in its constructor: a background stage drawn behind a 480x800
 * ExtendViewport stage that holds the title and five image buttons. Each button's touch-down plays
 * a click when issound is on, then runs a short shrink-and-grow action around the button's centre.
 * The button's effect runs only when that sequence finishes: open the level screen, a rate link or
 * a privacy link, toggle sound, or share. hide() disposes both stages, so a new MainScene is built
 * for each visit.
 */
package gameUi;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.garmerex.blast.cubepop.toycrush.MyGdxGame;

import utils.AssetsManager;

public class MainScene implements Screen{

	private Stage stage,bgStage;
	/**
	 * Shared sound switch; every button here checks it before playing the click.
	 */
	public	static	boolean issound=true;
	
	public MainScene()
	{
		stage=new Stage(new ExtendViewport(480f, 800f));
		bgStage=new Stage();
		
		
		// The background gets its own stage with the default viewport, so it is scaled apart from
		// the menu layout.
		MyGdxGame.drawBg(AssetsManager.mainBgTexture, bgStage);
		
		Image title=new Image(AssetsManager.titleTexture);
		// Centres the title at 240,640 in the 480x800 world whatever its texture size.
		title.setBounds(240f-title.getWidth()/2, 640f-title.getHeight()/2, title.getWidth(), title.getHeight());
		stage.addActor(title);

		final	Image play_img=	new Image(AssetsManager.playButtonTexture);
		// 130 plus half of 220 puts the button's centre at x=240, the middle of the world width.
		play_img.setBounds(130f, 330f, 220f, 90f);
		// With the origin at the centre, scaleBy shrinks the image around its middle rather than
		// its corner.
		play_img.setOrigin(play_img.getWidth()/2,play_img.getHeight()/2);
		stage.addActor(play_img);
		
		play_img.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(issound)
				MyGdxGame.soundmanager.getSound("buttonclick").play();
				// The 0.4-second press animation finishes before setScreen runs; setScreen hides
				// this screen, and hide() disposes it.
				play_img.addAction(new SequenceAction(Actions.scaleBy(-0.1f,-0.1f, 0.2f),Actions.scaleBy(0.1f,0.1f, 0.2f),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						
						 ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScene());
						
						}
				})));
				return true;
			}

			// This empty override replaces ClickListener's own touch-up handling, so the button
			// acts on touch-down alone.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
			
			}
			
			
		});   
		
		
		
		
	final	Image rate=	new Image(AssetsManager.rateTexture);
		// The bottom row sits at y=180 with x values 28, 141, 254 and 367, spaced 113 apart.
		rate.setPosition(28f, 180f);
		rate.setOrigin(rate.getWidth()/2,rate.getHeight()/2);
		stage.addActor(rate);
		
		
		rate.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				if(issound)
				MyGdxGame.soundmanager.getSound("buttonclick").play();
				rate.addAction(new SequenceAction(Actions.scaleBy(-0.1f,-0.1f, 0.2f),Actions.scaleBy(0.1f,0.1f, 0.2f),Actions.run(new Runnable() {
					
					@Override
					public void run() {

						// The link comes from MyGdxGame.myAds and is opened only after the press
						// animation.
						Gdx.net.openURI(MyGdxGame.myAds.getRateURL());

						}
				})));
				return true;
			}
			
		});
	final	Image privacy=	new Image(AssetsManager.privacyTexture);
		privacy.setPosition(254f, 180f);
		privacy.setOrigin(privacy.getWidth()/2,privacy.getHeight()/2);
		stage.addActor(privacy);
		
		privacy.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				if(issound)
				MyGdxGame.soundmanager.getSound("buttonclick").play();
				privacy.addAction(new SequenceAction(Actions.scaleBy(-0.1f,-0.1f, 0.2f),Actions.scaleBy(0.1f,0.1f, 0.2f),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						

						Gdx.net.openURI(MyGdxGame.myAds.getPrivacyURL());
						
						}
				})));
				return true;
			}
			
		});
		
		
		
		final Image sound=new Image(AssetsManager.soundONTexture);
		sound.setPosition(141f, 180f);
		sound.setOrigin(sound.getWidth()/2,sound.getHeight()/2);
		stage.addActor(sound);
		
		
		sound.addListener(new ClickListener()
		{

			
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(issound)
				MyGdxGame.soundmanager.getSound("buttonclick").play();
				// A deeper, bouncing press over 0.2 seconds in total sets the sound button apart
				// from the others.
				sound.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f,Interpolation.bounce),Actions.scaleBy(0.2f, 0.2f, 0.1f,Interpolation.bounce),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						
						// The texture is chosen from the old value: when sound is on, the OFF
						// image is shown, and the flag flips below. The click above plays only
						// when switching sound off.
						sound.setDrawable(new SpriteDrawable( new Sprite(
								!issound ?AssetsManager.soundONTexture:AssetsManager.soundOFFTexture)));
						
						
						if(issound)
							issound=false;
							else
							issound=true;
						}
				})));
				return true;
			}

			
			
		});   
		
		final Image share=new Image(AssetsManager.shareTexture);
		share.setPosition(367f, 180f);
		share.setOrigin(share.getWidth()/2,share.getHeight()/2);
		stage.addActor(share);
		
		share.addListener(new ClickListener()
		{
			

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(issound)
				MyGdxGame.soundmanager.getSound("buttonclick").play();
				share.addAction(new SequenceAction(Actions.scaleBy(-0.1f,-0.1f, 0.2f),Actions.scaleBy(0.1f,0.1f, 0.2f),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						MyGdxGame.myAds.ShareMe();
						
						}
				})));
				return true;
			}

			
			
		});
		
		
		// Input goes to the stage as soon as the object is built, even before setScreen shows it.
		Gdx.input.setInputProcessor(stage);
		// The back key is released here, so back on this menu falls through to the platform.
		Gdx.input.setCatchBackKey(false);

	}
	
	@Override
	public void show() {
		
	}

	@Override
	public void render(float delta) {
		
		 Gdx.gl.glClearColor(0,0,0,1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        
	        bgStage.draw();
	        // act() with no argument uses the frame's graphics delta time.
	        bgStage.act();
	        
	        stage.draw();
	        stage.act(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Only the menu stage follows the window; the world centre is put back to 240,400 after
		// each resize.
		stage.getViewport().update(width,height);
	      
    	stage.getCamera().position.x=240f;
    	stage.getCamera().position.y=400f;
        stage.getCamera().update();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		dispose();

	}

	@Override
	public void dispose() {
	    stage.clear();
	    
	    stage.dispose();
	    bgStage.dispose();
	}

}
