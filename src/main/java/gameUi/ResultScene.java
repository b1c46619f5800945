/*
 * Ends a level: a libGDX screen that shows a win or fail panel and routes the player to the next
 * screen. show() builds two stages on a 480x800 layout: one holds the background, the other holds
 * a panel group and the stars. It then reads the static gameplay flags. On a win it saves the star
 * count and unlocks the next level, and on a fail it offers a retry. Both dialogs slide the group
 * in from the left. Each button plays a short squeeze animation and then switches screens. The
 * code depends on static state in gameplay, LevelScene, Ready_Panel and LevelMatrix that must
 * already be filled when show() runs.
 */
package gameUi;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.garmerex.blast.cubepop.toycrush.LevelMatrix;
import com.garmerex.blast.cubepop.toycrush.MyGdxGame;
import com.garmerex.blast.cubepop.toycrush.gameplay;

import utils.AssetsManager;
import utils.Constants;

/**
 * Single-use screen: hide() disposes both stages, and show() builds every actor again from the
 * shared static game state.
 */
public class ResultScene implements Screen {
    Image star1, star2, star3;
    private Image target1, target2, target3, target4;
    private Stage stage, bgStage;
    private Image home, next, retry;
    private Image panel;
    private Group group;
    Label.LabelStyle textStyle;


    public ResultScene() {

    }


    @Override
    public void show() {
        // The camera is recentred at (240, 400) in resize(), so all the fixed coordinates below
        // are in this 480x800 world.
        stage = new Stage(new ExtendViewport(480, 800));
        // Only the background draws here, and resize() does not update this stage's viewport.
        bgStage = new Stage();
        // textStyle must be set before resutContent() or getLabel() run, because both build labels
        // from it.
        textStyle = new Label.LabelStyle();
        textStyle.font = AssetsManager.font1;
        star1 = new Image(AssetsManager.starTexture);
         star2 = new Image(AssetsManager.starTexture);
         star3 = new Image(AssetsManager.starTexture);

        group = new Group();
        stage.addActor(group);


        panel = new Image(AssetsManager.panelTexture);
        home = new Image(AssetsManager.homeButtonTexture);
        next = new Image(AssetsManager.nextButtonTexture);
        retry = new Image(AssetsManager.retryButtonTexture);
        group.addActor(panel);
        group.addActor(home);
        // The x and y are overwritten by the dialog methods, but the size 320x460 stays.
        // resutContent() reads it: the target row sits at h = (int)(460 * 0.37) = 170, with the
        // centre at 320 / 2 = 160.
        group.setBounds(480f / 6f, 900f / 5f, 320f, 460f);
          MyGdxGame.drawBg(AssetsManager.resultBg,bgStage);
        // This check is separate from the level_fail check below, so each flag decides on its own
        // whether its dialog is built.
        if (gameplay.level_clear == true) {

            creatWinDialog();
            // A replayed level keeps its entry at index currentlevel - 1, raised when the new star
            // count is higher; a first clear adds the entry. Either way the list is saved.
            if(LevelScene.starcount.size()>=LevelScene.currentlevel) {
                if (gameplay.star_count > LevelScene.starcount.get(LevelScene.currentlevel - 1)) {
                    LevelScene.starcount.set(LevelScene.currentlevel - 1, gameplay.star_count);
                }
                MyGdxGame.setStarCount(LevelScene.starcount);
            }
            else {
                LevelScene.starcount.add(LevelScene.currentlevel - 1, gameplay.star_count);
                MyGdxGame.setStarCount(LevelScene.starcount);
            }
            // The level number is raised only after the star entry above has used the number of
            // the level just played. The saved unlocked level then only ever grows.
            LevelScene.currentlevel++;
            if (MyGdxGame.getlevel() < LevelScene.currentlevel) {
                MyGdxGame.setlevel(LevelScene.currentlevel);
            }
        }

        if (gameplay.level_fail == true) {


            lostDialog();

        }
        // Button listeners only fire once the stage is the input processor. Catching the back key
        // keeps the system from handling it, so render() can poll it instead.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

    }


