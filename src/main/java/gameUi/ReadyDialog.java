/*
 * Shows the pre-level dialog, which slides in from the left and shows the level number. It also
 * lists each collect target with its count, or the score goal when the level has no targets, and
 * then either starts the level or closes. draw builds the group and label styles, then calls
 * objectCollect, which refills Ready_Panel's static lists from LevelMatrix and lays out the icons
 * and labels. Play slides the panel out to the right; when that finishes, it seeds gameplay's
 * static fields from LevelMatrix and Ready_Panel and switches the Game to a new gameplay screen.
 * Cancel empties the group and calls gameplay.resetVars.
 */
package gameUi;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garmerex.blast.cubepop.toycrush.LevelMatrix;
import com.garmerex.blast.cubepop.toycrush.gameplay;

import utils.AssetsManager;
import utils.Constants;

public class ReadyDialog {
    private Group group;
    /**
     * target1 to target4 hold the icons made by the latest objectCollect, filled from the left in
     * list order.
     */
    private Image panel, play, cancel, target1,target2,target3,target4, targetText;
    /**
     * Cached in draw before objectCollect runs, so the score layout can use it.
     */
    private float panelWidth;
    /**
     * style is used for counts and the score, readyStyle for the level heading.
     */
    Label.LabelStyle style, readyStyle;

