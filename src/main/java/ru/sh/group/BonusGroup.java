/*
 * Holds active bonus objects together with the BonusInfo effect state. Each update advances the
 * effects first and then updates the objects. A bonus that dies because the hero picked it up
 * reactivates its effect type before the base group handles it.
 */
package ru.sh.group;

import framework.group.DynamicScreenObjectsGroup;

import ru.sh.info.BonusInfo;
import ru.sh.objects.bonus.Bonus;

public class BonusGroup extends DynamicScreenObjectsGroup {

    private final BonusInfo bonusInfo = new BonusInfo();

    public BonusGroup(Bonus[] screenObjectsArray) {
        super(screenObjectsArray);
    }

    public BonusInfo getBonusInfo() {
        return bonusInfo;
    }

    @Override
    public void update(float deltaTime) {
        bonusInfo.updateEffects(deltaTime);
        super.update(deltaTime);
    }

    @Override
    protected void onDeadObjectFound(final int deadObjectIndex) {
        final Bonus deadBonus = (Bonus) screenObjects[deadObjectIndex];
        // A bonus that dies for any other reason is dropped without granting an effect.
        if (deadBonus.whyDead() == Bonus.WhyDead.HERO_GET) {
            bonusInfo.reActivateEffects(deadBonus.getEffectType());
        }
        super.onDeadObjectFound(deadObjectIndex);
    }
}
