/*
 * Collects the current level's goals from LevelMatrix into static fields that ReadyDialog reads:
 * the score goal as an int, and parallel lists of target icons and counts. Callers run
 * getTrgetScore and getTextureList before reading, because the fields keep their last contents
 * until refilled.
 */
package gameUi;

import com.badlogic.gdx.graphics.Texture;
import com.garmerex.blast.cubepop.toycrush.LevelMatrix;

import java.util.ArrayList;

import utils.AssetsManager;

public class Ready_Panel {
    /**
     * Score goal, read by ReadyDialog when the level has no targets.
     */
    static int score ;
    /**
     * Both lists are static and shared; each getTextureList call clears and refills them.
     */
    public static ArrayList<Texture> targetTexture = new ArrayList<Texture>();
    public static ArrayList<Integer> targetValue = new ArrayList<Integer>();

   public static void getTrgetScore(){
        // The int cast drops any fractional part.
        score=(int)LevelMatrix.score_pont;
    }
    /**
     * Lists the loaded level's targets in order 1 to 5, skipping zero counts. Index i of targetValue
     * therefore always pairs with index i of targetTexture.
     */
    public static  ArrayList<Texture> getTextureList(){
        // Clearing first keeps targets from a previous level out of the lists.
        targetTexture.clear();
        targetValue.clear();

        if (LevelMatrix.taget_1 != 0) {
            targetTexture.add(AssetsManager.obj1Texture);
            targetValue.add(LevelMatrix.taget_1);
        }
        if (LevelMatrix.taget_2 != 0) {
            targetTexture.add(AssetsManager.obj2Texture);
            targetValue.add(LevelMatrix.taget_2);
        }
        if (LevelMatrix.taget_3 != 0) {
            targetTexture.add(AssetsManager.obj3Texture);
            targetValue.add(LevelMatrix.taget_3);
        }
        if (LevelMatrix.taget_4 != 0) {
            targetTexture.add(AssetsManager.obj4Texture);
            targetValue.add(LevelMatrix.taget_4);
        }
        if (LevelMatrix.taget_5 != 0) {
            targetTexture.add(AssetsManager.obj5Texture);
            targetValue.add(LevelMatrix.taget_5);
        }

        // Returns the shared field itself, so callers see later refills.
        return targetTexture;
    }

}
