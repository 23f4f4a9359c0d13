/*
 * Fixes the slot-array group's element type to static screen objects, adding no behavior.
 */
package framework.group;

import framework.object.screen.StaticScreenObject;

public class StaticScreenObjectsGroup extends ScreenObjectsGroup<StaticScreenObject> {

    public StaticScreenObjectsGroup(StaticScreenObject[] screenObjects) {
        super(screenObjects);
    }

}
