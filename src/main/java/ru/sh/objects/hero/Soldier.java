/*
 * Implements the flying soldier. Each update moves it by its state and the joystick, scrolls the
 * camera near the screen margins, keeps it within world bounds and then checks the death
 * conditions. Death plays a sound, stores the high-score place and switches the screen to
 * GAME_OVER. fire() shoots one bullet or a symmetric fan along the joystick angle, and the state
 * returns to LOOK. Pickups go through tryToGet and then onGet. draw() selects the fly or pre-fire
 * animations by joystick direction, then draws the aim.
 */
package ru.sh.objects.hero;

import android.graphics.Rect;
import android.util.Log;

import framework.Game;
import framework.GameCamera;
import framework.GameScreen;
import framework.group.DynamicScreenObjectsGroup;
import framework.helper.MathHelper;
import framework.manager.PresentationManager;
import framework.manager.SoundManager;
import framework.object.screen.DynamicScreenObject;
import framework.presentation.AbstractPresentation;
import framework.presentation.animation.Animation;
import framework.presentation.animation.SimpleAnimation;
import framework.presentation.multistate.MultistatePresentation;
import framework.presentation.multistate.PresentationArray;
import framework.presentation.multistate.SpriteArray;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.common.LocalScoresInfo;
import ru.sh.objects.Getable;
import ru.sh.objects.bonus.ArrowBonusEffect;
import ru.sh.objects.bonus.Bonus;
import ru.sh.objects.bonus.FlyBonusEffect;
import ru.sh.objects.bullet.SimpleBullet;
import ru.sh.objects.enemy.Barier;
import ru.sh.objects.jewel.Jewel;
import ru.sh.objects.jewel.MinusHealthJewel;
import ru.sh.objects.jewel.PlusHealthJewel;
import ru.sh.objects.jewel.ScoreJewel;
import ru.sh.screen.SHGameScreen;

public class Soldier extends Hero {
	/**
	 * MAX_V is the speed at full deflection, FALL_V is the sink speed in LOOK, and PRE_FIRE_V is
	 * the slower sink while aiming.
	 */
	private static float MAX_V = 700f;
	private static float FALL_V = 250;
	private static float PRE_FIRE_V = 100;

	private MultistatePresentation flyStates;
	private MultistatePresentation preFireStates;

	/**
	 * This is the drift factor after leaving MOVE. It resets to 1 during MOVE and is multiplied by
	 * 0.95 on each LOOK or PRE_FIRE update, not per second. After 10 updates it is 0.95¹⁰ ≈ 0.60.
	 */
	private float inertion = 1f;

	private static float INERTION_FALLING = 0.95f;
	private float[] angles = new float[] { 0, 22, 45, 67, 90, 112, 135, 157, 180, 202, 225, 247, 270, 292, 315, 337,
			360 };
	private int anglesQuant = angles.length;

	public Soldier(DynamicScreenObjectsGroup bullets) {
		// The soldier starts at the centre of the world.
		super(Game.WORLD_WIDTH / 2, Game.WORLD_HEIGHT / 2, bullets);
	}

	@Override
	protected String getPresentationName() {
		// There is no presentation name, because initPresentation builds the presentations itself.
		return null;
	}

