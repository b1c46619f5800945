/*
 * Animates tiles into their new places after matches are removed, and keeps
 * LevelMatrix.Level_Array in step with the animations. slide_render moves the tiles queued in
 * Draw_matching_deletion's parallel slide lists down by their drop counts, shifts their grid
 * values and empties those lists. filling_sliding then drops new tiles from y=600 into emptied
 * cells, writes their values into the grid, runs targetupdate and empties the fill lists. The two
 * methods set gameplay.chk_sld to false and true respectively, and moveCount records how many
 * moves each one started.
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.ArrayList;

import utils.Constants;

public class Sliding_Filling {

    public static ArrayList<Float> finishedMoves = new ArrayList<Float>();
     static int moveCount=0;
    static boolean sld=false;

    /**
     * Expects slide_x, slide_y, image and counting to be filled to the same length by the caller;
     * position is not read, only cleared.
     */
    public void slide_render() {

        moveCount = Draw_matching_deletion.slide_x.size();

        for (int k = 0; k < Draw_matching_deletion.slide_x.size(); k++) {
            // The lists are parallel: index k of slide_x, slide_y, image and counting describes
            // one tile, with 58 px cells. Example: row 2 gives fromY = 6*58+109 = 457. With
            // counting 1, the target is toY = 457-87 = 370.
            float fromY = (8 - Draw_matching_deletion.slide_x.get(k)) * 58 + 80 + 29;
            // slide_y holds the column: column 3 gives toX = 3*58+8 = 182.
            float toX = Draw_matching_deletion.slide_y.get(k) * 58 + 8;
            float toY = fromY - (Draw_matching_deletion.counting.get(k) * 58 + 29);

            // Each finished move appends 1 to finishedMoves, so its size counts completed
            // animations.
            Draw_matching_deletion.image.get(k).addAction(new SequenceAction(
                    Actions.moveTo(toX, toY, 0.1f, Interpolation.bounceOut),
                    new RunnableAction() {
                        @Override
                        public void run() {

                               finishedMoves.add(1f);
                        }
                    }
            ));

            // Grid rows grow downward, so a tile dropping counting rows moves to a larger row
            // index and leaves 0 behind. Example: row 2 with counting 1 copies into row 3 and
            // zeroes row 2; a count of 0 leaves the grid untouched.
            if (Draw_matching_deletion.counting.get(k) > 0) {
                LevelMatrix.Level_Array[Draw_matching_deletion.slide_x.get(k)+Draw_matching_deletion.counting.get(k)][Draw_matching_deletion.slide_y.get(k)] = LevelMatrix.Level_Array[Draw_matching_deletion.slide_x.get(k)][Draw_matching_deletion.slide_y.get(k)];
                LevelMatrix.Level_Array[Draw_matching_deletion.slide_x.get(k)][Draw_matching_deletion.slide_y.get(k)] = 0;
            }
        }
        // Emptying the lists readies them for the next match; the animations keep running because
        // each actor already holds its action.
        Draw_matching_deletion.slide_x.clear();
        Draw_matching_deletion.slide_y.clear();
        Draw_matching_deletion.image.clear();
        Draw_matching_deletion.counting.clear();
        Draw_matching_deletion.position.clear();
        sld =true;
        gameplay.chk_sld =false;
    }

    /**
     * For each new tile, filling_y is the column and Values_count the 1-based target row.
     */
    public static void filling_sliding() {


            moveCount = Draw_matching_deletion.filling_y.size();

            for (int s = 0; s < Draw_matching_deletion.filling_y.size(); s++) {

                int col = Draw_matching_deletion.filling_y.get(s);
                // Converts Values_count to the 0-based grid row.
                int row = Draw_matching_deletion.Values_count.get(s) - 1;
                // New tiles start at y=600 above the board and fall to 600 - Values_count*58.
                // Example: column 4 with Values_count 2 starts at (240, 600) and lands at y=484.
                Draw_matching_deletion.filling_image.get(s).setBounds(col * 58 + 8, 600, Constants.CUBE_SIZE, Constants.CUBE_SIZE);
                float toX = Draw_matching_deletion.filling_y.get(s) * 58 + 8;
                float toY = 600 - Draw_matching_deletion.Values_count.get(s) * 58;

                Draw_matching_deletion.filling_image.get(s).addAction(new SequenceAction(
                        Actions.moveTo(toX, toY, 0.1f, Interpolation.bounceOut),new RunnableAction() {
                    @Override
                   public void run() {

                        finishedMoves.add(1f);
                    }
                }));

                // Adding the image to gameplay.stage is what makes it render and run its action.
                gameplay.stage.addActor(Draw_matching_deletion.filling_image.get(s));
                // The grid gets the new value at once, before the drop animation has finished.
                LevelMatrix.Level_Array[row][col] = Draw_matching_deletion.Values.get(s);

            }


            sld =true;
            gameplay.chk_sld=true;

            if(Draw_matching_deletion.balssmatched) {
                Draw_matching_deletion.balssmatched=false;
            }

            // targetupdate runs after the grid holds the new values and before the fill lists are
            // cleared.
            Draw_matching_deletion.targetupdate();
            Draw_matching_deletion.filling_image.clear();
            Draw_matching_deletion.filling_y.clear();
            Draw_matching_deletion.Values.clear();
            Draw_matching_deletion.Values_count.clear();
            finishedMoves.clear();



    }


}
