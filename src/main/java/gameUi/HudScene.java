/*
 * Lays out the top HUD: up to four target icons with their remaining counts, a target or score
 * panel, and a moves or timer readout, all on the line y=740. LevelMatrix.count sets how many
 * icons appear. initialize must run before drawTargetObj, because it builds the img1–img4 sprites,
 * nulls the unused ones and sets the font scale and gap. drawHud builds equivalent Image actors in
 * a scene2d Group instead. Draw_font draws the fixed panels and then the target sprites into a
 * batch the caller has already begun.
 */
package gameUi;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.garmerex.blast.cubepop.toycrush.LevelMatrix;
import com.garmerex.blast.cubepop.toycrush.gameplay;

import utils.AssetsManager;

public class HudScene {

    /**
     * Not final: initialize sets it to 2 for four targets and 10 otherwise, and drawHud uses
     * whatever value it holds at the time.
     */
    static int gap = 10;

    /**
     * Left x of the first icon when there are one, two, three or four targets; more icons start
     * further left.
     */
    static final int one = 60, two = 30, three = 15, four = 5;

    static final int fontgap = 0;
    static final int toppos = 740;
    public static final int size = 35;

    public static Sprite img1, img2, img3, img4;

    /**
     * Places count icons 35 px wide with gap px between them. With three targets and gap 10, x is
     * 15, 60 and 105. Counts outside 1–4 add nothing, and Ready_Panel.targetTexture needs at least
     * count entries.
     */
    public void drawHud(Group hudgroup) {
        int hudno = LevelMatrix.count;

        switch (hudno) {
            case 1:
                Image imgg1 = new Image(Ready_Panel.targetTexture.get(0));
                imgg1.setBounds(one, toppos, size, size);
                hudgroup.addActor(imgg1);

                break;

            case 2:
                Image imgg2 = new Image(Ready_Panel.targetTexture.get(0));
                imgg2.setBounds(two, toppos, size, size);
                hudgroup.addActor(imgg2);

                Image imzz2 = new Image(Ready_Panel.targetTexture.get(1));
                imzz2.setBounds(gap + two + size, toppos, size, size);
                hudgroup.addActor(imzz2);

                break;

            case 3:
                Image imgg3 = new Image(Ready_Panel.targetTexture.get(0));
                imgg3.setBounds(three, toppos, size, size);
                hudgroup.addActor(imgg3);

                Image imzz3 = new Image(Ready_Panel.targetTexture.get(1));
                imzz3.setBounds(gap + three + size, toppos, size, size);
                hudgroup.addActor(imzz3);

                Image imyy3 = new Image(Ready_Panel.targetTexture.get(2));
                imyy3.setBounds(gap * 2 + three + 2 * size, toppos, size, size);
                hudgroup.addActor(imyy3);

                break;

            case 4:
                Image imgg4 = new Image(Ready_Panel.targetTexture.get(0));
                imgg4.setBounds(four, toppos, size, size);
                hudgroup.addActor(imgg4);

                Image imzz4 = new Image(Ready_Panel.targetTexture.get(1));
                imzz4.setBounds(gap+four + size, toppos, size, size);
                hudgroup.addActor(imzz4);

                Image imyy4 = new Image(Ready_Panel.targetTexture.get(2));
                imyy4.setBounds(gap * 2 + four + 2 * size, toppos, size, size);
                hudgroup.addActor(imyy4);

                Image imxx = new Image(Ready_Panel.targetTexture.get(3));
                imxx.setBounds(gap * 3 + four + (3 * size), toppos, size, size);
                hudgroup.addActor(imxx);

                break;

        }

    }

    /**
     * Panels are drawn first, so target icons land on top of them.
     */
    public void Draw_font(SpriteBatch batch) {
        drawTexture(batch);
        drawTargetObj(batch);
    }

    public static void initialize() {


        int hudno = LevelMatrix.count;

        // Nulling all four first stops sprites left over from a level with more targets from being
        // drawn.
        img1 = img2 = img3 = img4 = null;

        // Resetting the scale and gap undoes the 0.75 scale and gap 2 left by a previous
        // four-target level.
        AssetsManager.panelFont.getData().setScale(1);
        gap = 10;

        switch (hudno) {

            case 1:
                img1 = new Sprite(Ready_Panel.targetTexture.get(0));
                img1.setBounds(one, toppos, size, size);

                break;

            case 2:
                img1 = new Sprite(Ready_Panel.targetTexture.get(0));
                img1.setBounds(two, toppos, size, size);


                img2 = new Sprite(Ready_Panel.targetTexture.get(1));
                img2.setBounds(gap + two + size, toppos, size, size);

                break;

            case 3:
                img1 = new Sprite(Ready_Panel.targetTexture.get(0));
                img1.setBounds(three, toppos, size, size);


                img2 = new Sprite(Ready_Panel.targetTexture.get(1));
                img2.setBounds(gap + three + size, toppos, size, size);

                img3 = new Sprite(Ready_Panel.targetTexture.get(2));

                img3.setBounds(gap * 2 + three + 2 * size, toppos, size, size);

                break;

            case 4:
                // Four targets use a smaller font, gap 2 and sprites scaled to 0.9, which puts x
                // at 5, 42, 79 and 116.
                AssetsManager.panelFont.getData().setScale(0.75f);
                gap = 2;
                img1 = new Sprite(Ready_Panel.targetTexture.get(0));
                img1.setBounds(four, toppos, size, size);
                img1.setScale(0.9f);



                img2 = new Sprite(Ready_Panel.targetTexture.get(1));
                img2.setBounds(gap+four + size, toppos, size, size);
                img2.setScale(0.9f);


                img3 = new Sprite(Ready_Panel.targetTexture.get(2));
                img3.setBounds(gap * 2 + four + 2 * size, toppos, size, size);
                img3.setScale(0.9f);


                img4 = new Sprite(Ready_Panel.targetTexture.get(3));
                img4.setBounds(gap * 3 + four + (3 * size), toppos, size, size);
                img4.setScale(0.9f);

                break;

        }

    }

