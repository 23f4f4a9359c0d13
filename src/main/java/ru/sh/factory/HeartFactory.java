/*
 * Base for heart spawners: it holds a min/max pair for each motion parameter a heart needs and
 * draws a random value from each pair through MathHelper. Subclasses pass their bounds to the
 * constructor, then feed the getter results into their own heart's constructor inside
 * createNewObject. The delay bounds go to DynamicObjectFactory, which handles spawn timing.
 */
package ru.sh.factory;

import framework.factory.DynamicObjectFactory;
import framework.group.DynamicScreenObjectsGroup;
import framework.helper.MathHelper;

import ru.sh.objects.heart.Heart;

public abstract class HeartFactory extends DynamicObjectFactory {

    /**
     * Each min/max pair bounds one random getter below; they are set once in the constructor and
     * stay protected, so a subclass can retune them.
     */
    protected float minAmplitude;
    protected float maxAmplitude;
    protected float minY0;
    protected float maxY0;
    /**
     * These are drawn with getRandomInt instead of getRandomFloat, so the heart receives a whole
     * count.
     */
    protected int minTwoTPerScreen;
    protected int maxTwoTPerScreen;
    protected float minVx;
    protected float maxVx;

    public HeartFactory(DynamicScreenObjectsGroup screenObjectsGroup,
                        float minDelay, float maxDelay,
                        float minAmplitude, float maxAmplitude,
                        float minY0, float maxY0,
                        int minTwoTPerScreen, int maxTwoTPerScreen,
                        float minVx, float maxVx) {
        // Only the two delays go to the base factory; the other eight bounds are kept here for the
        // random getters.
        super(screenObjectsGroup, minDelay, maxDelay);
        this.minAmplitude = minAmplitude;
        this.maxAmplitude = maxAmplitude;
        this.minY0 = minY0;
        this.maxY0 = maxY0;
        this.minTwoTPerScreen = minTwoTPerScreen;
        this.maxTwoTPerScreen = maxTwoTPerScreen;
        this.minVx = minVx;
        this.maxVx = maxVx;
    }

    protected float getRandomAmplitude() {
        return MathHelper.getRandomFloat(minAmplitude, maxAmplitude);
    }

    protected float getRandomY0() {
        return MathHelper.getRandomFloat(minY0, maxY0);
    }

    protected int getRandomTwoTPerScreen() {
        return MathHelper.getRandomInt(minTwoTPerScreen, maxTwoTPerScreen);
    }

    // Either direction, chosen with equal chance
    protected int getRandomDirection() {
        return MathHelper.getRandom().nextBoolean() ? Heart.LEFT_TO_RIGHT : Heart.RIGHT_TO_LEFT;
    }

    protected float getRandomVx() {
        return MathHelper.getRandomFloat(minVx, maxVx);
    }
}
