/*
 * Spawns StoneHeart objects at intervals between the given delays, each with random motion drawn
 * from the shared heart ranges.
 */
package ru.sh.factory;

import framework.Game;
import framework.group.DynamicScreenObjectsGroup;
import framework.object.screen.DynamicScreenObject;

import ru.sh.objects.heart.stone.StoneHeart;

public class StoneHeartFactory extends HeartFactory {

    public StoneHeartFactory(DynamicScreenObjectsGroup screenObjectsGroup, float minDelay, float maxDelay) {
        // Amplitude runs from a quarter to half the world height, the baseline from 0 to the world
        // height, the per-screen count from 4 to 8, and speed from 100 to 200.
        super(screenObjectsGroup, minDelay, maxDelay, Game.WORLD_HEIGHT / 4, Game.WORLD_HEIGHT / 2, 0, Game.WORLD_HEIGHT, 4, 8, 100, 200);
    }

    @Override
    protected DynamicScreenObject createNewObject() {
        return new StoneHeart(getRandomAmplitude(), getRandomY0(), getRandomTwoTPerScreen(), getRandomDirection(), getRandomVx());
    }
}
