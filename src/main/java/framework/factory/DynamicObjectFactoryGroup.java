/*
 * Holds a set of dynamic object factories and ticks them together.
 */
package framework.factory;

public class DynamicObjectFactoryGroup extends ObjectFactoryGroup<DynamicObjectFactory> {

    public DynamicObjectFactoryGroup(DynamicObjectFactory[] factoriesArray) {
        super(factoriesArray);
    }

}