	@Override
	protected void updateWhenAlive(float deltaTime) {
		super.updateWhenAlive(deltaTime);

		// The old position is kept so the camera scrolls by exactly the distance moved in this
		// update.
		float yOld = y;
		float xOld = x;

		switch (currentState) {
		case LOOK:
			breakUsingInertion(deltaTime);
			y -= FALL_V * deltaTime;
			break;
		case MOVE:
			// FlyBonusEffect.MULTIPLE scales only active flight, not the drift. For example, with
			// joyKx = 0.5, deltaTime = 0.02 and MULTIPLE = 1, x grows by 7.
			x += joyKx * MAX_V * deltaTime * FlyBonusEffect.MULTIPLE;
			y += joyKy * MAX_V * deltaTime * FlyBonusEffect.MULTIPLE;
			inertion = 1f;
			break;
		case PRE_FIRE:
			breakUsingInertion(deltaTime);
			y -= PRE_FIRE_V * deltaTime;
			break;
		default:
			Log.e("sh", "State not exist.");
		}

		// The margin that was crossed decides the scroll direction, and Math.abs supplies only the
		// amount.
		if (getScreenY() > GameCamera.HEIGHT - SCROLL_START_Y) {
			GameCamera.up(Math.abs(y - yOld));
		}
		if (getScreenY() < SCROLL_START_Y) {
			GameCamera.down(Math.abs(y - yOld));
		}
		if (getScreenX() > GameCamera.WIDTH - SCROLL_START_X) {
			GameCamera.right(Math.abs(x - xOld));
		}
		if (getScreenX() < SCROLL_START_X) {
			GameCamera.left(Math.abs(x - xOld));
		}

		leaveInWorld(20, 20, 20, -100);

		// The death check runs after movement, so the bottom-limit test sees the new y.
		testDie();
	}

	/**
	 * Keeps moving along the last joystick direction at a decaying fraction of full speed. This
	 * happens on top of the fixed sinking in LOOK and PRE_FIRE.
	 */
	private void breakUsingInertion(float deltaTime) {
		y += joyKy * MAX_V * deltaTime * inertion;
		x += joyKx * MAX_V * deltaTime * inertion;
		inertion *= INERTION_FALLING;
	}

	private void testDie() {
		// The checks run in order and each overwrites whyDead. When several hold, TIME wins over
		// HEARTS, which wins over HEALTH. Falling to BOTTOM_ALIVE_Y counts as HEALTH.
		if (y <= SHGameScreen.BOTTOM_ALIVE_Y) {
			whyDead = WhyDead.HEALTH;
			alive = false;
		}
		if (healthInfo.getHealth() == 0) {
			whyDead = WhyDead.HEALTH;
			alive = false;
		}
		if (lostHeartsInfo.getLostHearts() >= SHGameScreen.LOST_HEARTS_TO_DIE) {
			whyDead = WhyDead.HEARTS;
			alive = false;
		}
		if (timeToDieInfo.isTimeToDie()) {
			whyDead = WhyDead.TIME;
			alive = false;
		}
		if (!alive) {
			onDying();
		}
	}

	@Override
	public void tryToGet(Getable obj) {
		// Every Getable passed here must be a DynamicScreenObject, or the cast fails. The object's
		// own onGet runs before the hero applies its effect.
		if (Rect.intersects(getRect(), ((DynamicScreenObject) obj).getRect())) {
			obj.onGet();
			onGet(obj);
		}
	}

	@Override
	public void move() {
		currentState = State.MOVE;
	}

	@Override
	public void preFire() {
		currentState = State.PRE_FIRE;
	}

	@Override
	public void fire() {
		SoundManager.play("fire");
		float angle = MathHelper.getAngleInDeg(joyKx, joyKy);
		if (ArrowBonusEffect.ARROWS_BY_SHOT == 1) {
			bullets.add(new SimpleBullet(x, y, angle));
		} else {
			// The fan is centred on the joystick angle. For example, 3 arrows at a 10° interval
			// around 45° give 35°, 45° and 55°. Two arrows give 40° and 50°.
			float minAngle = angle - (ArrowBonusEffect.ARROWS_BY_SHOT - 1) / 2f * ArrowBonusEffect.MULTIPLE_ARROW_INTERVAL;
			float bulletAngle = minAngle;
			for (int i = 0; i < ArrowBonusEffect.ARROWS_BY_SHOT; i++) {
				bullets.add(new SimpleBullet(x, y, bulletAngle));
				bulletAngle += ArrowBonusEffect.MULTIPLE_ARROW_INTERVAL;
			}

		}
		// Each fire() shoots one volley and leaves pre-fire.
		currentState = State.LOOK;
	}

