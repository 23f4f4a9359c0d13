/*
 * Spawns objects on a random timer: a countdown drawn between minDelay and maxDelay shrinks each
 * tick, and when it falls below zero a subclass builds an object that is added to the group.
 */
package framework.factory;

import framework.group.ScreenObjectsGroup;
import framework.helper.MathHelper;
import framework.object.screen.ScreenObject;

public abstract class ObjectFactory<T extends ScreenObject> {

    protected float timeBeforeCreation;
    protected float minDelay;
    protected float maxDelay;
    protected ScreenObjectsGroup<T> group;

    public ObjectFactory(ScreenObjectsGroup<T> group, float minDelay, float maxDelay) {
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.group = group;
        initTimeForCreation();
    }

    protected void initTimeForCreation() {
        timeBeforeCreation = MathHelper.getRandomFloat(minDelay, maxDelay);
    }

    /**
     * At most one object is made per call; with 0.5 left and a delta of 0.7, the -0.2 remainder is
     * dropped and a new delay is drawn.
     */
    public void createObject(float deltaTime) {
        timeBeforeCreation -= deltaTime;
        if (timeBeforeCreation < 0) {
            group.add(createNewObject());
            initTimeForCreation();
        }
    }

    protected abstract T createNewObject();

}
