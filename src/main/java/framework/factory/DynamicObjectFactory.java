/*
 * Narrows the timed factory to dynamic screen objects; each spawned object goes into the given
 * dynamic objects group.
 */
package framework.factory;

import framework.group.DynamicScreenObjectsGroup;
import framework.object.screen.DynamicScreenObject;

public abstract class DynamicObjectFactory extends ObjectFactory<DynamicScreenObject> {

    public DynamicObjectFactory(DynamicScreenObjectsGroup group, float minDelay, float maxDelay) {
        super(group, minDelay, maxDelay);
    }

}
