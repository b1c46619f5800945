/*
 * Plays the row or column clear effect: two beam images and two rockets appear on the chosen line,
 * fly apart in opposite directions and then remove themselves from gameplay.stage. take_hori or
 * take_ver must hold the line index before the matching call. isAnimating is raised at the start
 * and lowered when the rocket_up move ends, so other code can wait on it. The horizontal run also
 * resets the row flags in gameplay and Draw_matching_deletion at that moment, while the vertical
 * run resets its column flags at once.
 */
package com.garmerex.blast.cubepop.toycrush;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static utils.AssetsManager.rocketTexture;
import static utils.AssetsManager.rowcolTexture;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Animation_hor_ver {

    static int take_hori,take_ver;
    Image Img2,Img3,rocket_up,rocket_down;
   public static boolean isAnimating=false;



    Animation_hor_ver()
    {



    }
   public void Sprite_render()
    {
        Img2 = new Image(rowcolTexture);
        Img3 = new Image(rowcolTexture);
        rocket_up = new Image (rocketTexture);
        rocket_down = new Image (rocketTexture);

        isAnimating=true;

          // Row 0 is at the top with 58-pixel cells: take_hori 3 gives (8-3)*58+40 = 330.
          float rowY=(8-take_hori)*58+8+32;

        // A 50x400 beam is placed 120 below the row and then turned 90 degrees about its centre,
        // so it lies flat across the row.
        Img2.setBounds(240,rowY-120,50,400);
        Img2.setOrigin(Img2.getWidth() / 2f, Img2.getHeight() / 2f);
        Img2.rotateBy(90);

        Img3.setBounds(240,rowY-120,50,400);
        Img3.setOrigin(Img3.getWidth() / 2f, Img3.getHeight() / 2f);
        Img3.rotateBy(90);
        MoveByAction move1 = new MoveByAction() {
            // end() runs once the one-second move finishes, so the row state is cleared only after
            // the rocket has left.
            @Override
            protected void end() {
                isAnimating=false;
                Actions.removeActor(rocket_up);
                gameplay.hori=false;
                Draw_matching_deletion.hold_hori=0;
                Draw_matching_deletion.take_hori=0;
            }
        };
        move1.setDuration(1.00f);
        move1.setAmount (-400, 0);
        rocket_up.addAction(sequence(move1,removeActor(rocket_up)));
        rocket_up.setBounds(240, rowY, rocket_up.getWidth(), rocket_up.getHeight());
        rocket_up.setOrigin(rocket_up.getWidth() / 2f, rocket_up.getHeight() / 2f);
        rocket_up.rotateBy(90);


        rocket_down.setBounds(240,rowY,rocket_down.getWidth(),rocket_down.getHeight());
        rocket_down.setOrigin(rocket_down.getWidth()/2f,rocket_down.getHeight()/2f);
        rocket_down.rotateBy(-90);
        // The two rockets face opposite ways and each travels 400 pixels in one second.
        rocket_down.addAction(sequence(moveBy(400,0,1.0f),Actions.removeActor(rocket_down)));


        // The beams wait 0.1 s and then split apart at twice the rockets' speed.
        Img2.addAction(sequence(delay(0.1f),moveBy(-400,0,0.5f), Actions.removeActor(Img2)));
        Img3.addAction(sequence(delay(0.1f),moveBy(400, 0,0.5f), Actions.removeActor(Img3)));
        // Actors added later draw on top, so the rockets appear above the beams.
        gameplay.stage.addActor(Img2);
        gameplay.stage.addActor(Img3);
        gameplay.stage.addActor(rocket_down);
        gameplay.stage.addActor(rocket_up);
    }



    public void Sprite_render_vert(float x2)
    {
        Img2 = new Image(rowcolTexture);
        Img3 = new Image(rowcolTexture);
        rocket_up = new Image (rocketTexture);
        rocket_down = new Image (rocketTexture);

        // Column x uses 58-pixel cells offset by 8: take_ver 2 gives 124.
        float colX=take_ver*58+8;
        isAnimating=true;


        MoveByAction move1 = new MoveByAction() {
            @Override
            protected void end() {
                isAnimating=false;
                Actions.removeActor(rocket_up);
            }
        };
        move1.setDuration(1.00f);
        // Vertical rockets travel 500 pixels up or down, further than the 400 used for rows.
        move1.setAmount (0,500);
        rocket_up.addAction(sequence(move1,removeActor(rocket_up)));


        Img2.setBounds(colX,320,50,400);

        Img3.setBounds(colX,320,50,400);
        Img3.setOrigin(Img3.getWidth() / 2f, Img3.getHeight() / 2f);
        Img3.rotateBy(180);

        rocket_up.setBounds(colX,320,rocket_up.getWidth(),rocket_up.getHeight());

        rocket_down.setBounds(colX,320,rocket_down.getWidth(),rocket_down.getHeight());
        rocket_down.setOrigin(rocket_down.getWidth()/2f,rocket_down.getHeight()/2f);
        rocket_down.rotateBy(180);
        rocket_down.addAction(sequence(moveBy(0,-500,1.0f),Actions.removeActor(rocket_down)));

        Img2.addAction(sequence(delay(0.1f),moveBy(0,500,0.5f), Actions.removeActor(Img2)));
        Img3.addAction(sequence(delay(0.1f),moveBy(0, -500,0.5f), Actions.removeActor(Img3)));

        gameplay.stage.addActor(Img2);
        gameplay.stage.addActor(Img3);
        gameplay.stage.addActor(rocket_down);
        gameplay.stage.addActor(rocket_up);
        // These resets run as soon as the effect is queued, not when it ends.
        gameplay.vert=false;
        Draw_matching_deletion.hold_ver=0;
        Draw_matching_deletion.take_ver=0;

    }


}
