/*
 * Fixes the slot-array group's element type to bind screen objects, adding no behavior.
 */
package framework.group;

import framework.object.screen.BindScreenObject;

public class BindScreenObjectsGroup extends ScreenObjectsGroup<BindScreenObject> {

    public BindScreenObjectsGroup(BindScreenObject[] screenObjects) {
        super(screenObjects);
    }

}