	@Override
	public void look() {
		currentState = State.LOOK;
	}

	@Override
	protected void onDying() {
		SoundManager.play("gameOver");

		// Stores the place returned by addHighscores, then ends the game through the current
		// screen's state.
		scoreInfo.setPlaceInTop(LocalScoresInfo.getInstance().addHighscores(scoreInfo.getScore()));
		Game.getInstance().getCurrentScreen().setCurrentState(GameScreen.State.GAME_OVER);
	}

	@Override
	protected void onGet(Getable obj) {
		// Health jewels change health and score jewels change score. Hitting a Barier changes
		// health and resets the joystick components to their small starting values.
		if (obj instanceof PlusHealthJewel || obj instanceof MinusHealthJewel) {
			((Jewel) obj).changeInfo(healthInfo);
		} else if (obj instanceof ScoreJewel) {
			((Jewel) obj).changeInfo(scoreInfo);
		} else if (obj instanceof Bonus) {
			// bonuses change nothing here
		} else if (obj instanceof Barier) {
			((Barier) obj).chahgeHealth(healthInfo);
			joyKx = 0.01f;
			joyKy = 0.01f;
		}
	}

	private int getClosestAngleIndex() {
		int angleIndex = 0;
		float joystickAngle = MathHelper.getAngleInDeg(joyKx, joyKy);
		for (int i = 0; i < anglesQuant - 1; i++) {
			if (angles[i] < joystickAngle && joystickAngle < angles[i + 1]) {
				if (joystickAngle - angles[i] < angles[i + 1] - joystickAngle) {
					angleIndex = i;
				} else if (i + 1 != anglesQuant) {
					angleIndex = i + 1;
				}
				break;
			}
		}
		return angleIndex;
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		// LOOK passes 0 as the elapsed time, so the fly animation does not advance while idle,
		// while MOVE advances it.
		switch (currentState) {
		case LOOK:
			flyStates.setCurrentStateIndex(joyKx > 0 ? 0 : 1);
			presentation = flyStates;
			super.draw(gl, 0);
			break;
		case MOVE:
			flyStates.setCurrentStateIndex(joyKx > 0 ? 0 : 1);
			presentation = flyStates;
			super.draw(gl, deltaTime);
			break;
		case PRE_FIRE:
			// State 0 is used when joyKx > 0, and state 1 otherwise. The state 1 sprite is rotated
			// by the angle minus 180. For example, a joystick angle of 200° gives a 20° rotation.
			int i = (joyKx > 0) ? 0 : 1;
			preFireStates.setCurrentStateIndex(i);
			float angle = (i == 0) ? MathHelper.getAngleInDeg(joyKx, joyKy) : MathHelper.getAngleInDeg(joyKx, joyKy)
					- 180;
			preFireStates.setRotation(angle, width / 2, height / 2);
			presentation = preFireStates;
			super.draw(gl, deltaTime);
			break;
		}
		// The aim is drawn after the soldier, so it appears on top. It requires setAim to have
		// been called.
		aim.draw(gl, deltaTime);
	}

	@Override
	protected void initPresentation() {
		SpriteArray map = (SpriteArray) PresentationManager.get("flyMap");
		// Frames 0–9 form state 0, used when joyKx > 0, and frames 10–19 form state 1. Both use a
		// 0.04 timing value.
		flyStates = new PresentationArray(new AbstractPresentation[] {
				new SimpleAnimation(0.04f, map.getSpritesAt(0, 9), Animation.TWO_DIRECTIONS),
				new SimpleAnimation(0.04f, map.getSpritesAt(10, 19), Animation.TWO_DIRECTIONS) });
		// flyStates is the initial presentation until draw selects one by state.
		presentation = flyStates;
		// The object registered as "preFireMap" must be a MultistatePresentation, since it is cast
		// to one here.
		preFireStates = (MultistatePresentation) PresentationManager.get("preFireMap");

	}
}
