package com.garmerex.blast.cubepop.toycrush;

/**
 * Level data and the loaded level's settings, read by the screens and the board logic as static
 * state. Board cells: 0 free (filled with a random piece 1..4 when play starts), 1..4 pieces, 5 ice,
 * 6 wood, 7 and 8 blasters, 9 cracked ice. Row 0 is the top row.
 */
public class LevelMatrix {

    public static int[][] Level_Array = new int[9][8];
    /**
     * Red, green, blue and cyan pieces and ice cells to clear; 0 means not a target. count is how
     * many of the five are not 0.
     */
    public static int taget_1, taget_2, taget_3, taget_4, taget_5, count;
    public static long score_pont;
    public static boolean move, timer, score;
    public static int move_pont, timeno;

    /**
     * One row per level: moves, seconds, score to reach, the five targets, and the layout below.
     * A level with neither moves nor seconds is a score level when it has a score to reach, and is
     * cleared by its targets alone otherwise. Cyan is a target alone or with blue, green and blue,
     * or all three other colours, the sets whose HUD icon GameObjectMovement finds.
     */
    private static final int[][] DATA = {
            //moves, seconds, score, red, green, blue, cyan, ice, layout
            {20, 0, 0, 10, 0, 0, 0, 0, 0},
            {20, 0, 0, 10, 10, 0, 0, 0, 0},
            {0, 60, 0, 0, 0, 15, 0, 0, 0},
            {25, 0, 0, 12, 12, 12, 0, 0, 1},
            {0, 0, 1500, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 15, 15, 0, 0},
            {25, 0, 0, 12, 0, 0, 0, 4, 3},
            {0, 90, 900, 0, 0, 0, 0, 0, 0},
            {30, 0, 0, 10, 10, 10, 10, 0, 0},
            {25, 0, 1500, 0, 0, 0, 0, 0, 1},
            {0, 90, 0, 0, 0, 10, 10, 4, 2},
            {30, 0, 0, 10, 10, 0, 0, 0, 1},
    };

    private static final int[][][] LAYOUTS = {
            {
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
            },
            {
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 6, 6, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
            },
            {
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 5, 5, 5, 5, 0, 0},
            },
            {
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 6, 6, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 0, 0},
                    {5, 5, 0, 0, 0, 0, 5, 5},
            },
    };

    /**
     * Loads level (1-based): its settings, and a fresh copy of its layout into Level_Array, which
     * the game then writes into.
     */
    public static void Level(int level) {
        int[] data = DATA[level - 1];
        move_pont = data[0];
        timeno = data[1];
        score_pont = data[2];
        taget_1 = data[3];
        taget_2 = data[4];
        taget_3 = data[5];
        taget_4 = data[6];
        taget_5 = data[7];
        move = move_pont > 0;
        timer = timeno > 0;
        score = !move && !timer && score_pont > 0;
        count = 0;
        for (int i = 3; i <= 7; i++) {
            if (data[i] != 0) {
                count++;
            }
        }
        for (int row = 0; row < 9; row++) {
            Level_Array[row] = LAYOUTS[data[8]][row].clone();
        }
    }

    /**
     * Clears what Level set, when a level is left.
     */
    public static void resetVars() {
        taget_1 = taget_2 = taget_3 = taget_4 = taget_5 = count = 0;
        score_pont = 0;
        move = timer = score = false;
        move_pont = timeno = 0;
        Level_Array = new int[9][8];
    }
}
