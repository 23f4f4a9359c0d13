/*
 * Harmful jewel that costs one health; collecting it shows a minus-health notification, plays a
 * sound and vibrates the device, then the base onGet marks it dead.
 */
package ru.sh.objects.jewel;

import framework.Game;
import framework.info.ObjectInfo;
import framework.info.SystemInfo;
import framework.manager.SoundManager;

import ru.sh.SHGame;
import ru.sh.info.HealthInfo;
import ru.sh.notification.MinusHealtNotification;

public class MinusHealthJewel extends Jewel {
    private static final int VIBRATE_TIME = 100;
    private static final int DOWN_HEALTH_VALUE = 1;

    public MinusHealthJewel(float x) {
        super(x);
    }

    @Override
    protected String getPresentationName() {
        return "badJewelAlpha";
    }

    /**
     * The caller must pass a HealthInfo, or the cast throws; each call removes exactly one health.
     */
    @Override
    public void changeInfo(ObjectInfo info) {
        ((HealthInfo)info).downHealth(DOWN_HEALTH_VALUE);
    }

    @Override
    public void onGet() {
        ((SHGame) Game.getInstance()).addGameScreenNotification(new MinusHealtNotification());
        SoundManager.play("badJewelGetted");
        SystemInfo.vibrate(VIBRATE_TIME);
        super.onGet();
    }
}
