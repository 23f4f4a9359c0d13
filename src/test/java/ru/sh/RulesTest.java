/*
 * Checks game rules, mostly on objects built directly outside the screens: hits, kills and lost
 * hearts in HeartsGroup, bonus effects and how long they last, and health and score limits. It
 * also covers the local top seven, camera clamping, and animation frames, alpha, scale and
 * rotation. Bonus effect values and the camera position are statics, so tests set them back where
 * later tests would see them.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import framework.Game;
import framework.GameCamera;
import framework.group.ScreenObjectsGroup;
import framework.manager.PresentationManager;
import framework.presentation.animation.AlphaAnimation;
import framework.presentation.animation.Animation;
import framework.presentation.animation.RotatedAnimation;
import framework.presentation.animation.ScaledAnimation;
import framework.presentation.animation.SimpleAnimation;
import framework.presentation.multistate.PresentationArray;
import framework.presentation.multistate.SpriteArray;
import framework.presentation.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

import ru.sh.device.Device;
import ru.sh.device.GLStandIn;
import ru.sh.group.BonusGroup;
import ru.sh.group.HeartsGroup;
import ru.sh.info.BonusInfo;
import ru.sh.info.GameScoresInfo;
import ru.sh.info.HealthInfo;
import ru.sh.info.LostHeartsInfo;
import ru.sh.info.common.LocalScoresInfo;
import ru.sh.objects.bonus.ArrowBonus;
import ru.sh.objects.bonus.ArrowBonusEffect;
import ru.sh.objects.bonus.Bonus;
import ru.sh.objects.bonus.FlyBonus;
import ru.sh.objects.bonus.FlyBonusEffect;
import ru.sh.objects.bonus.ScoreBonus;
import ru.sh.objects.bonus.ScoreBonusEffect;
import ru.sh.objects.bullet.SimpleBullet;
import ru.sh.objects.enemy.Barier;
import ru.sh.objects.heart.DyingHeart;
import ru.sh.objects.heart.Heart;
import ru.sh.objects.heart.ScoresObject;
import ru.sh.objects.heart.ice.IceHeart;
import ru.sh.objects.heart.simple.SimpleHeart;
import ru.sh.objects.heart.stone.StoneHeart;
import ru.sh.objects.hero.Hero;
import ru.sh.objects.jewel.MinusHealthJewel;
import ru.sh.objects.jewel.PlusHealthJewel;
import ru.sh.objects.jewel.ScoreJewel;
import ru.sh.screen.SHGameScreen;

/** The rules the play rests on, in a started game. */
public class RulesTest extends DeviceTest {

	@Test
	public void hitsKillHeartsAndEscapedSimpleHeartsAreLost() {
		GameScoresInfo score = new GameScoresInfo();
		LostHeartsInfo lost = new LostHeartsInfo();
		BonusGroup bonuses = new BonusGroup(new Bonus[3]);
		HeartsGroup hearts = new HeartsGroup(new Heart[5], new DyingHeart[5], new ScoresObject[5], score, lost, bonuses);

		// tryToHit on its own kills both the heart and the bullet before the heart belongs to any
		// group.
		SimpleHeart simple = new SimpleHeart(100, 600, 2, Heart.LEFT_TO_RIGHT, 125);
		SimpleBullet bullet = new SimpleBullet(-50, 600, 0);
		bullet.tryToHit(simple);
		assertFalse(simple.isAlive());
		assertFalse(bullet.isAlive());
		assertEquals(Heart.WhyDead.HERO_HIT, simple.getWhyDead());
		// Adding the already dead heart and updating once removes it. Its score goes to the score
		// info, and one dying heart and one scores object are made.
		hearts.add(simple);
		hearts.update(0);
		assertEquals(simple.getScore(), score.getScore());
		assertEquals(1, Device.count(Device.field(hearts, "dyingHeartsGroup")));
		assertEquals(1, Device.count(Device.field(hearts, "scoreObjectsGroup")));

		StoneHeart stone = new StoneHeart(100, 600, 2, Heart.LEFT_TO_RIGHT, 100);
		// A stone heart takes three hits; after two it is still alive.
		stone.onHit(bullet);
		stone.onHit(bullet);
		assertTrue(stone.isAlive());
		stone.onHit(bullet);
		// Its death adds 1000 to the score and puts an arrow bonus in the first slot of the bonus
		// group.
		hearts.add(stone);
		hearts.update(0);
		assertEquals(simple.getScore() + 1000, score.getScore());
		assertTrue(((ScreenObjectsGroup<?>) bonuses).getArray()[0] instanceof ArrowBonus);

		hearts.add(new SimpleHeart(100, 600, 2, Heart.RIGHT_TO_LEFT, 100));
		hearts.add(new IceHeart(100, 600, 4, Heart.RIGHT_TO_LEFT, 100));
		// After 30 seconds both right-to-left hearts are gone and neither adds score, but only one
		// counts as lost.
		hearts.update(30);
		assertEquals(1, lost.getLostHearts());
		assertEquals(0, Device.count(hearts));
		assertEquals(simple.getScore() + 1000, score.getScore());
	}

