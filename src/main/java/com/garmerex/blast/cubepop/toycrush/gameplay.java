/*
 * Runs one level of a tile-matching board as a libGDX screen. show() fills the empty cells of
 * LevelMatrix.Level_Array with random values from 1 to 4. It then builds a 9-by-8 grid of cube
 * images on stage, plus matching invisible cells named "row#col" on hitStage, and installs an
 * input multiplexer. A tap on a cell goes through Draw_calculation into Draw_matching_deletion,
 * while render() uses shared static flags (hori, vert, slide, chck, chk_sld, lines) to step the
 * board through clearing, sliding and refilling. Once the board settles, Draw_level_clear checks
 * moves or time, score and targets to decide clear or fail, which leads to the result screen.
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import gameUi.HudScene;
import gameUi.LevelScene;
import gameUi.MainScene;
import gameUi.Ready_Panel;
import gameUi.ResultScene;

import java.util.ArrayList;
import java.util.Random;

import utils.AssetsManager;
import utils.Constants;

public class gameplay implements Screen {
    /**
     * Fixed 480x800 camera for the sprite batch and for unprojecting touchUp coordinates into the
     * panel button rectangles.
     */
    public static OrthographicCamera camera;
    /**
     * stage holds the board background, cube images, the timer actor and the shuffle banner;
     * crackStage holds only CrackObjectFall pieces, which dispose() relies on.
     */
    static Stage stage, crackStage;
    /**
     * Invisible cells used only for hit-testing taps; each is named "row#col" so touchDown can
     * recover the grid position.
     */
    Stage hitStage;
    /**
     * Scratch texture shared by createImage and imageTexture; each call overwrites it, and callers
     * read it right after.
     */
    static Texture img;
    public static int level;
    /**
     * levelclear, levelfailmove and levelfailtime are set by Draw_level_clear and consumed by
     * Draw_fail_move; sound_time alternates to pace the countdown beeps.
     */
    static boolean sound_time, star, ice, timing, ice_crack, levelclear, pause, levelfailmove, levelfailtime;
    /**
     * Game_play gates both taps and the no-match check; level_clear or level_fail makes render
     * switch to the result screen.
     */
    public static boolean Game_play, level_fail, score_levelclear, level_clear, levelText, touch;
    private int match_count, returnedPieces;
    static Random ran;
    static int col, row;
    public static long text_score;
    /**
     * t is the seconds left on timer levels, counted down by the off-screen timer actor;
     * star_count is set by Draw_level_clear.
     */
    public static int taget_1, taget_2, taget_3, taget_4, taget_5, move_pont, star_count, t;
    public static ArrayList<Integer> tempTarget = new ArrayList<>();
    public static Texture levelno;
    private HudScene hud;
    /**
     * Only slot 0 is used, since count stays 0; the stage keeps its own reference to every cube.
     */
    Actor images[] = new Actor[1];
    /**
     * These three lists are cleared on every tap and handed to Matching_Delition to be filled.
     */
    private ArrayList<Integer> row_position = new ArrayList<Integer>();
    private ArrayList<Integer> col_position = new ArrayList<Integer>();
    private ArrayList<String> position = new ArrayList<String>();
    BitmapFont font;
    public BitmapFont font1;
    /**
     * Frame counter for the settle delay in render; it is reset whenever a slide or fill is still
     * running.
     */
    static int cl_count;
    private int count = 0;
    /**
     * Grid cursor for Draw_animation_matrix: rw is the row and cl the column, and createImage
     * reads both to pick a cell.
     */
    private int rw = 0, cl = 0;

    private Stage bgStage;

    /**
     * panel is removed when leaving a cleared level; shuffleBanner is dropped across the board
     * when no match is left.
     */
    static Image panel, shuffleBanner;
    public static Texture check;

    SpriteBatch batch;
    static boolean hori;
    static boolean vert;
    static boolean lines;
    static boolean slide;
    static boolean chk_sld, chck;

    static ice iceAnimation;
    static boolean zooming;

    InputMultiplexer multiplexer;
    /**
     * Drawn by render while hori or vert is set, and only when Animation_hor_ver.isAnimating is
     * false.
     */
    static Animation_hor_ver horVerAnimation;
    GlyphLayout layout;

    /**
     * Order matters here: the board array is filled before the cubes are drawn,
     * Draw_all_texture_image creates the textures that dispose() later releases, and both stages
     * must exist before Draw_animation_matrix adds actors to them.
     */
    @Override
    public void show() {
        if (MainScene.issound) {
            MyGdxGame.soundmanager.getMusic("bgsound").setLooping(true);
            MyGdxGame.soundmanager.getMusic("bgsound").play();
        }
        // The camera is centred at (240, 400) so its world units match the 480x800 ExtendViewports
        // of the stages.
        camera = new OrthographicCamera();
        camera.viewportHeight = 800;
        camera.viewportWidth = 480;
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        // Two fonts are loaded from the same files: font1 draws the score text, and font is used
        // to measure layout.
        font1 = new BitmapFont(Gdx.files.internal("font.fnt"), Gdx.files.internal("fon.png"), false);
        TextureRegion region1 = font1.getRegion();
        region1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font = new BitmapFont(Gdx.files.internal("font.fnt"), Gdx.files.internal("fon.png"), false);
        TextureRegion region = font.getRegion();
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        layout = new GlyphLayout();

        // layout.width is used to centre the score text in render.
        layout.setText(font,"meow");

        hud = new HudScene();
        timing = false;
        star = false;
        level = LevelScene.currentlevel;
        ran = new Random();

        // Fill empty cells with random objects
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 8; col++) {
                // Only cells marked 0 get a value; nextInt(4) + 1 gives 1 to 4, so preset cells
                // such as 5 or 6 keep their level value.
                if (LevelMatrix.Level_Array[row][col] == 0) {
                    int number = ran.nextInt(4) + 1;
                    LevelMatrix.Level_Array[row][col] = number;
                }
            }
        }
        row = 0;
        col = 0;

        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);

        bgStage = new Stage();
        // The board stages share a 480x800 ExtendViewport; bgStage uses the default viewport and
        // only draws the background.
        stage = new Stage(new ExtendViewport(480, 800));
        crackStage = new Stage(new ExtendViewport(480, 800));

        MyGdxGame.drawBg(AssetsManager.gameBgTexture, bgStage);

        Image img1 = new Image(AssetsManager.matrixBgTexture);
        img1.setBounds(-10, 55, 500, 570);
        stage.addActor(img1);

        hitStage = new Stage(new ExtendViewport(480, 800));
        Draw_all_texture_image();
        Draw_animation_matrix();
        multiplexer = new InputMultiplexer();
        // The custom processor is added before stage and hitStage, so it sees every touch first.
        multiplexer();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(hitStage);
        Gdx.input.setInputProcessor(multiplexer);
        // Catching the back key keeps Android from closing the app, so render can handle BACK
        // itself.
        Gdx.input.setCatchBackKey(true);

    }

    public void multiplexer() {
        multiplexer.addProcessor(new InputProcessor() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }

            @Override
            public boolean keyUp(int keycode) {
                return false;
            }

            @Override
            public boolean keyTyped(char character) {
                return false;
            }

            // Hit-tests hitStage at the touch point and starts a match at the tapped cell, but
            // only while no result is decided, a match exists and play is enabled.
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                Vector2 stageCoordinates = hitStage.screenToStageCoordinates(new Vector2(
                        screenX, screenY));

                Actor actor = hitStage.hit(stageCoordinates.x, stageCoordinates.y, false);

                if (actor != null) {
                    if (!level_clear && !level_fail) {
                        if (Draw_matching_deletion.balssmatched && Game_play) {
                            Gdx.app.log("HIT", actor.getName());
                            // Hit cells are named "row#col"
                            String[] actors = actor.getName().split("#", 2);
                            // For example, a cell named "3#5" gives row 3 and column 5.
                            Draw_calculation(Integer.parseInt(actors[0]), Integer.parseInt(actors[1]));
                        }
                    }
                }
                // Returning true ends the multiplexer chain, so stage and hitStage never receive
                // touchDown.
                return true;
            }

            // Maps touchUp into camera space and checks three button rectangles: 360–440 by
            // 600–680 chooses option 1, 12–92 by 130–210 option 2, and 145–325 by 250–315 option
            // 3. Clearing touch after a hit makes the first matched button the only one acted on.
            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                Vector3 camera_coordinates = camera.unproject(new Vector3(screenX, screenY, 0));

                if (score_levelclear && touch) {
                    if (camera_coordinates.x >= 360 && camera_coordinates.x <= 440 && camera_coordinates.y >= 600 && camera_coordinates.y <= 680) {
                        if (MainScene.issound) {
                            MyGdxGame.soundmanager.getSound("buttonclick").play();
                        }
                        level_clear_sliding(1);
                        score_levelclear = false;
                        touch = false;
                    }
                    if (camera_coordinates.x >= 12 && camera_coordinates.x <= 92 && camera_coordinates.y >= 130 && camera_coordinates.y <= 210) {
                        if (MainScene.issound) {
                            MyGdxGame.soundmanager.getSound("buttonclick").play();
                        }
                        level_clear_sliding(2);
                        touch = false;
                        score_levelclear = false;
                    }
                    if (camera_coordinates.x >= 145 && camera_coordinates.x <= 325 && camera_coordinates.y >= 250 && camera_coordinates.y <= 315) {
                        if (MainScene.issound) {
                            MyGdxGame.soundmanager.getSound("buttonclick").play();
                        }
                        level_clear_sliding(3);
                        touch = false;
                        score_levelclear = false;
                    }
                }
                // Same three rectangles as above, but they lead to level_fail_sliding and are
                // gated by star, which show() sets to false.
                if (star && touch) {
                    if (camera_coordinates.x >= 360 && camera_coordinates.x <= 440 && camera_coordinates.y >= 600 && camera_coordinates.y <= 680) {
                        if (MainScene.issound) {
                            MyGdxGame.soundmanager.getSound("buttonclick").play();
                        }
                        level_fail_sliding(1);
                        star = false;
                        touch = false;
                    }
                    if (camera_coordinates.x >= 12 && camera_coordinates.x <= 92 && camera_coordinates.y >= 130 && camera_coordinates.y <= 210) {
                        if (MainScene.issound) {
                            MyGdxGame.soundmanager.getSound("buttonclick").play();
                        }
                        level_fail_sliding(2);
                        star = false;
                        touch = false;
                    }
                    if (camera_coordinates.x >= 145 && camera_coordinates.x <= 325 && camera_coordinates.y >= 250 && camera_coordinates.y <= 315) {
                        if (MainScene.issound) {
                            MyGdxGame.soundmanager.getSound("buttonclick").play();
                        }
                        level_fail_sliding(3);
                        touch = false;
                        star = false;
                    }
                }
                return true;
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

        });
        Group group = new Group();
        stage.addActor(group);
    }

    /**
     * Draws the background, the top panel and HUD, and then the board. It then advances whichever
     * board animation the shared flags select, and checks the level result once the board has been
     * still for a few frames.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 0, .5f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        bgStage.draw();

        batch.begin();
        // The top panel is anchored to the top edge: its y is 800 minus the texture height.
        batch.draw(AssetsManager.topPanelTexture, 0, 800 - AssetsManager.topPanelTexture.getHeight(), 480, AssetsManager.topPanelTexture.getHeight());
        hud.Draw_font(batch);
        batch.end();

        // Draw_matching runs before the result check, so a shuffle can start even in the frame
        // where the level ends.
        Draw_matching();

        // Draw_fail_move raises level_clear or level_fail, and this switches to the result screen
        // on the next frame. The switch disposes this screen, so the frame ends here.
        if (level_clear || level_fail) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScene());
            return;
        }

        stage.draw();
        stage.act();
        crackStage.draw();
        crackStage.act();
        if ((levelclear || levelfailmove || levelfailtime)) {
            Game_play = false;
            Draw_fail_move();
            // Out of moves, Draw_fail_move has already switched to the result screen.
            if (((Game) Gdx.app.getApplicationListener()).getScreen() != this) {
                return;
            }
        }

        batch.begin();

        if (levelText && score_levelclear && !zooming) {
            // The x position is 187 - layout.width / 2 + 55; for example, a 100-wide layout gives
            // x = 192.
            font1.draw(batch, "Score " + text_score, (187 - (layout.width / 2)) + 55, 405);
        }

        batch.end();
        // No step of clearing, sliding or filling runs while the horizontal or vertical line
        // animation is playing.
        if (!Animation_hor_ver.isAnimating) {
            if (ice) {
                Draw_matching_deletion.objectMovement.draw();
            }
            if (ice_crack) {
                iceAnimation.Sprite_render(batch, delta);
            }
            if (hori) {
                horVerAnimation.Sprite_render();
            }
            if (vert) {
                horVerAnimation.Sprite_render_vert(delta);
            }
            // The slide check runs only when no slide, line effect or fill is in progress.
            if (!slide && !hori && !vert && !Sliding_Filling.sld) {
                if (chk_sld) {
                    Draw_matching_deletion.Draw_checking_sliding();
                }
            }
            if (slide && !hori && !vert && !Sliding_Filling.sld) {
                Draw_matching_deletion.slde.slide_render();
            }

            // The fill check starts only when nothing else is pending; it may set chck, which
            // starts Sliding_Filling on a later frame.
            if (!chck && !slide && !hori && !vert && !Sliding_Filling.sld) {
                Draw_matching_deletion.filling_check();
            }
            if (chck && !Sliding_Filling.sld) {
                Sliding_Filling.filling_sliding();
            }
            // While a slide or fill runs, the settle counter keeps being reset. The pass ends once
            // moveCount has reached the number of entries in finishedMoves.
            if ((slide && Sliding_Filling.sld) || (chck && Sliding_Filling.sld)) {
                if (chck && Sliding_Filling.sld) {
                    // A pass that began with a slide check marks lines, so the result check runs
                    // once the board is still again.
                    if (chk_sld && !lines) {
                        lines = true;
                    }
                }
                cl_count = 0;
                if (Sliding_Filling.moveCount == Sliding_Filling.finishedMoves.size()) {
                    Sliding_Filling.sld = false;
                    Sliding_Filling.finishedMoves.clear();
                    slide = false;
                    chck = false;
                }

            } else {
                // Wait a few frames after the board settles before checking the level result
                if (lines && !chk_sld && !slide && !chck && !Sliding_Filling.sld) {
                    // The result is checked on the fifth frame after everything stops, so
                    // last-moment score and target updates are counted first.
                    if (++cl_count >= 5) {
                        cl_count = 0;
                        lines = false;
                        if (!level_clear || !level_fail) {
                            Draw_level_clear();
                        }
                    }
                }
            }
        }

        // Runs every frame, so timer levels can end on time even when the player makes no move.
        Timer_checking();

        // The BACK key returns to the level list; this works because show() catches the back key.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScene());
        }

    }

    /**
     * Each stage camera is re-centred on (240, 400) after a resize, so cell positions keep
     * matching the world coordinates used by hit tests.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 240f;
        stage.getCamera().position.y = 400f;
        stage.getCamera().update();

        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();

        hitStage.getViewport().update(width, height);
        hitStage.getCamera().position.x = 240f;
        hitStage.getCamera().position.y = 400f;
        hitStage.getCamera().update();

        crackStage.getViewport().update(width, height);
        crackStage.getCamera().position.x = 240f;
        crackStage.getCamera().position.y = 400f;
        crackStage.getCamera().update();

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Game.setScreen calls hide() on the outgoing screen, so every screen switch stops the music
     * and frees this screen's resources here.
     */
    @Override
    public void hide() {
        MyGdxGame.soundmanager.getMusic("bgsound").stop();
        dispose();
    }

    /**
     * Frees the stages, batch, fonts and the textures this screen loaded itself. Textures from
     * AssetsManager are left alone because other code shares them.
     */
    @Override
    public void dispose() {
        stage.clear();
        stage.dispose();
        batch.dispose();
        // Every crackStage actor is cast to CrackObjectFall, so adding any other actor type there
        // would throw a ClassCastException here.
        for (Actor piece : crackStage.getActors()) {
            ((CrackObjectFall) piece).sprite.getTexture().dispose();
        }
        crackStage.clear();
        crackStage.dispose();
        hitStage.clear();
        hitStage.dispose();
        bgStage.dispose();
        font.dispose();
        font1.dispose();
        ((TextureRegionDrawable) shuffleBanner.getDrawable()).getRegion().getTexture().dispose();
        check.dispose();
        levelno.dispose();
    }

    /**
     * Turns the pending result flag into the final outcome, checking in order: clear, out of
     * moves, out of time. An out-of-moves loss switches screens at once; the other two set
     * level_clear or level_fail, and render switches on the next frame.
     */
    public void Draw_fail_move() {
        // Clearing touch blocks the panel buttons in touchUp while the result is handled.
        touch = false;
        if (levelclear) {
            if (MainScene.issound) {
                MyGdxGame.soundmanager.getSound("levelclear").play();
            }
            levelclear = false;
            zooming = true;
            level_clear = true;
        } else if (levelfailmove) {
            if (MainScene.issound) {
                MyGdxGame.soundmanager.getSound("levelfail").play();
            }
            levelfailmove = false;
            zooming = true;
            level_fail = true;
            ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScene());
        } else if (levelfailtime) {
            if (MainScene.issound) {
                MyGdxGame.soundmanager.getSound("levelfail").play();
            }
            levelfailtime = false;
            zooming = true;
            Actions.removeActor();
            level_fail = true;
        }
    }

    /**
     * Resets per-level flags and loads the textures this screen owns. balssmatched starts false,
     * so the first frame runs the no-match check.
     */
    public void Draw_all_texture_image() {
        Draw_matching_deletion.balssmatched = false;
        sound_time = false;
        zooming = false;
        touch = false;
        pause = false;
        // This texture is created here rather than taken from AssetsManager, so dispose() releases
        // it through the banner's drawable.
        shuffleBanner = new Image(new Texture(Gdx.files.internal("Shuffing.png")));
        panel = new Image(AssetsManager.panelTexture);

        check = new Texture(Gdx.files.internal("check.png"));
        check.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        levelno = new Texture(Gdx.files.internal("level.png"));
        levelno.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Handles a panel button after a failed level: 1 opens the level list, 2 the main menu, and 3
     * reloads the same level. Option 3 resets the score flags, calls LevelMatrix.Level(level), and
     * copies its targets and move count into the statics before starting a new gameplay screen.
     */
    public void level_fail_sliding(int val) {
        if (LevelMatrix.timer) {
            // The timer actor sits alone at (1600, 1600), so a hit test at that point finds it and
            // removes it.
            Image timer = (Image) stage.hit(1600, 1600, true);
            timer.remove();
        }
        if (val == 1) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScene());
        } else if (val == 2) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScene());
        } else if (val == 3) {
            score_levelclear = false;
            level_fail = false;
            star = false;
            text_score = 0;
            levelText = false;
            LevelMatrix.Level(level);

            Game_play = false;
            taget_1 = LevelMatrix.taget_1;
            taget_2 = LevelMatrix.taget_2;
            taget_3 = LevelMatrix.taget_3;
            taget_4 = LevelMatrix.taget_4;
            taget_5 = LevelMatrix.taget_5;
            move_pont = LevelMatrix.move_pont;
            ((Game) Gdx.app.getApplicationListener()).setScreen(new gameplay());
        }
    }


    /**
     * Decides the level outcome from the mode flags in LevelMatrix. Move and timer levels need the
     * score goal and every target at zero; they fail only when the moves or seconds reach exactly
     * 0. Score levels need the score and targets, and target levels need only the targets; both
     * always give 3 stars. Game_play is turned back on only when no outcome was set.
     */
    public void Draw_level_clear() {
        if (LevelMatrix.move) {
            if (move_pont >= 0 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                levelclear = true;
            } else if (move_pont == 0) {
                levelfailmove = true;
            }
            if (!levelclear && !levelfailmove)
                Game_play = true;
            // Stars depend on the moves left: 6 moves gives 3 stars, 3 moves gives 2, and 1 move
            // gives 1.
            if (move_pont >= 5 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                star_count = 3;
            } else if (move_pont >= 2 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                star_count = 2;
            } else if (move_pont >= 0 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                star_count = 1;
            }
        } else if (LevelMatrix.timer) {
            if (t >= 0 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                levelclear = true;
                // pause stops the timer actor from counting down once the level is cleared.
                pause = true;
            } else if (t == 0) {
                levelfailtime = true;
            }
            if (!levelclear && !levelfailtime) {
                Game_play = true;
            }
            // Timer stars use 15 and 8 seconds as thresholds; for example, t = 10 gives 2 stars.
            if (t >= 15 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                star_count = 3;
            } else if (t >= 8 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                star_count = 2;
            } else if (t >= 0 && text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                star_count = 1;
            }
        } else if (LevelMatrix.score) {
            star_count = 3;
            if (text_score >= LevelMatrix.score_pont && taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                levelclear = true;
            }
            if (!levelclear) {
                Game_play = true;
            }
        } else {
            star_count = 3;
            if (taget_1 == 0 && taget_2 == 0 && taget_3 == 0 && taget_4 == 0 && taget_5 == 0) {
                levelclear = true;
            }
            if (!levelclear) {
                Game_play = true;
            }

        }

    }

    /**
     * Moves to the next level and then leaves by button choice; option 3 also resets the score
     * flags and goes to the level list.
     */
    public void level_clear_sliding(int val) {
        panel.remove();
        if (LevelMatrix.timer) {
            Image timer = (Image) stage.hit(1600, 1600, true);
            timer.remove();
        }
        LevelScene.currentlevel++;
        // The stored level only grows. Going from level 4 to 5 with 4 stored saves 5, while a
        // stored 7 stays 7.
        if (MyGdxGame.getlevel() < LevelScene.currentlevel) {
            MyGdxGame.setlevel(LevelScene.currentlevel);
        }
        if (val == 1) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScene());
        } else if (val == 2) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScene());
        } else if (val == 3) {
            score_levelclear = false;
            level_fail = false;
            star = false;
            text_score = 0;
            levelText = false;
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScene());
        }

    }

    /**
     * Stores the tapped cell in the static row and col and reads its value. It then clears the
     * local lists and the shared coordinate lists, so Matching_Delition starts from empty
     * collections.
     */
    public void Draw_calculation(int s_row, int s_col) {
        col = s_col;
        row = s_row;
        int val = LevelMatrix.Level_Array[row][col];
        match_count = 0;

        row_position.clear();
        col_position.clear();
        position.clear();
        Draw_matching_deletion.object_x.clear();
        Draw_matching_deletion.object_y.clear();
        Draw_matching_deletion.ice_x.clear();
        Draw_matching_deletion.ice_y.clear();
        Draw_matching_deletion.Matching_Delition(val, row, col, row_position, col_position, position);
    }

    /**
     * Builds the grid column by column. x runs 8, 66, … 414, which is 8 columns. y is reduced by
     * 58 before each use, giving 542 down to 78, which is 9 rows, with rw 0 at the top. For
     * example, row 0, column 0 sits at (8, 542).
     */
    public void Draw_animation_matrix() {
        for (float xx = 8; xx < 472; xx += 58) {
            for (float yy = 600; yy > 80; ) {
                createImage(LevelMatrix.Level_Array);
                images[count] = new Image(img);
                yy = yy - 58;
                images[count].setBounds(xx, yy, Constants.CUBE_SIZE, Constants.CUBE_SIZE);
                images[count].setUserObject((count + 1) + "");
                Image img1 = new Image(AssetsManager.pinkTexture);
                img1.setBounds(xx, yy, Constants.CUBE_SIZE, Constants.CUBE_SIZE);
                // The name must stay "row#col", because touchDown splits it on '#' to call
                // Draw_calculation.
                img1.setName(rw + "#" + cl);
                hitStage.addActor(img1);
                stage.addActor(images[count]);
                rw++;
            }
            rw = 0;
            cl++;
        }
        Game_play = true;

        if (LevelMatrix.timer) {
            timing = true;
            // t starts at the level's time limit, and the actor below decrements it each second
            // until it reaches 0, the level is cleared or play is paused.
            t = LevelMatrix.timeno;
            // Off-screen actor that counts the timer down once per second
            Image timer = new Image();
            timer.setBounds(1600, 1600, 20, 20);
            timer.addAction(Actions.forever(new SequenceAction(Actions.delay(1f), new
                    RunnableAction() {
                        @Override
                        public void run() {
                            if (t > 0 && !levelclear && !pause) {
                                t--;
                            }
                        }
                    }
            )));
            stage.addActor(timer);
        }
    }

    /**
     * On timer levels, calls Draw_level_clear every frame while play is enabled, then beeps on
     * each of the last six seconds.
     */
    public void Timer_checking() {
        if (LevelMatrix.timer) {
            if (t >= 0 && Game_play) {
                Draw_level_clear();
            }
        }
        if (LevelMatrix.timer) {
            // sound_time flips on each beep, so every second from 5 down to 0 plays exactly once
            // even though this runs every frame. For example, at t = 5 it goes from false to true,
            // and at t = 4 from true to false.
            if (t == 0 || t == 1 || t == 2 || t == 3 || t == 4 || t == 5) {
                if (t == 5 && !sound_time) {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("time").play();
                    }
                    sound_time = true;
                }
                if (t == 4 && sound_time) {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("time").play();
                    }
                    sound_time = false;
                }
                if (t == 3 && !sound_time) {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("time").play();
                    }
                    sound_time = true;
                }
                if (t == 2 && sound_time) {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("time").play();
                    }
                    sound_time = false;
                }
                if (t == 1 && !sound_time) {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("time").play();
                    }
                    sound_time = true;
                }
                if (t == 0 && sound_time) {
                    if (MainScene.issound) {
                        MyGdxGame.soundmanager.getSound("time").play();
                    }
                    sound_time = false;
                }
            }
        }
    }

    /**
     * Asks Draw_matching_deletion whether any match exists. If balssmatched is still false
     * afterwards, play pauses and the shuffle sequence starts.
     */
    public void Draw_matching() {
        if (!Draw_matching_deletion.balssmatched && Game_play) {
            Draw_matching_deletion.Draw_nomatch3();
        }
        if (!Draw_matching_deletion.balssmatched && Game_play) {
            // No moves left: show the shuffle banner, then gather and reshuffle the board
            pause = true;
            Game_play = false;
            shuffleBanner.setBounds(0, 880, 480, 150);
            // The banner drops from y = 880 to 350 in 0.8 s, holds for 0.95 s, leaves to y = 800
            // in 0.8 s, and after 0.6 s more the board shuffle runs.
            shuffleBanner.addAction(new SequenceAction(Actions.moveTo(0, 350, 0.8f, Interpolation.swingOut),
                    Actions.delay(.95f), Actions.moveTo(0, 800, 0.8f, Interpolation.circleIn),
                    Actions.delay(0.6f), new RunnableAction() {
                @Override
                public void run() {
                    shuffleBanner.remove();
                    returnedPieces = 0;
                    for (int rw = 0; rw < 9; rw++) {
                        for (int cl = 0; cl < 8; cl++) {
                            // Cell centre from the grid position; for example, row 0, column 0
                            // gives (37, 573).
                            float x = (cl * 58) + 8 + 29, y = ((8 - rw) * 58) + 80 + 29;
                            Image obj1 = (Image) stage.hit(x, y, true);
                            MoveToAction moveUp = Actions.moveTo(240, 260, 0.8f);
                            // Each piece moves to (240, 260) and then back to its own lower-left
                            // corner, taking 0.8 s for each leg.
                            MoveToAction moveBack = Actions.moveTo((x) - 29, (y) - 29, 0.8f);
                            RunnableAction remover = new RunnableAction() {
                                @Override
                                public void run() {
                                    returnedPieces++;
                                    // Once all 72 cells are back, replace the plain objects with new random ones
                                    if (returnedPieces == 72) {
                                        for (int r = 0; r < 9; r++) {
                                            for (int c = 0; c < 8; c++) {
                                                // Only plain pieces with values 1 to 4 are rerolled;
                                                // other values keep their cell and image.
                                                if (LevelMatrix.Level_Array[r][c] >= 1 && LevelMatrix.Level_Array[r][c] <= 4) {
                                                    float x = (c * 58) + 8 + 29, y = ((8 - r) * 58) + 80 + 29;
                                                    Image obj = (Image) stage.hit(x, y, true);
                                                    obj.remove();
                                                    int d = ran.nextInt(4) + 1;
                                                    LevelMatrix.Level_Array[r][c] = d;
                                                    Image img1 = new Image(imageTexture(d));
                                                    img1.setBounds((x) - 29, (y) - 29, Constants.CUBE_SIZE, Constants.CUBE_SIZE);
                                                    stage.addActor(img1);
                                                }
                                            }
                                        }
                                    }
                                    // Each returning piece sets these again, so on the next frame
                                    // Draw_matching checks the new board and may shuffle once
                                    // more.
                                    Game_play = true;
                                    pause = false;
                                }
                            };

                            obj1.addAction(new SequenceAction(moveUp, moveBack, remover));
                        }
                    }
                }
            }));
            stage.addActor(shuffleBanner);
        }
    }

    /**
     * Maps a cell value to its texture. Any unlisted value leaves img as the previous texture.
     */
    public void createImage(int[][] data) {
        // The cell is chosen by the fields rw and cl, not by parameters, so Draw_animation_matrix
        // sets them before each call.
        if (data[rw][cl] == 1) {
            img = AssetsManager.obj1Texture;
            img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        } else if (data[rw][cl] == 2) {
            img = AssetsManager.obj2Texture;
            img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        } else if (data[rw][cl] == 3) {
            img = AssetsManager.obj3Texture;
            img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        } else if (data[rw][cl] == 4) {
            img = AssetsManager.obj4Texture;
            img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        } else if (data[rw][cl] == 6) {
            img = AssetsManager.woodTexture;
            img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        } else if (data[rw][cl] == 5) {
            img = AssetsManager.obj5Texture;
            img.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }

    /**
     * Returns the texture for plain values 1 to 4 through the shared img field; any other value
     * returns whatever img held before.
     */
    public static Texture imageTexture(int f) {
        if (f == 1) {
            img = AssetsManager.obj1Texture;
        } else if (f == 2) {
            img = AssetsManager.obj2Texture;
        } else if (f == 3) {
            img = AssetsManager.obj3Texture;
        } else if (f == 4) {
            img = AssetsManager.obj4Texture;
        }
        return img;
    }

    /**
     * Prepares the statics before a level starts: touch lets the panel buttons work, and the
     * target lists are emptied only when Ready_Panel holds entries.
     */
    public static void resetVars() {
        touch = true;
        levelText = true;
        level_fail = false;
        LevelMatrix.resetVars();
        LevelScene.isDialog = false;
        if (Ready_Panel.targetTexture.size() > 0) {
            Ready_Panel.targetTexture.clear();
            Ready_Panel.targetValue.clear();
            tempTarget.clear();
        }
    }

    /**
     * For values below 5, adds four CrackObjectFall pieces to crackStage for each coordinate in
     * object_x and object_y, using the path val + "/rp" + (i + 1) + ".png". For example, val 2 and
     * i 0 give "2/rp1.png".
     */
    public static void ShowCrackFall(int val) {
        if (val < 5) {
            for (int k = 0; k < Draw_matching_deletion.object_x.size(); k++) {
                float xx = Draw_matching_deletion.object_x.get(k);
                float yy = Draw_matching_deletion.object_y.get(k);
                // Four falling pieces per cracked object
                for (int i = 0; i < 4; i++) {
                    // The offset depends on k, not i, so all four pieces of one object start at
                    // the same point: even k adds 50 to x, odd k adds 100, and the first two
                    // objects add 50 to y.
                    float fallX = (k % 2) == 0 ? xx + 50 : xx + 100;
                    float fallY = k < 2 ? yy + 50 : yy;
                    CrackObjectFall obj = new CrackObjectFall(fallX, fallY, val + "/rp" + (i + 1) + ".png");
                    crackStage.addActor(obj);
                }
            }
        }
    }
}
