/*
 * Manages live hearts plus two inner groups for their dying animations and score popups. When a
 * dead heart is found, its death reason decides what follows: any death except leaving the screen
 * adds a dying heart. A hero hit adds score and a score object. A simple heart leaving the screen
 * counts as lost, and a bonus heart hit by the hero passes its bonus to the bonus group.
 */
package ru.sh.group;

import framework.group.DynamicScreenObjectsGroup;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.GameScoresInfo;
import ru.sh.info.LostHeartsInfo;
import ru.sh.objects.heart.BonusHeart;
import ru.sh.objects.heart.DyingHeart;
import ru.sh.objects.heart.Heart;
import ru.sh.objects.heart.ScoresObject;
import ru.sh.objects.heart.simple.SimpleHeart;

public class HeartsGroup extends DynamicScreenObjectsGroup {

    /**
     * Both inner groups are created here, so they are updated and drawn only through this group.
     */
    private DynamicScreenObjectsGroup dyingHeartsGroup;
    private DynamicScreenObjectsGroup scoreObjectsGroup;
    private GameScoresInfo scoreInfo;
    private LostHeartsInfo lostHeartsInfo;
    private BonusGroup bonusGroup;

    public HeartsGroup(Heart[] heartsArray, DyingHeart[] dyingHeartsArray, ScoresObject[] scoreObjectsArray, GameScoresInfo scoreInfo,
                       LostHeartsInfo lostHeartsInfo, BonusGroup bonusGroup) {
        super(heartsArray);
        this.dyingHeartsGroup = new DynamicScreenObjectsGroup(dyingHeartsArray);
        this.scoreObjectsGroup = new DynamicScreenObjectsGroup(scoreObjectsArray);
        this.scoreInfo = scoreInfo;
        this.lostHeartsInfo = lostHeartsInfo;
        this.bonusGroup = bonusGroup;
    }

    @Override
    protected void onDeadObjectFound(int deadObjectIndex) {
        final Heart deadHeart = (Heart) screenObjects[deadObjectIndex];
        final Heart.WhyDead whyDead = deadHeart.getWhyDead();

        // A heart that leaves the screen vanishes without a dying animation.
        if (whyDead != Heart.WhyDead.OUT_SCREEN) {
            dyingHeartsGroup.add(deadHeart.getDyingHeart());
        }

        if (whyDead == Heart.WhyDead.HERO_HIT) {
            scoreInfo.upScore(deadHeart.getScore());
            scoreObjectsGroup.add(deadHeart.getScoreObject());
        }

        // Only simple hearts count toward lost hearts; other kinds leave the screen with no
        // penalty.
        if (deadHeart instanceof SimpleHeart) {
            switch (whyDead) {
                case OUT_SCREEN:
                    lostHeartsInfo.addLostHeart();
                    break;
            }
        }

        if (deadHeart instanceof BonusHeart) {
            switch (whyDead) {
                case HERO_HIT:
                    bonusGroup.add(((BonusHeart) deadHeart).getBonus());
                    break;
            }
        }

        // This runs after the routing above, so the heart is still read from its slot before the
        // base handling.
        super.onDeadObjectFound(deadObjectIndex);
    }

    @Override
    public void update(float deltaTime) {
        // The inner groups advance before the live hearts on every frame.
        dyingHeartsGroup.update(deltaTime);
        scoreObjectsGroup.update(deltaTime);
        super.update(deltaTime);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // Dying hearts and scores are drawn before live hearts, so the later-drawn live hearts
        // appear over them.
        dyingHeartsGroup.draw(gl, deltaTime);
        scoreObjectsGroup.draw(gl, deltaTime);
        super.draw(gl, deltaTime);
    }
}