	@Test
	public void collectedBonusesWorkForThirtySeconds() {
		BonusGroup bonuses = new BonusGroup(new Bonus[3]);
		BonusInfo info = bonuses.getBonusInfo();
		ScoreBonus collected = new ScoreBonus(0, 0);
		// onGet before add marks the bonus as collected, so update removes it and starts its
		// effect. The arrow bonus, never collected, is also gone after 8 seconds, and its effect
		// stays off.
		collected.onGet();
		bonuses.add(collected);
		bonuses.add(new ArrowBonus(0, 0));
		bonuses.update(8);
		assertEquals(0, Device.count(bonuses));
		assertEquals(2, ScoreBonusEffect.MULTIPLE);
		assertEquals(1, ArrowBonusEffect.ARROWS_BY_SHOT);
		GameScoresInfo score = new GameScoresInfo();
		// With the score effect active, upScore(100) gives 200, the gain times
		// ScoreBonusEffect.MULTIPLE.
		score.upScore(100);
		assertEquals(200, score.getScore());

		// Reactivating at 29 seconds starts the span again. 29 more seconds keep it on, and 1.5
		// beyond that, 30.5 since reactivation, ends it and sets MULTIPLE back to 1.
		info.updateEffects(29);
		info.reActivateEffects(ScoreBonus.EFFECT_TYPE);
		info.updateEffects(29);
		assertEquals(2, ScoreBonusEffect.MULTIPLE);
		info.updateEffects(1.5f);
		assertEquals(1, ScoreBonusEffect.MULTIPLE);
		assertFalse(info.getBonusEffects().get(ScoreBonus.EFFECT_TYPE).isActive());

		info.reActivateEffects(FlyBonus.EFFECT_TYPE);
		info.reActivateEffects(ArrowBonus.EFFECT_TYPE);
		// Fly and arrow effects work through statics in the same way: while active, fly doubles
		// and each shot fires three arrows.
		assertEquals(2, FlyBonusEffect.MULTIPLE);
		assertEquals(3, ArrowBonusEffect.ARROWS_BY_SHOT);
		// a new BonusInfo finishes its effects, which puts their shared values back for the next tests
		new BonusInfo();
	}

