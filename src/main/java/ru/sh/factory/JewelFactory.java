/*
 * Spawns one of three jewel kinds at a random x position, choosing the kind by a random index that
 * is matched against the Jewel type constants.
 */
package ru.sh.factory;

import android.util.Log;

import framework.Game;
import framework.factory.DynamicObjectFactory;
import framework.group.DynamicScreenObjectsGroup;
import framework.helper.MathHelper;
import framework.object.screen.DynamicScreenObject;

import ru.sh.objects.jewel.Jewel;
import ru.sh.objects.jewel.MinusHealthJewel;
import ru.sh.objects.jewel.PlusHealthJewel;
import ru.sh.objects.jewel.ScoreJewel;

public class JewelFactory extends DynamicObjectFactory {

    public JewelFactory(DynamicScreenObjectsGroup screenObjectsGroup, float minDelay, float maxDely) {
        super(screenObjectsGroup, minDelay, maxDely);
    }

    @Override
    protected DynamicScreenObject createNewObject() {
        // The index is 0, 1 or 2, and it yields a jewel only when it equals one of the three Jewel
        // type constants.
        int randomJewel = MathHelper.getRandom().nextInt(3);
        // nextInt gives a whole number in [0, WORLD_WIDTH), which is then widened to float for the
        // jewel constructors.
        final float xRandomPosition = MathHelper.getRandom().nextInt(Game.WORLD_WIDTH);
        Jewel newJewel = null;
        switch (randomJewel) {
            case Jewel.GOOD_TYPE:
                newJewel = new PlusHealthJewel(xRandomPosition);
                break;
            case Jewel.BAD_TYPE:
                newJewel = new MinusHealthJewel(xRandomPosition);
                break;
            case Jewel.NEED_TYPE:
                newJewel = new ScoreJewel(xRandomPosition);
                break;
            // This branch is reached when the index matches no constant; the method then returns
            // null after logging.
            default:
                Log.e("sh", "Error creating jewel");
                break;
        }

        return newJewel;

    }
}
