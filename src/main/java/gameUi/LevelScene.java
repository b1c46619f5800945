/*
 * Runs the level-select screen. show() loads a Tiled map whose "level" object layer holds one
 * rectangle per level, and builds a button sprite for each rectangle plus a star sprite for each
 * cleared level. render() draws the map, buttons, numbers and stars through a camera whose
 * vertical position follows the CustomScrollPane. touchDown() maps taps into the same world
 * coordinates and opens a ReadyDialog for playable levels. show() must run before render() or any
 * input, because it creates every object they use; hide() disposes everything, so each instance
 * serves one visit.
 */
package gameUi;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.garmerex.blast.cubepop.toycrush.LevelMatrix;
import com.garmerex.blast.cubepop.toycrush.MyGdxGame;

import java.util.ArrayList;
import java.util.Random;

import utils.AssetsManager;
import utils.Constants;
import utils.CustomScrollPane;

public class LevelScene implements Screen,InputProcessor{

	TiledMap tiledMap;
	/**
	 * Highest playable level number, taken from MyGdxGame.getlevel() in show(); every level
	 * numbered at or below it can be opened.
	 */
	public static int LEVEL_OPEN=20;
	OrthographicCamera camera;
	TiledMapRenderer tiledMapRenderer;
	CustomScrollPane scrollpane;
	private Stage stage;
	MapObjects levelobj;

	RectangleMapObject levelObject;
	private Rectangle rect;
	Sprite	lockButton,unlockButton;
	private	ArrayList<Sprite> spriteList;
	private	ArrayList<Sprite> starlist;
	private Sprite oneStarSprite;
	private Sprite twoStarSprite;
	private Sprite threeStarSprite;
	private Sprite noStarSprite;

	/**
	 * Star rating per level, where index 0 is level 1; only the entries for levels below
	 * LEVEL_OPEN are read.
	 */
	public	static ArrayList<Integer> starcount=new ArrayList<Integer>();

	private ReadyDialog dialog;

    /**
     * While true, touchDown ignores level buttons; show() clears it each time the screen opens.
     */
    public  	static 	boolean isDialog;

	Random random;
	SpriteBatch batch;
	private Stage dialog_stage;

	public static int currentlevel=1;
	
