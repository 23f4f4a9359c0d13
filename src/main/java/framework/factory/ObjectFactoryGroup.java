/*
 * Keeps factories in a hash set and passes each tick's elapsed time to every one of them.
 */
package framework.factory;

import framework.object.screen.ScreenObject;

import java.util.HashSet;
import java.util.Set;

public abstract class ObjectFactoryGroup<T extends ObjectFactory<? extends ScreenObject>> {

    /**
     * Because this is a set, a factory added twice is kept once, and the order of ticks is
     * unspecified.
     */
    private Set<T> factories = new HashSet<T>();

    public ObjectFactoryGroup(T[] factoriesArray) {
        for(T factory: factoriesArray) {
            factories.add(factory);
        }
    }

    public void add(T factory) {
        factories.add(factory);
    }

    public void createObjects(float deltaTime) {
        for(T factory: factories) {
            factory.createObject(deltaTime);
        }
    }
}
