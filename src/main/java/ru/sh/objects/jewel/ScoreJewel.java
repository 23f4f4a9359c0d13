/*
 * Jewel worth 250 points on a GameScoresInfo; collecting it shows a score notification and plays a
 * sound, then the base onGet marks it dead.
 */
package ru.sh.objects.jewel;

import framework.Game;
import framework.info.ObjectInfo;
import framework.manager.SoundManager;

import ru.sh.SHGame;
import ru.sh.info.GameScoresInfo;
import ru.sh.notification.ScoreJewelNotification;

public class ScoreJewel extends Jewel {
    private static final int SCORE_FOR_GETTING = 250;

    public ScoreJewel(float x) {
        super(x);
    }

    @Override
    protected String getPresentationName() {
        return "needJewelScaled";
    }

    /**
     * Only a GameScoresInfo is accepted; any other info type fails the cast.
     */
    @Override
    public void changeInfo(ObjectInfo info) {
        ((GameScoresInfo)info).upScore(SCORE_FOR_GETTING);
    }

    @Override
    public void onGet() {
        ((SHGame) Game.getInstance()).addGameScreenNotification(new ScoreJewelNotification());
        SoundManager.play("scoreJewelGetted");
        super.onGet();
    }
}
