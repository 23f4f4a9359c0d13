/*
 * Spawns SimpleHeart objects with random motion; their spawn delay window comes from the current
 * hearts-quantity difficulty rather than from delays the caller gives.
 */
package ru.sh.factory;

import framework.Game;
import framework.group.DynamicScreenObjectsGroup;
import framework.object.screen.DynamicScreenObject;

import ru.sh.info.common.DifficultyInfo;
import ru.sh.objects.heart.simple.SimpleHeart;

public class SimpleHeartFactory extends HeartFactory {

    private static final float MIN_DELAY = 1;
    private static final float MAX_DELAY = 20;

    public SimpleHeartFactory(DynamicScreenObjectsGroup screenObjectsGroup) {
        // The zero delays passed here are overwritten by updateDifficulty right after.
        super(screenObjectsGroup, 0, 0, 0, SimpleHeart.MAX_AMPLITUDE, Game.WORLD_HEIGHT / 4, Game.WORLD_HEIGHT * 3 / 4, 1, 8, 70.0f, 250.0f);

        updateDifficulty();
    }

    private void updateDifficulty() {
        minDelay = MIN_DELAY;
        // Higher difficulty narrows the window: at difficulty 0 the max is 21, at 0.5 it is 11,
        // and at 1 it equals the min of 1.
        maxDelay = MAX_DELAY * (1 - DifficultyInfo.getInstance().getHeartsQuantDifficulty()) + MIN_DELAY;
        // This call comes after both bounds are set, so the base factory's timing uses the new
        // values.
        initTimeForCreation();
    }

    @Override
    protected DynamicScreenObject createNewObject() {
        return new SimpleHeart(getRandomAmplitude(), getRandomY0(), getRandomTwoTPerScreen(), getRandomDirection(), getRandomVx());
    }
}
