/*
 * Splits the game world into a grid of cells once init is called; until then every field reads 0.
 */
package framework.manager;

import framework.Game;

@Deprecated
public class CollisionManager {

    private CollisionManager(){}

    public static int CELL_WIDTH;
    public static int CELL_HEIGHT;
    public static int CELLS_IN_ROW;
    public static int CELLS_IN_COL;
    public static int CELLS_QUANT;

    public static void init(int cellWidth, int cellHeight) {
        CELL_WIDTH = cellWidth;
        CELL_HEIGHT = cellHeight;

        // The ceiling keeps partial cells; for example, a world width of 100 with cells of 30
        // gives ceil(3.33), which is 4.
        CELLS_IN_ROW = (int) Math.ceil((float) Game.WORLD_WIDTH / CELL_WIDTH);
        CELLS_IN_COL = (int) Math.ceil((float) Game.WORLD_HEIGHT / CELL_HEIGHT);
        CELLS_QUANT = CELLS_IN_COL * CELLS_IN_ROW;
    }
}