    /**
     * Each count comes from gameplay.tempTarget at the same index as its icon. Text x is the icon
     * x + 17 minus a quarter of lineHeight × digit count, roughly centring it. Example: with
     * lineHeight 20, "12" starts at x + 7. The third label sits 5 px further right.
     */
    public void drawTargetObj(SpriteBatch batch) {
        long score = LevelMatrix.score_pont;


        if (img1 != null) {
            img1.draw(batch);

            String empty_score = "" + String.valueOf(gameplay.tempTarget.get(0));
            AssetsManager.panelFont.draw(batch, empty_score
                    , img1.getX() + 17 - (AssetsManager.panelFont.getData().lineHeight * (empty_score.length()) / 2) / 2, toppos);
        }

        if (img2 != null) {
            img2.draw(batch);

            String empty_score = "" + String.valueOf(gameplay.tempTarget.get(1));
            AssetsManager.panelFont.draw(batch, empty_score
                    , img2.getX() + 17 - (AssetsManager.panelFont.getData().lineHeight * (empty_score.length()) / 2) / 2, toppos);
        }
        if(img3!=null){
            img3.draw(batch);

            String empty_score = "" + String.valueOf(gameplay.tempTarget.get(2));
            AssetsManager.panelFont.draw(batch, empty_score
                    , img3.getX() + 17+5 - (AssetsManager.panelFont.getData().lineHeight * (empty_score.length()) / 2) / 2, toppos);
        }
        if(img4!=null){
            img4.draw(batch);
            String empty_score = "" + String.valueOf(gameplay.tempTarget.get(3));
            AssetsManager.panelFont.draw(batch, empty_score
                    , img4.getX() + 17 - (AssetsManager.panelFont.getData().lineHeight * (empty_score.length()) / 2) / 2, toppos);
        }


    }

    public void drawTexture(SpriteBatch batch) {

        // A count of 0 means no target icons, so the target panel at x=30 shows
        // LevelMatrix.score_pont instead.
        if(LevelMatrix.count==0){
            batch.draw(AssetsManager.targetTexture, 30, toppos, 100, 40);
            String empty_score = "" + LevelMatrix.score_pont;
            AssetsManager.panelFont.draw(batch, empty_score
                    , 30 + 40 - (AssetsManager.panelFont.getData().lineHeight * (empty_score.length()) / 2) / 2, toppos);
        }

        // The score panel is always drawn at x=335 and shows gameplay.text_score.
        batch.draw(AssetsManager.scoreTexture, 335, toppos, 100, 40);
        String empty_score = "" + gameplay.text_score;
        AssetsManager.panelFont.draw(batch, empty_score,
                335 + 45 - (AssetsManager.panelFont.getData().lineHeight * (empty_score.length()) / 2) / 2, toppos);

        // Moves take priority over time: a nonzero LevelMatrix.move_pont shows gameplay.move_pont.
        // Otherwise a nonzero timeno shows a 50x50 timer icon and gameplay.t, and if both are zero
        // nothing is drawn.
        if (LevelMatrix.move_pont != 0) {

            String move = "" + gameplay.move_pont;
            batch.draw(AssetsManager.movesTexture, 189, 745, 100, 40);
            AssetsManager.panelFont.draw(batch, move
                    , 189 + 51 - (AssetsManager.panelFont.getData().lineHeight * (move.length()) / 2) / 2, toppos);
        } else if (LevelMatrix.timeno != 0) {
            String timeValue = "" + gameplay.t;

            batch.draw(AssetsManager.timerTexture, 189 + 26, 745 + 5, 50, 50);
            AssetsManager.panelFont.draw(batch, "" + gameplay.t
                    , 189 + 51 - (AssetsManager.panelFont.getData().lineHeight * (timeValue.length()) / 2) / 2, toppos + 5);
        }


    }


}
