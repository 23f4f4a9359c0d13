/*
 * Extends the slot-array group with per-tick updates: each occupied slot is updated, then emptied
 * if its object reports that it is no longer alive.
 */
package framework.group;

import framework.object.Updateable;
import framework.object.screen.DynamicScreenObject;

public class DynamicScreenObjectsGroup extends ScreenObjectsGroup<DynamicScreenObject> implements Updateable {

    public DynamicScreenObjectsGroup(DynamicScreenObject[] screenObjects) {
        super(screenObjects);
    }

    @Override
    public void update(float deltaTime) { // TODO change delta time ??
        for (int i = 0; i < capacity; i++) {
            if (screenObjects[i] != null) {
                updateObject(i, deltaTime);

                // The check runs after the update, so an object that dies during this tick is
                // removed in the same pass.
                if (!screenObjects[i].isAlive()) {
                    onDeadObjectFound(i);
                }
            }
        }
    }

    /**
     * Setting the slot to null frees it for the next add call.
     */
    protected void onDeadObjectFound(int deadObjectIndex) {
        screenObjects[deadObjectIndex] = null;     // TODO normal delete?
    }

    protected void updateObject(int updateableObjectIndex, float deltaTime) {
        screenObjects[updateableObjectIndex].update(deltaTime);
    }

}
