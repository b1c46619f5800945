/*
 * Sends the tiles collected in Draw_matching_deletion.round_move flying to a HUD target icon,
 * shrinking them by half over 0.5 s and then removing each one. The icon depends on the first
 * raised flag among char1 to char4 and on the LevelMatrix target counts. After every call the
 * list, all four flags and gameplay.ice are cleared, so each call handles only the tiles gathered
 * since the last one.
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import gameUi.HudScene;

public class GameObjectMovement {

    int leftpos=0;
    float x;
    public void draw() {

        if (Draw_matching_deletion.char1) {


            // char1 flies to img1's exact position; the other cases use the computed x at a fixed
            // y of 740.
            for(int i=0;i<Draw_matching_deletion.round_move.size();i++){

                Draw_matching_deletion.round_move.get(i).addAction(new SequenceAction(new ParallelAction(Actions.scaleBy(-0.5f, -0.5f, 0.5f)
                        , Actions.moveTo(HudScene.img1.getX(), HudScene.img1.getY(), 0.5f, Interpolation.pow3Out))
                        , Actions.removeActor()));
            }



        } else if (Draw_matching_deletion.char2) {

            setXPos2();
            for(int i=0;i<Draw_matching_deletion.round_move.size();i++){
                Draw_matching_deletion.round_move.get(i).addAction(new SequenceAction(new ParallelAction(Actions.scaleBy(-0.5f, -0.5f, 0.5f)
                        , Actions.moveTo(x, 740, 0.5f, Interpolation.pow3Out))
                        , Actions.removeActor()));
            }
        } else if (Draw_matching_deletion.char3) {
            setXPos3();
            for(int i=0;i<Draw_matching_deletion.round_move.size();i++){
                Draw_matching_deletion.round_move.get(i).addAction(new SequenceAction(new ParallelAction(Actions.scaleBy(-0.5f, -0.5f, 0.5f)
                        , Actions.moveTo(x, 740, 0.5f, Interpolation.pow3Out))
                        , Actions.removeActor()));
            }
        } else if (Draw_matching_deletion.char4) {
            setXPos4();

            for(int i=0;i<Draw_matching_deletion.round_move.size();i++){
                Draw_matching_deletion.round_move.get(i).addAction(new SequenceAction(new ParallelAction(Actions.scaleBy(-0.5f, -0.5f, 0.5f)
                        , Actions.moveTo(x, 740, 0.5f, Interpolation.pow3Out))
                        , Actions.removeActor()));
            }

        }
        // Clearing the list does not stop the queued actions, because each actor keeps its own.
        Draw_matching_deletion.round_move.clear();
        Draw_matching_deletion.char1=false;
        Draw_matching_deletion.char2=false;
        Draw_matching_deletion.char3=false;
        gameplay.ice=false;
        Draw_matching_deletion.char4=false;
    }

    /**
     * With two targets: img1 when taget_1 is 0, otherwise img2. leftpos is 0, so the subtraction
     * changes nothing, and the int cast drops the fraction.
     */
    public void setXPos2() {


        if(LevelMatrix.taget_1==0) {
            x = (int) HudScene.img1.getX() - leftpos;
        }else{

            x = (int) HudScene.img2.getX() - leftpos;
        }
    }

    /**
     * With three targets the icon follows how many of the first two counts are nonzero: none gives
     * img1, both give img3, and exactly one gives img2.
     */
    public void setXPos3() {

        if (LevelMatrix.taget_1 == 0 && LevelMatrix.taget_2 == 0) {
            x = (int) HudScene.img1.getX() - leftpos;
        } else if(LevelMatrix.taget_1!=0 && LevelMatrix.taget_2!=0){
            x = (int) HudScene.img3.getX() - leftpos;

        }else{
            x = (int) HudScene.img2.getX() - leftpos;
        }
    }

    /**
     * With four targets: img1 when the first three counts are all 0, img2 when only taget_3 is
     * positive, and img3 when taget_2 and taget_3 are positive and taget_1 is 0. Every other mix,
     * including negative counts or a nonzero taget_1, falls through to img4.
     */
    public void setXPos4() {

        if (LevelMatrix.taget_1 == 0 && LevelMatrix.taget_2 == 0 && LevelMatrix.taget_3 == 0) {
            x = (int) HudScene.img1.getBoundingRectangle().getX() - leftpos;
        } else if(LevelMatrix.taget_1 == 0 && LevelMatrix.taget_2 == 0 && LevelMatrix.taget_3>0){
            x = (int) HudScene.img2.getBoundingRectangle().getX() - leftpos;
        }else if(LevelMatrix.taget_1 == 0 && LevelMatrix.taget_2 > 0 && LevelMatrix.taget_3>0){
            x = (int) HudScene.img3.getBoundingRectangle().getX() - leftpos;
        }else{

            x = (int) HudScene.img4.getBoundingRectangle().getX() - leftpos;

        }


    }

}