	@Override
	public void show() {
       isDialog=false;
		
		camera=new OrthographicCamera();
		// World view of 480x800 centred on 240,400, so its bottom-left corner sits at 0,0,
		// matching the map and sprite coordinates.
		camera.viewportHeight=800f;
		camera.viewportWidth=480f;
		camera.position.set(240f,400f,0f);
		batch=new SpriteBatch();
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		rect=new Rectangle();
	    	random = 	new	Random();
	    	
	    	stage=new Stage();
	    	dialog_stage= new Stage(new ExtendViewport(480f,800f));
	    	
			
			starcount=MyGdxGame.getStarCount();
			
			spriteList= new ArrayList<Sprite>();
			starlist= new ArrayList<Sprite>();
			scrollpane=new CustomScrollPane(Constants.MAP_COUNT, stage);
			// This screen comes first, so touchDown sees each tap before the scroll pane; because
			// it returns false, the pane still gets the same touch for scrolling.
			InputMultiplexer multiplexer=new InputMultiplexer(this,scrollpane.getInputProcessor());
			Gdx.input.setInputProcessor(multiplexer);
			// The back key is caught so render() can return to MainScene instead of the platform
			// closing the app.
			Gdx.input.setCatchBackKey(true);
			
			LEVEL_OPEN=MyGdxGame.getlevel();
			currentlevel=LEVEL_OPEN;
			
			tiledMap = new TmxMapLoader().load("levelmap/levelmap1.tmx");
	        tiledMapRenderer = new OrthogonalTiledMapRenderer(tiledMap);
	        levelobj = tiledMap.getLayers().get("level").getObjects();

	        
	        // Object index i is level i+1, and spriteList keeps that order, so touchDown and
	        // render can recover the level number from a sprite's index.
	        for(int i=0;i<levelobj.getCount();i++)
	        {
	        	
	        	levelObject=(RectangleMapObject) levelobj.get(i);
	        	rect=levelObject.getRectangle();
	        	
	        	// With LEVEL_OPEN=3, levels 1 and 2 get a playable texture and stars, while level
	        	// 3 onward get the lock texture. Level 3 stays tappable in touchDown and is the
	        	// one that pulses in render().
	        	if(i+1>=LEVEL_OPEN)
	        	{
	            lockButton=new Sprite(AssetsManager.lockTexture);
	            lockButton.setBounds(rect.x-30, rect.y-21, Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
	            spriteList.add(lockButton);
	        	}
	        	else
	        	{
	        	// Picks one of the first three level-button textures at random, so colours change
	        	// on every visit.
	        	int r=	random.nextInt(3);
	        	unlockButton=new Sprite(AssetsManager.levlebutton.get(r));
	        	unlockButton.setBounds(rect.x-30, rect.y-21, Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
	        	spriteList.add(unlockButton);
	        	
	            // starcount needs at least LEVEL_OPEN-1 entries. starlist only grows here, so its
	            // indexes do not line up with spriteList.
	            int count=starcount.get(i);
	      
	            if(count==3)
	            {
	            	threeStarSprite=	new Sprite(AssetsManager.threeStarTexture);
	            	// Stars sit 46 units above the button's bottom (25 against -21) and 5 units
	            	// further left.
	            	threeStarSprite.setBounds(rect.x-35,rect.y+25, Constants.STAR_WIDTH, Constants.STAR_HEIGHT);
	            	starlist.add(	threeStarSprite);
	            }else if(count==2)
		        {
	            	twoStarSprite=	new Sprite(AssetsManager.twoStarTexture);
	            	twoStarSprite.setBounds(rect.x-35,rect.y+25, Constants.STAR_WIDTH, Constants.STAR_HEIGHT);
	            	starlist.add(	twoStarSprite);	
		        }
		    else if(count==1)
		    {
		    	oneStarSprite=	new Sprite(AssetsManager.oneStarTexture);
	            oneStarSprite.setBounds(rect.x-35,rect.y+25, Constants.STAR_WIDTH, Constants.STAR_HEIGHT);
	            starlist.add(	oneStarSprite);
		    }else
		    {
		    	noStarSprite=	new Sprite(AssetsManager.noStarTexture);
			    noStarSprite.setBounds(rect.x-35,rect.y+25, Constants.STAR_WIDTH, Constants.STAR_HEIGHT);
			    starlist.add(	noStarSprite);	
		    }
	        } 
	        }
	        dialog=new ReadyDialog();
	}

	@Override
	public void render(float delta) {

		 Gdx.gl.glClearColor(1,0,0,1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        
	        scrollpane.update(delta);
	        // Play may have switched to gameplay there, and dispose has freed the map and its renderer.
	        if (((Game) Gdx.app.getApplicationListener()).getScreen() != this) {
	        	return;
	        }
	        
	        // x is pinned to 240, and y ranges from 400 to 5200, which keeps an 800-high view
	        // between world y 0 and 5600.
	        camera.position.x=MathUtils.clamp(camera.position.x,240f,240f);
	        camera.position.y=MathUtils.clamp(camera.position.y, 400f, 5200f);
	        camera.update();
	        tiledMapRenderer.setView(camera);
	        tiledMapRenderer.render();
	        
	        
	        batch.setProjectionMatrix(camera.combined);
	        batch.begin();
	        
	        //=========to draw sprite pulse==========//
	        for(Sprite sprite:spriteList)
	        {
	        	// The button at index LEVEL_OPEN-1 pulses; once every level is cleared none does.
	        	// The counter grows it 50 frames by 0.001 per frame (+0.05),
	        	// then shrinks it 50 frames and resets at 100, so the scale returns to its start.
	        	// The speed follows the frame rate.
	        	if(spriteList.indexOf(sprite)==LEVEL_OPEN-1)
	        	{
	        		pulseCounter++;

	        		if (pulseCounter <=50) {
	        			sprite.scale(.001f);
	        		}
	        		else {
	        			sprite.scale(-.001f);
	        			if(pulseCounter==100)
	        			pulseCounter = 0;
	        		}
	        		sprite.draw(batch);
	        	}else
	        	{
	        		sprite.draw(batch);
	        	}
	        	
	        	// Numbers are drawn only on playable buttons, including the pulsing one at
	        	// LEVEL_OPEN.
	        	if(( spriteList.indexOf(sprite)+1)<=LEVEL_OPEN)
	        		{
	        		
	        		  String level=""+(spriteList.indexOf(sprite)+1);
	        		  
	        		  
						// The label starts 30% across the button, moved left by a quarter of
						// lineHeight per digit as a rough centring; for "12" that is half a
						// lineHeight.
						AssetsManager.levelFont.draw(batch, level, sprite.getX() + sprite.getWidth() * .3f - (AssetsManager.levelFont.getData().lineHeight * level.length() / 2 ) / 2,sprite.getY() + 30f);

	        		}
	        	
	        }
	        for(Sprite sprite:starlist)
	        	{
	        	
	        	sprite.draw(batch);
	        	}
	        
	        batch.end();
	        
	        
	        // The camera picks up the pane's position after this frame's drawing, so the change
	        // shows, clamped, on the next frame.
	        camera.position.set(camera.position.x,scrollpane.get_Ypos(),0f);
	        
	        stage.act(delta);
	        stage.draw();
	        
	        dialog_stage.draw();
	        dialog_stage.act(delta);
	        
	          if (Gdx.input.isKeyPressed(Keys.BACK)) {
	        	
	        	((Game)Gdx.app.getApplicationListener()).setScreen(new MainScene());
	        }
	        
	}

	@Override
	public void resize(int width, int height) {
		
		 // Only the dialog stage follows the window size; the map camera stays fixed at 480x800,
		 // and touchDown unprojects through it.
		 dialog_stage.getViewport().update(width,height);
	      
	        	dialog_stage.getCamera().position.x=240f;
	        	dialog_stage.getCamera().position.y=400f;
	        dialog_stage.getCamera().update();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// The Game calls hide() when another screen replaces this one, so the instance is freed
		// then and cannot be shown again.
		dispose();
	}

	@Override
	public void dispose() {
			starlist.clear();
			spriteList.clear();
	        batch.dispose();
	        stage.clear();
		    stage.dispose();
		    
		    dialog_stage.clear();
		    dialog_stage.dispose();
		    tiledMap.dispose();
		    ((OrthogonalTiledMapRenderer) tiledMapRenderer).dispose();
	}

int level;

int pulseCounter = 0;
	@Override
	public boolean keyDown(int keycode) {
		
	
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return 
				false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		Vector2 touchpos=new Vector2(screenX,screenY);
		
		// Turns screen pixels into world coordinates through the current scrolled camera, so a tap
		// lines up with the sprites drawn last frame.
		Vector3 vec3=camera.unproject(new Vector3(screenX,screenY,0f));
		
		touchpos.y=vec3.y;
		touchpos.x=vec3.x;
		 
		 if(!isDialog)
		 {
		 for(int i=0;i<spriteList.size();i++)
	        {
	        		        	
	        	 		// Reuses the rect field as the hit box of each button in turn.
	        	 		rect.set(spriteList.get(i).getX(), spriteList.get(i).getY(), spriteList.get(i).getWidth(), spriteList.get(i).getHeight());	
	        	 		
	        	 		
	        	 		if(rect.contains(touchpos))
	        	 		{
	        	 			// Stored even for locked buttons; only the branch below acts on the
	        	 			// tap.
	        	 			level=i;
	        	 			if(i+1<=LEVEL_OPEN)
	      	 		     {
	        	 			currentlevel=i+1;
	        	 			// LevelMatrix gets the chosen level before the dialog opens. isDialog
	        	 			// then stops further taps from opening a second dialog.
	        	 			LevelMatrix.Level(currentlevel);
	        	 			dialog.draw(stage);
	        	 			isDialog=true;
	      	 		     }
	        	 		}
	        	
	        }

		 }
		// Returning false even after a hit passes the touch on to the scroll pane's processor.
		return false;
		 
	        	
		
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
