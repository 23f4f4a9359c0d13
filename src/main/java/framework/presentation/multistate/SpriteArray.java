package framework.presentation.multistate;

import framework.helper.TypeHelper;
import framework.manager.TextureManager;
import framework.presentation.AbstractPresentation;
import framework.presentation.sprite.Sprite;
import framework.presentation.sprite.TextureRegion;

/**
 * MultistatePresentation, that uses {@link Sprite} instead of Presentation.
 */
public class SpriteArray extends MultistatePresentation {

    public SpriteArray(Sprite[] sprites) {
        super(sprites);
    }

    public Sprite getSpriteAt(int index) {
        // The cast holds because the constructor only accepts Sprite[].
        return (Sprite) states[index];
    }

    public Sprite[] getSpritesAt(int fromIndex, int toIndex) {
        // Both indices are inclusive. For example, 2 to 4 returns 3 sprites.
        Sprite[] result = new Sprite[toIndex - fromIndex + 1];
        for (int i = fromIndex; i <= toIndex; ++i) {
            result[i - fromIndex] = (Sprite) states[i];
        }

        return result;
    }

    /**
     * Splits the texture into regions.
     * Note, that all regions have the same size, defined by spriteWidth and spriteHeight.
     * @param quantsByRow Amount of regions in each row. Note, that total amount of regions may be smaller, than area of texture.
     *                    For example, texture = 30x20, spriteWidth = spriteHeight = 10. There may be fewer than 6 regions.
     */
    public static TextureRegion[] splitIntoRegions(String mapName, float spriteWidth, float spriteHeight, Object... quantsByRow){
        // The first pass only sizes the result array. The second pass fills it row by row.
        int resultArrayLength = 0;
        for (int i = 0; i < quantsByRow.length; i++){
            resultArrayLength += TypeHelper.objToInt(quantsByRow[i]);
        }

        TextureRegion[] resultArray = new TextureRegion[resultArrayLength];
        int currentIndex = 0;
        for (int i = 0; i < quantsByRow.length; i++){
            int value = TypeHelper.objToInt(quantsByRow[i]);
            for (int j = 0; j < value; ++j){
                // Row i, column j. For example, with 10x10 regions, row 1 column 2 spans (20,10)
                // to (30,20). Each row starts at x = 0, and nothing checks the regions against the
                // texture size.
                resultArray[currentIndex] = new TextureRegion(TextureManager.getTexture(mapName), j * spriteWidth,
                        i * spriteHeight, (j + 1) * spriteWidth, (i + 1) * spriteHeight);
                ++currentIndex;
            }
        }

        return resultArray;
    }

    @Override
    public AbstractPresentation copy() {
        // Rebuilds a Sprite array from the states; the copy starts at state 0.
        return new SpriteArray(TypeHelper.convertArray(states, Sprite.class));
    }
}
