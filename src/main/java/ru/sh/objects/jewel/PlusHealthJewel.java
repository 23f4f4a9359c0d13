/*
 * Healing jewel that adds one health; collecting it shows a health notification and plays a sound
 * before the base onGet marks it dead.
 */
package ru.sh.objects.jewel;

import framework.Game;
import framework.info.ObjectInfo;
import framework.manager.SoundManager;

import ru.sh.SHGame;
import ru.sh.info.HealthInfo;
import ru.sh.notification.HealthJewelNotification;

public class PlusHealthJewel extends Jewel {
    public PlusHealthJewel(float x) {
        super(x);
    }

    @Override
    protected String getPresentationName() {
        return "goodJewelRotated";
    }

    /**
     * The info must be a HealthInfo, or the cast throws.
     */
    @Override
    public void changeInfo(ObjectInfo info) {
        ((HealthInfo)info).upHealth(1);
    }

    @Override
    public void onGet() {
        ((SHGame) Game.getInstance()).addGameScreenNotification(new HealthJewelNotification());
        SoundManager.play("healthJewelGetted");
        super.onGet();
    }
}