    /**
     * Each call makes a new group and replaces the fields; the listeners read those fields when
     * touched, so they act on whatever the latest call left there.
     */
    public void draw(final Stage stage) {

        stage.addActor(group = new Group());
        panel = new Image(AssetsManager.panelTexture);
        play = new Image(AssetsManager.playButtonTexture);
        cancel = new Image(AssetsManager.closeButtonTexture);
        targetText = new Image (AssetsManager.targetTexture);
        group.addActor(panel);
        group.addActor(play);
        group.addActor(cancel);
        group.addActor(targetText);
        group.setBounds(10, 180, 321.6f, 459.84f);
        style = new Label.LabelStyle();
        style.font = AssetsManager.font1;
        readyStyle = new Label.LabelStyle();
        readyStyle.font = AssetsManager.readyFont;
        // The panel is 321.6 by 439.68: the group's width, but 20.16 shorter than the group's
        // 459.84 height.
        panel.setSize(1.60f* 201, 439.68f);
        panelWidth = panel.getWidth();
        // This must come after setBounds and both styles, because objectCollect positions from
        // group width and height and builds labels from style and readyStyle.
        objectCollect();
        play.setSize(Constants.DIALOG_SIZE.x / 2, Constants.DIALOG_SIZE.y / 6);
        // Centered across the dialog width, 20 units above the group's bottom edge.
        play.setPosition(Constants.DIALOG_SIZE.x / 2 - play.getWidth() / 2,20);
        // A centered origin makes the pulse below grow and shrink about the button's middle rather
        // than its lower-left corner.
        play.setOrigin(play.getWidth()/2, play.getHeight()/2);
        // Each cycle scales up by 0.1 over 2 seconds and back over 2 seconds, repeating until the
        // button's actions are cleared.
        play.addAction(new SequenceAction(Actions.forever(new SequenceAction(Actions.scaleBy(0.1f, 0.1f, 2), Actions.scaleBy(-0.1f, -0.1f, 2)))));
        targetText.setSize(Constants.DIALOG_SIZE.x / 2, panel.getHeight() / 8);
        // Placed at 65% of the panel height, about 285.8 for the 439.68 panel.
        targetText.setPosition(Constants.DIALOG_SIZE.x / 2 - targetText.getWidth() /2, panel.getHeight() * .65f);


        // setScale leaves getWidth and getHeight unscaled and the origin at the lower-left corner.
        // Multiplying by 0.6 below therefore puts the shrunk button's top-right corner at the
        // dialog width and the panel top.
        cancel.setScale(0.6f);
      cancel.setPosition(Constants.DIALOG_SIZE.x - cancel.getWidth() * 0.6f,
                panel.getHeight() - cancel.getHeight() * 0.6f);
        // Starts fully off to the left; y = 400 - 219.84 = 180.16 centers the panel vertically on
        // 400.
        group.setPosition(-240 - Constants.DIALOG_SIZE.x / 2, 400-panel.getHeight()/2);
        // After 0.3 seconds it eases to x = 240 - 160.8 = 79.2 over 0.9 seconds, centering the
        // panel on x = 240 at the same height.
        group.addAction(Actions.sequence(Actions.delay(0.3f),
                Actions.moveTo(480- 240 - panel.getWidth()/2, 400- panel.getHeight()/2, 0.9f
                        , Interpolation.sineOut)));
        // Group.clear removes the group's children, actions and listeners, which also stops the
        // play pulse and any slide in progress. The empty group stays on the stage, and the nulled
        // fields are set again only by a later draw.
        cancel.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                group.clear();
                panel = null;
                group = null;
                cancel = null;
                play = null;
                gameplay.resetVars();
                // Returning true claims the touch, so later events for this pointer come to this
                // listener.
                return true;
            }
        });
        play.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // The screen only changes after the slide-out finishes, because the runnable is
                // the last step of the sequence. Play takes no second tap meanwhile.
                play.setTouchable(Touchable.disabled);
                // Moving the left edge to x = 480 takes the panel off to the right over 2 seconds;
                // the swing curve overshoots before settling.
                group.addAction(Actions.sequence(Actions.delay(0.3f),
                        Actions.moveTo(480, 400- panel.getHeight()/2, 2f, Interpolation.swing),
                        new RunnableAction(){
                            @Override
                            public void run() {

                                // Clears the result flags and text_score left from a previous
                                // level before the new screen is created.
                                gameplay.level_clear = false;
                                gameplay.level_fail = false;
                                gameplay.score_levelclear = false;
                                gameplay.text_score = 0;
                                gameplay.levelText = false;
                                gameplay.Game_play = false;
                                // All five raw target counts are copied, zeros included, while
                                // tempTarget below gets only the nonzero counts that Ready_Panel
                                // collected.
                                gameplay.taget_1 = LevelMatrix.taget_1;
                                gameplay.taget_2 = LevelMatrix.taget_2;
                                gameplay.taget_3 = LevelMatrix.taget_3;
                                gameplay.taget_4 = LevelMatrix.taget_4;
                                gameplay.taget_5 = LevelMatrix.taget_5;

                                // add(i, value) inserts at index i, so the nonzero counts go in at
                                // the front in Ready_Panel's order, and any entries already there
                                // shift behind them.
                                for (int i =0; i<Ready_Panel.targetValue.size(); i++){
                                    gameplay.tempTarget.add(i, Ready_Panel.targetValue.get(i));
                                }
                                // The HUD reset and the move count are done before setScreen, so
                                // they are in place when the new gameplay screen is constructed.
                                HudScene.initialize();
                                gameplay.move_pont = LevelMatrix.move_pont;

                                ((Game) Gdx.app.getApplicationListener()).setScreen(new gameplay());

                            }

                        }));

                return true;

            }

        });

    }

    /**
     * LevelMatrix.count chooses the layout, and it must not exceed the number of nonzero targets,
     * or get throws IndexOutOfBoundsException. A count above 4 matches no branch and leaves only
     * the level heading.
     */
    public void  objectCollect(){
        int targetSize = LevelMatrix.count, y=0;

        // These refill Ready_Panel.score, targetValue and targetTexture for the loaded level
        // before anything below reads them.
        Ready_Panel.getTrgetScore();
        Ready_Panel.getTextureList();


        // With the 459.84 group height, y = (int) 156.35 = 156 for every icon row; count labels go
        // 53 below it at 103.
        y = (int) (group.getHeight() * 0.34f);

        Label levelLabel = new Label("LEVEL "+LevelScene.currentlevel, readyStyle);
        // The heading sits at 79% of the group height, about 363.3.
        levelLabel.setPosition(group.getWidth() / 2 - levelLabel.getWidth() / 2, group.getHeight() * .79f);
        levelLabel.setAlignment(Align.center);
        levelLabel.setFontScale(0.7f);
        group.addActor(levelLabel);
        String target = "";

        // With one target, the icon sits at 160.8 - 26 = 134.8, and its label at the fixed 103
        // equals y - 53 in the other branches.
        if (targetSize == 1) {
            target += "" + String.valueOf(Ready_Panel.targetValue.get(0));
            target1 = new Image(Ready_Panel.targetTexture.get(0));
            group.addActor(target1);
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target1.setPosition(group.getWidth() / 2 - 26, y);
            System.out.println("value added ");


            Label label1 = new Label(target, style);
            label1.setPosition(target1.getX(), 103);
            label1.setAlignment(Align.center);
            label1.setFontScale(0.5f);
            group.addActor(label1);

        } else if (targetSize == 2) {
            target += "" + String.valueOf(Ready_Panel.targetValue.get(1));
            target2 = new Image(Ready_Panel.targetTexture.get(1));
            group.addActor(target2);

            target2.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target2.setPosition(group.getWidth() / 2 + 13, y);
            group.addActor(getLabel(target, target2.getX(), y-53, 0.5f));

            target = "";
            target += "" + String.valueOf(Ready_Panel.targetValue.get(0));
            target1 = new Image(Ready_Panel.targetTexture.get(0));
            group.addActor(target1);
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target1.setPosition(group.getWidth() / 2 - 53 - 13, y);
            group.addActor(getLabel(target, target1.getX(), y-53, 0.5f));
        } else if (targetSize == 3) {
            target += "" + String.valueOf(Ready_Panel.targetValue.get(2));
            target3 = new Image(Ready_Panel.targetTexture.get(2));
            group.addActor(target3);
            target3.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target3.setPosition(group.getWidth() / 2 + 53 , y);
            group.addActor(getLabel(target, target3.getX(), y-53, 0.5f));

            target = "";
            target += "" + String.valueOf(Ready_Panel.targetValue.get(1));
            target2 = new Image(Ready_Panel.targetTexture.get(1));
            group.addActor(target2);
            target2.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target2.setPosition(group.getWidth() / 2 - 26, y);
            group.addActor(getLabel(target, target2.getX(), y-53, 0.5f));

            target = "";
            target += "" + String.valueOf(Ready_Panel.targetValue.get(0));
            target1 = new Image(Ready_Panel.targetTexture.get(0));
            group.addActor(target1);
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target1.setPosition(group.getWidth() / 2 - 53 - 53, y);
            group.addActor(getLabel(target, target1.getX(), y-53, 0.5f));
        }
        else if (targetSize == 4) {
            target += "" + String.valueOf(Ready_Panel.targetValue.get(2));
            target3 = new Image(Ready_Panel.targetTexture.get(2));
            group.addActor(target3);
            target3.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target3.setPosition(group.getWidth() / 2 , y);
            group.addActor(getLabel(target, target3.getX(), y-53, 0.5f));

            target = "";
            target += "" + String.valueOf(Ready_Panel.targetValue.get(0));
            target1 = new Image(Ready_Panel.targetTexture.get(0));
            group.addActor(target1);
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target1.setPosition(group.getWidth() / 2 - 53 - 53, y);
           group.addActor(getLabel(target, target1.getX(), y-53, 0.5f));

            target = "";
            target += "" + String.valueOf(Ready_Panel.targetValue.get(1));
            target2 = new Image(Ready_Panel.targetTexture.get(1));
            group.addActor(target2);
            target2.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target2.setPosition(group.getWidth() / 2 - 53, y);
            group.addActor(getLabel(target, target2.getX(), y-53, 0.5f));

            target = "";
            target += "" + String.valueOf(Ready_Panel.targetValue.get(3));
            target4 = new Image(Ready_Panel.targetTexture.get(3));
            group.addActor(target4);
            target4.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target4.setPosition(group.getWidth() / 2 + 53, y);
            group.addActor(getLabel(target, target4.getX(), y-53, 0.5f));


        }

        else if (targetSize == 0) {

            Label levelLabel2 = new Label("score", style);
            levelLabel2.setPosition(panelWidth / 4, 160);
            levelLabel2.setAlignment(Align.center);
            levelLabel2.setFontScale(0.75f);
            group.addActor(levelLabel2);

            Label levelLabel3 = new Label("" + Ready_Panel.score, style);
            levelLabel3.setPosition(panelWidth / 4, 110);
            levelLabel3.setAlignment(Align.center);
            levelLabel3.setFontScale(0.6f);
            group.addActor(levelLabel3);

        }

    }

    /**
     * Builds a label in style at (x, y) with the given font scale and writes y to standard output.
     */
    private Label getLabel(String target, float x, float y, float scale) {
        System.out.println("y "+ y);

        Label label1 = new Label(target, style);
        label1.setPosition(x, y);
        label1.setAlignment(Align.center);
        label1.setFontScale(scale);
        return label1;
    }
}
