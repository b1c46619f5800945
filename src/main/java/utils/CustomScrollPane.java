/*
 * Wraps a ScrollPane that stacks count empty 480x800 cells vertically on the given stage. It
 * replaces the stage viewport's camera with one centred on the 480x800 world. After a tiny delay,
 * it scrolls to a height set by LevelScene.LEVEL_OPEN. Callers drive it through update and read
 * the offset from get_Ypos.
 */
package utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import gameUi.LevelScene;

public class CustomScrollPane {
    private Stage stage;
    private OrthographicCamera camera;
    private float scoll_height;
    private ScrollPane scrollpane;
    public CustomScrollPane(int count,Stage tempstage){
        this.stage=tempstage;
        // For count=7: 6*800+480 = 5280.
        scoll_height=(count-1)*Constants.HEIGHT+Constants.WIDTH;

        camera=new OrthographicCamera();
        camera.viewportWidth=Constants.WIDTH;
        camera.viewportHeight=Constants.HEIGHT;
        camera.position.set(camera.viewportWidth/2,camera.viewportHeight/2,0);

        stage.getViewport().setCamera(camera);

        Table table=new Table();
        for(int i=0;i<count;i++){
            table.add().width(Constants.WIDTH).height(Constants.HEIGHT).row();
        }

        scrollpane=new ScrollPane(table);
        scrollpane.setSize(Constants.WIDTH,Constants.HEIGHT);
        stage.addActor(scrollpane);
        // The scroll runs as an action during a later stage act rather than inside the
        // constructor.
        scrollpane.addAction(new SequenceAction(Actions.delay(0.001f), new RunnableAction() {
            @Override
            public void run() {
                // Target y grows 40 units per LEVEL_OPEN; LEVEL_OPEN=10 scrolls to y=400.
                scrollpane.scrollTo(0,LevelScene.LEVEL_OPEN*40,Constants.WIDTH,Constants.HEIGHT);
            }
        }));
    }
    public void update(float delta){
        stage.act(delta);
        stage.draw();
    }
    public float get_Ypos(){
        // Converts the scroll amount into a distance from scoll_height; with count=7 and scrollY=0
        // this returns 5280.
        return scoll_height-scrollpane.getScrollY();
    }
    public Stage getInputProcessor(){
        return stage;
    }
}