	@Test
	public void healthAndScoreLimits() {
		// Health is bounded on both sides. A plus jewel cannot pass 6, after dropping to 1 two
		// minus jewels stop at 0, and from 0 a plus jewel gives 1.
		HealthInfo health = new HealthInfo(6, 6);
		new PlusHealthJewel(0).changeInfo(health);
		assertEquals(6, health.getHealth());
		health.downHealth(5);
		new MinusHealthJewel(0).changeInfo(health);
		new MinusHealthJewel(0).changeInfo(health);
		assertEquals(0, health.getHealth());
		new PlusHealthJewel(0).changeInfo(health);
		assertEquals(1, health.getHealth());
		GameScoresInfo score = new GameScoresInfo();
		// A score jewel adds 250 to a fresh score.
		new ScoreJewel(0).changeInfo(score);
		assertEquals(250, score.getScore());

		SHGameScreen game = newGame();
		Hero hero = hero(game);
		// kx starts at 0.5 so that the barrier's change of it to 0.01 can be seen.
		hero.setKxKy(0.5f, 0.5f);
		// The anonymous subclass sets y to the hero's y so the jewel sits on the hero. tryToGet
		// then takes it: health 6 to 5, a 100 ms vibration and one notification.
		hero.tryToGet(new MinusHealthJewel(hero.getX()) { { y = hero.getY(); } });
		assertEquals(5, hero.getHealthInfo().getHealth());
		Vibrator vibrator = (Vibrator) device.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		assertEquals(1, Device.count(Device.field(game, "notifications")));
		Barier barier = new Barier(hero.getX(), hero.getY(), 100, 100);
		// Two touches of the same barrier take health from 5 to 2, set kx to 0.01 and leave the
		// last vibration at 700 ms.
		hero.tryToGet(barier);
		hero.tryToGet(barier);
		assertEquals(2, hero.getHealthInfo().getHealth());
		assertEquals(0.01f, hero.getJoyKx(), 0);
		assertEquals(700, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void localTopSevenKeepsTheBestInOrder() {
		// Each add returns the place it took, 0 for first, or -1 when it got no place. A score of
		// 0 is refused. With seven entries, another 50 equal to the last is refused, while 60 goes
		// in at place 3 and pushes one 50 out.
		LocalScoresInfo scores = LocalScoresInfo.getInstance();
		assertEquals(-1, scores.addHighscores(0));
		assertEquals(0, scores.addHighscores(100));
		assertEquals(0, scores.addHighscores(300));
		assertEquals(1, scores.addHighscores(200));
		for (int place = 3; place < 7; place++) {
			assertEquals(place, scores.addHighscores(50));
		}
		assertEquals(-1, scores.addHighscores(50));
		assertEquals(3, scores.addHighscores(60));
		int[] expected = {300, 200, 100, 60, 50, 50, 50};
		for (int i = 0; i < 7; i++) {
			assertEquals(expected[i], scores.getTopScoresItems()[i].getScores());
		}
		assertEquals(60, scores.getLastAddedScores());
	}

	@Test
	public void theCameraStaysInTheWorld() {
		// X and Y are clamped below at 0 and above at the world size less the camera size.
		GameCamera.setPosition(-10, -10);
		assertEquals(0, GameCamera.X, 0);
		assertEquals(0, GameCamera.Y, 0);
		GameCamera.right(5000);
		GameCamera.up(5000);
		assertEquals(Game.WORLD_WIDTH - GameCamera.WIDTH, GameCamera.X, 0);
		assertEquals(Game.WORLD_HEIGHT - GameCamera.HEIGHT, GameCamera.Y, 0);
		GameCamera.centerOn(960, 640);
		assertEquals(480, GameCamera.X, 0);
		assertEquals(320, GameCamera.Y, 0);
		GameCamera.left(5000);
		GameCamera.down(5000);
		assertEquals(0, GameCamera.X, 0);
		assertEquals(0, GameCamera.Y, 0);
	}

	/**
	 * Draws the animation the given number of times, 0.11 s each, just over its 0.1 s frame time,
	 * so each draw moves on one frame. It returns the frame index read from the field.
	 */
	private static int frameAfter(Animation animation, int draws, GL10 gl) {
		for (int i = 0; i < draws; i++) {
			animation.draw(0.11f, gl, 0, 0);
		}
		return (Integer) Device.field(animation, "currentFrame");
	}

	@Test
	public void presentationsChangeFramesAndStates() {
		GL10 gl = GLStandIn.create();
		Sprite[] frames = ((SpriteArray) PresentationManager.get("aim")).getSpritesAt(0, 2);
		// Three frames come from getSpritesAt(0, 2). Three steps wrap a looping animation back to
		// 0, and a once-animation stops at the last frame, 2.
		assertEquals(0, frameAfter(new SimpleAnimation(0.1f, frames, Animation.FIRST_TO_LAST_LOOP), 3, gl));
		assertEquals(2, frameAfter(new SimpleAnimation(0.1f, frames, Animation.FIRST_TO_LAST_ONCE), 3, gl));
		assertEquals(1, frameAfter(new SimpleAnimation(0.1f, frames, Animation.TWO_DIRECTIONS), 4, gl));
		try {
			frameAfter(new SimpleAnimation(0.1f, frames, 7), 1, gl);
			throw new AssertionError("an unknown mode must fail");
		} catch (IllegalStateException expected) {
			// the mode is checked on the first frame change
		}

		// State indexes wrap. The next index after the last one, 2, is 0, and an index past the
		// end, 3, also gives the first state.
		PresentationArray states = new PresentationArray(frames);
		states.setCurrentStateIndex(2);
		states.setNextStateIndex();
		assertEquals(frames[0], states.getCurrentState());
		states.setCurrentStateIndex(3);
		assertEquals(frames[0], states.getCurrentState());

		// Alpha stays between 30 and 100. From 0, half a second gives 100, and 0.25 s takes it
		// down 35 to 65, which is 140 per second. A full second stops it at 30, then sixteen draws
		// of 1/256 s (1/16 s, 8.75 at that rate) bring it back up to 38.
		AlphaAnimation alpha = new AlphaAnimation(0.1f, frames, Animation.FIRST_TO_LAST_LOOP, 30, 100, 140);
		alpha.setAlpha(0);
		alpha.draw(0.5f, gl, 0, 0);
		assertEquals(100, Device.field(alpha, "alpha"));
		alpha.draw(0.25f, gl, 0, 0);
		assertEquals(65, Device.field(alpha, "alpha"));
		alpha.draw(1, gl, 0, 0);
		assertEquals(30, Device.field(alpha, "alpha"));
		for (int i = 0; i < 16; i++) {
			alpha.draw(1 / 256f, gl, 0, 0);
		}
		assertEquals(38, Device.field(alpha, "alpha"));

		// Half a second in, the width is scaled by 1.5 and the height by 3.
		ScaledAnimation scaled = new ScaledAnimation(0.1f, frames, Animation.FIRST_TO_LAST_LOOP, 1, 2, 1, 1, 3, 4, 0, 0);
		scaled.draw(0.5f, gl, 0, 0);
		assertEquals(frames[0].getWidth() * 1.5f, scaled.getScaledWidth(), 0.001f);
		assertEquals(frames[0].getHeight() * 3, scaled.getScaledHeight(), 0.001f);

		RotatedAnimation rotated = new RotatedAnimation(0.1f, frames, Animation.FIRST_TO_LAST_LOOP, 90, 0, 0);
		rotated.setRotation(10, 0, 0);
		rotated.draw(0.5f, gl, 0, 0);
		assertEquals(45f, (Float) Device.field(rotated, "rotationAngle"), 0.001f);
	}
}