    /**
     * Builds the win panel. The target summary is added first, so the next button and the title
     * are added after it and draw above it. The buttons are 320 * 0.35 = 112 wide and 440 / 8 = 55
     * high, placed at x 32 and x 176, y 20.
     */
    public void creatWinDialog() {

        final Image winText = new Image(AssetsManager.levelWinTextTexture);
        resutContent(group);
        group.addActor(next);
        group.addActor(winText);
        panel.setSize(320f, 440f);
        home.setSize(panel.getWidth() * 0.35f, panel.getHeight() / 8);
        next.setSize(panel.getWidth() * 0.35f, panel.getHeight() / 8);
        home.setPosition(panel.getWidth() * 0.1f, 20f);
        // The origin is set at the centre, so the scaleBy squeeze in the listener shrinks the
        // button around its middle.
        home.setOrigin(home.getWidth() / 2, home.getHeight() / 2);
        next.setPosition(panel.getWidth() * 0.55f, 20f);
        next.setOrigin(next.getWidth() / 2, next.getHeight() / 2);

        winText.setScale(0.7f);
        // At scale 0.7 the drawn width is 0.7 * width, so subtracting 0.35 * width centres the
        // title on x 160. The y is 440 * 0.89 = 391.6.
        winText.setPosition(panel.getWidth() / 2f - winText.getWidth() * 0.35f, panel.getHeight() * 0.89f);
        // The group starts off-screen at x = -240 - 160 = -400, y = 400 - 220 = 180. After 0.3 s
        // it slides to x = 80 over 0.9 s, keeping the same y.
        group.setPosition(-480 / 2f - panel.getWidth() / 2, 800 / 2f - panel.getHeight() / 2);
        group.addAction(new SequenceAction(Actions.delay(0.3f),  Actions.moveTo(480 / 2f - panel.getWidth() / 2, 800 / 2f - panel.getHeight() / 2, 0.9f, Interpolation.sineOut)));
        // Stars are added to the stage, not the group, so they use stage coordinates and do not
        // slide with the panel.
        Draw_stars();
        home.addListener(new ClickListener() {
            // Returning true claims the touch. The button shrinks by 0.1 and grows back over 0.4 s
            // in all, and only then does the screen change.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                home.addAction(new SequenceAction(Actions.scaleBy(-0.1f, -0.1f, 0.2f), Actions.scaleBy(0.1f, 0.1f, 0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the round state before going to the main menu. Replacing the
                        // screen calls hide(), which disposes this screen's stages.
                        gameplay.resetVars();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScene());
                               MyGdxGame.myAds.showInterstitial();
                    }
                })));
                return true;
            }
        });
        next.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                next.addAction(new SequenceAction(Actions.scaleBy(-0.1f, -0.1f, 0.2f), Actions.scaleBy(0.1f, 0.1f, 0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Goes to the level list. LevelScene.currentlevel already points at the
                        // next level, because it was raised in show().
                        gameplay.resetVars();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScene());
                               MyGdxGame.myAds.showInterstitial();

                    }
                })));
                return true;
            }
        });
    }


    /**
     * Builds the fail panel in the same layout as the win panel. The retry button takes the place
     * of next, and the target summary is added after the title and buttons.
     */
    private void lostDialog() {
        Image failText = new Image(AssetsManager.levelFailedTextTexture);
        group.addActor(failText);
        group.addActor(retry);

        panel.setSize(320f, 440f);


        home.setSize(panel.getWidth() * 0.35f, panel.getHeight() / 8);
        retry.setSize(panel.getWidth() * 0.35f, panel.getHeight() / 8);

        retry.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);
        home.setOrigin(home.getWidth() / 2, home.getHeight() / 2);

        home.setPosition(panel.getWidth() * 0.1f, 20f);
        home.setOrigin(home.getWidth() / 2, home.getHeight() / 2);
        retry.setPosition(panel.getWidth() * 0.55f, 20f);
        retry.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);
        // The fail title is not scaled, so it is centred with half its full width. Its y is 440 *
        // 0.88 = 387.2.
        failText.setPosition(panel.getWidth() / 2f - failText.getWidth() / 2f, panel.getHeight() * 0.88f);

        resutContent(group);

        group.setPosition(-480 / 2f - panel.getWidth() / 2, 800 / 2f - panel.getHeight() / 2);
        group.addAction(new SequenceAction(Actions.delay(0.3f),  Actions.moveTo(480 / 2f - panel.getWidth() / 2, 800 / 2f - panel.getHeight() / 2, 0.9f, Interpolation.sineOut)));

        home.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Unlike the win panel's home button, this runnable switches to MainScene without
                // calling gameplay.resetVars().
                home.addAction(new SequenceAction(Actions.scaleBy(-0.1f, -0.1f, 0.2f), Actions.scaleBy(0.1f, 0.1f, 0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScene());
                               MyGdxGame.myAds.showInterstitial();
                    }
                })));
                return true;
            }
        });
        retry.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                retry.addAction(new SequenceAction(Actions.scaleBy(-0.1f, -0.1f, 0.2f), Actions.scaleBy(0.1f, 0.1f, 0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The vars are reset first; retry() then sets the level-specific state
                        // again before starting play.
                        gameplay.resetVars();
                        retry();
                               MyGdxGame.myAds.showInterstitial();
                    }
                })));
                return true;
            }
        });

    }

    /**
     * Restarts gameplay.level from scratch. It clears the outcome and score flags, reloads the
     * level layout, and copies that level's targets and move count into gameplay. Only then does
     * it open a new gameplay screen. The copies must follow LevelMatrix.Level(), or they would
     * hold stale values.
     */
    private void retry() {

        gameplay.level_clear = false;
        gameplay.level_fail = false;
        gameplay.score_levelclear = false;
        gameplay.text_score=0;
        gameplay.levelText=false;

        gameplay.Game_play=false;
        LevelMatrix.Level(gameplay.level);



        // Refreshes Ready_Panel's target values and textures, which the loop below and the next
        // result panel read.
        Ready_Panel.getTrgetScore();
        Ready_Panel.getTextureList();
        gameplay.taget_1 = LevelMatrix.taget_1;
        gameplay.taget_2 = LevelMatrix.taget_2;
        gameplay.taget_3 = LevelMatrix.taget_3;
        gameplay.taget_4 = LevelMatrix.taget_4;
        gameplay.taget_5 = LevelMatrix.taget_5;
        for (int i = 0; i < Ready_Panel.targetValue.size(); i++) {
            // add(i, value) inserts rather than replaces. When tempTarget is empty on entry, this
            // rebuilds it in targetValue order; any entries already there would shift right.
            gameplay.tempTarget.add(i, Ready_Panel.targetValue.get(i));
        }


        // The HUD is initialised before the new gameplay screen is created, and the move count is
        // copied from the freshly loaded level.
        HudScene.initialize();
        gameplay.move_pont = LevelMatrix.move_pont;
        ((Game) Gdx.app.getApplicationListener()).setScreen(new gameplay());
    }

    public void render(float delta) {
        // Clears to opaque red; any area the background does not cover shows this color.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The background stage is drawn but never acted, so it holds no animations. The panel
        // stage acts first so its slide and star tweens advance before drawing.
        bgStage.draw();
        stage.act(delta);
        stage.draw();
        // The back key is polled every frame. The screen change calls hide(), which disposes both
        // stages.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScene());
        }
    }


    /**
     * Places 1, 2 or 3 stars by gameplay.star_count; any other value adds none. Each 50x50 star
     * starts off-screen left and, after a staggered delay, moves in and plays its sound if
     * MainScene.issound is set. The targets are centred on x 240. One star: 215 + 25 = 240. Two
     * stars: centres 203 and 277. Three stars: centres 180, 240 and 300, with the middle one
     * higher at y 490.
     */
    public void Draw_stars() {
        if (gameplay.star_count == 1) {
            star1.setBounds(-125, 200, 50, 50);

            // The sound runs only after the move finishes, because it is the last step of the
            // sequence.
            star1.addAction((new SequenceAction(Actions.delay(0.3f), Actions.moveTo(215, 490, 0.5f, Interpolation.bounce), new RunnableAction() {
                @Override
                public void run() {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("star1").play();
                    }
                }
            })));
            stage.addActor(star1);
        }
        else if (gameplay.star_count == 2) {
            star1.setBounds(-100, 200, 50, 50);

            star1.addAction((new SequenceAction(Actions.delay(0.1f), Actions.moveTo(178, 475, 0.5f, Interpolation.bounce), new RunnableAction() {
                @Override
                public void run() {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("star1").play();
                    }
                }
            })));
            star2.setBounds(-100, 200, 50, 50);

            // The second star waits 0.6 s, so it lands after the first star's 0.1 s delay plus 0.5
            // s move.
            star2.addAction((new SequenceAction(Actions.delay(0.6f), Actions.moveTo(252, 475, 0.5f, Interpolation.swing), new RunnableAction() {
                @Override
                public void run() {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("star2").play();
                    }
                }
            })));
            stage.addActor(star1);
            stage.addActor(star2);
        }
        else if (gameplay.star_count == 3) {
            star1.setBounds(-100, 200, 50, 50);
            star1.addAction((new SequenceAction(Actions.delay(0.1f), Actions.moveTo(155, 455, 0.5f, Interpolation.bounce), new RunnableAction() {
                @Override
                public void run() {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("star1").play();
                    }
                }
            })));
            star2.setBounds(-100, 200, 50, 50);
            // Delays of 0.1, 0.3 and 0.5 s make the three stars land one after another.
            star2.addAction((new SequenceAction(Actions.delay(0.3f), Actions.moveTo(215, 490, 0.5f, Interpolation.bounceIn), new RunnableAction() {
                @Override
                public void run() {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("star2").play();
                    }
                }
            })));
            star3.setBounds(-100, 200, 50, 50);
            star3.addAction((new SequenceAction(Actions.delay(0.5f), Actions.moveTo(275, 455, 0.5f, Interpolation.bounceOut), new RunnableAction() {
                @Override
                public void run() {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("star3").play();
                    }
                }
            })));
            stage.addActor(star1);
            stage.addActor(star2);
            stage.addActor(star3);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }


    /**
     * Draws the level's goals inside the group, laid out by LevelMatrix.count (0 to 4). Other
     * counts add nothing. Each goal is an icon with a label "done/total", where done = targetValue
     * - tempTarget. For example, a target of 20 with 5 remaining shows "15/20". Every index up to
     * count - 1 must exist in Ready_Panel.targetValue, targetTexture and gameplay.tempTarget.
     */
    private void resutContent(Group group) {
        int count = LevelMatrix.count;
        Ready_Panel.getTrgetScore();
        Ready_Panel.getTextureList();
        // Truncated to an int, so with the 460-high group h is 170 and not 170.2.
        int h=(int)(group.getHeight() * 0.37f);
        if (count == 1) {
            String targetText = (Ready_Panel.targetValue.get(0) - gameplay.tempTarget.get(0)) + "/" + String.valueOf(Ready_Panel.targetValue.get(0));

            target1 = new Image(Ready_Panel.targetTexture.get(0));
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            // A single icon at x 160 - 26 = 134 sits about centred, given its OBJECTSIZE width.
            target1.setPosition(group.getWidth() / 2 - 26f, h );
            group.addActor(target1);
            // Each label sits 29.15 below its icon and 3 to the right, at a quarter of the font
            // size.
            group.addActor(getLabel(targetText, target1.getX() + 3, h - 29.150002f, 0.25f));

        } else if (count == 2) {

            String targetText = (Ready_Panel.targetValue.get(1) - gameplay.tempTarget.get(1)) + "/" + String.valueOf(Ready_Panel.targetValue.get(1));
            target2 = new Image(Ready_Panel.targetTexture.get(1));
            target2.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target2.setPosition(group.getWidth() / 2 + 13f, h);
            group.addActor(target2);
            group.addActor(getLabel(targetText, target2.getX()+3, h - 29.150002f, 0.25f));

            String targetText1 = (Ready_Panel.targetValue.get(0) - gameplay.tempTarget.get(0)) + "/" + String.valueOf(Ready_Panel.targetValue.get(0));
            target1 = new Image(Ready_Panel.targetTexture.get(0));
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            // Two icons sit at x 94 and 173, on either side of the centre at 160.
            target1.setPosition(group.getWidth() / 2 - 53f - 13f, h);

            group.addActor(target1);
            group.addActor(getLabel(targetText1, target1.getX()+3, h - 29.150002f, 0.25f));


        } else if (count == 3) {
            String targetText = (Ready_Panel.targetValue.get(2) - gameplay.tempTarget.get(2)) + "/" + String.valueOf(Ready_Panel.targetValue.get(2));
            target3 = new Image(Ready_Panel.targetTexture.get(2));
            target3.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target3.setPosition(group.getWidth() / 2 + 53f, h);
            group.addActor(target3);

            group.addActor(getLabel(targetText, target3.getX()+3, h - 29.150002f, 0.25f));

            String targetText1 = (Ready_Panel.targetValue.get(1) - gameplay.tempTarget.get(1)) + "/" + String.valueOf(Ready_Panel.targetValue.get(1));
            target2 = new Image(Ready_Panel.targetTexture.get(1));
            target2.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target2.setPosition(group.getWidth() / 2  - 26f, h);

            group.addActor(target2);
            group.addActor(getLabel(targetText1, target2.getX()+3, h - 29.150002f, 0.25f));

            String targetText2 = (Ready_Panel.targetValue.get(0) - gameplay.tempTarget.get(0)) + "/" + String.valueOf(Ready_Panel.targetValue.get(0));
            target1 = new Image(Ready_Panel.targetTexture.get(0));
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            // Three icons sit at x 54, 134 and 213, spaced about 80 apart.
            target1.setPosition(group.getWidth() / 2 - 106f , h);
            group.addActor(target1);
            group.addActor(getLabel(targetText2, target1.getX()+3, h - 29.150002f, 0.25f));

        } else if (count == 4) {
            String targetText = (Ready_Panel.targetValue.get(2) - gameplay.tempTarget.get(2)) + "/" + String.valueOf(Ready_Panel.targetValue.get(2));

            target3 = new Image(Ready_Panel.targetTexture.get(2));
            target3.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            // Four icons sit at x 54, 107, 160 and 213, in index order 0, 1, 2, 3 from left to
            // right, spaced 53 apart.
            target3.setPosition(group.getWidth() / 2 , h);
            group.addActor(target3);
            group.addActor(getLabel(targetText, target3.getX()+3, h - 29.150002f, 0.25f));

            String targetText1 = (Ready_Panel.targetValue.get(0) - gameplay.tempTarget.get(0)) + "/" + String.valueOf(Ready_Panel.targetValue.get(0));

            target1 = new Image(Ready_Panel.targetTexture.get(0));
            target1.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target1.setPosition(group.getWidth() / 2 - 106f , h);
            group.addActor(target1);
            group.addActor(getLabel(targetText1, target1.getX()+3, h - 29.150002f, 0.25f));

            String targetText2 = (Ready_Panel.targetValue.get(1) - gameplay.tempTarget.get(1)) + "/" + String.valueOf(Ready_Panel.targetValue.get(1));
            target2 = new Image(Ready_Panel.targetTexture.get(1));
            target2.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target2.setPosition(group.getWidth() / 2 - 53f , h);
            group.addActor(target2);
            group.addActor(getLabel(targetText2, target2.getX()+3, h - 29.150002f, 0.25f));

            String targetText3 = (Ready_Panel.targetValue.get(3) - gameplay.tempTarget.get(3)) + "/" + String.valueOf(Ready_Panel.targetValue.get(3));
            target4 = new Image(Ready_Panel.targetTexture.get(3));
            target4.setSize(Constants.OBJECTSIZE, Constants.OBJECTSIZE);
            target4.setPosition(group.getWidth() / 2 + 53f , h);
            group.addActor(target4);
            group.addActor(getLabel(targetText3, target4.getX()+3, h - 29.150002f, 0.25f));
        }
        else if (count == 0) {
           final  Label target=new Label("Target: "+Ready_Panel.score, textStyle);
            target.setPosition(-30,150);
            target.setFontScale(0.45f);
            target.setAlignment(Align.center);
            group.addActor(target);
                      Label score=new Label("Score: "+gameplay.text_score, textStyle);
            score.setPosition(-10,110);
            score.setFontScale(0.45f);
            score.setAlignment(Align.center);
            group.addActor(score);
        }
    }

    @Override
    public void resize(int width, int height) {

        // Only the panel stage is resized. The camera is put back at the centre of the 480x800
        // world, so the layout stays centred when ExtendViewport adds extra width or height.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 480 / 2;
        stage.getCamera().position.y = 800 / 2;
        stage.getCamera().update();
    }

    @Override
    public void hide() {
        // The screen cannot be shown again once hidden, because its stages are disposed here.
        dispose();
    }

    @Override
    public void dispose() {
        // The actors are cleared before each stage is disposed. The textures come from
        // AssetsManager and are not disposed here.
        stage.clear();
        stage.dispose();
        bgStage.clear();
        bgStage.dispose();
    }

    /**
     * Builds a label anchored at its bottom-left corner at (x, y) and scaled by scale. It uses the
     * textStyle field, so it only works after show() has set it.
     */
    private Label getLabel(String value, float x, float y, float scale) {
        Label l = new Label(value, textStyle);
        l.setPosition(x, y);
        l.setAlignment(Align.bottomLeft);
        l.setFontScale(scale);

        return l;
    }

}
