/*
 * Spawns Barier enemies into the given group at intervals the base factory picks between the two
 * delays, each at a random x across the world width.
 */
package ru.sh.factory;

import framework.Game;
import framework.factory.DynamicObjectFactory;
import framework.group.DynamicScreenObjectsGroup;
import framework.helper.MathHelper;
import framework.object.screen.DynamicScreenObject;

import ru.sh.objects.enemy.Barier;

public class EnemyFactory extends DynamicObjectFactory {

    public EnemyFactory(DynamicScreenObjectsGroup screenObjectsGroup, float minDelay, float maxDelay) {
        super(screenObjectsGroup, minDelay, maxDelay);
    }

    @Override
    protected DynamicScreenObject createNewObject() {
        // Every enemy starts at one and a half times the world height, with a fixed 100 by 100
        // size.
        return new Barier(MathHelper.getRandomFloat(0, Game.WORLD_WIDTH), Game.WORLD_HEIGHT * 1.5f, 100, 100);
    }
}
