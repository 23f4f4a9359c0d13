/*
 * Forms the base for the player character. It holds position, joystick components, a
 * LOOK/MOVE/PRE_FIRE state, the aim, the bullet group and four info objects for health, score,
 * lost hearts and time left. Subclasses supply movement, firing, pickup and death. Each alive
 * update advances the time-to-die counter, and the collision box is half the sprite size around
 * the centre.
 */
package ru.sh.objects.hero;

import android.graphics.Rect;

import framework.group.DynamicScreenObjectsGroup;
import framework.object.screen.DynamicScreenObject;

import ru.sh.info.GameScoresInfo;
import ru.sh.info.HealthInfo;
import ru.sh.info.LostHeartsInfo;
import ru.sh.info.TimeToDieInfo;
import ru.sh.objects.Getable;

public abstract class Hero extends DynamicScreenObject {
	/**
	 * Health starts full, at 6 out of 6.
	 */
	protected static final int MAX_HEALTH = 6;

	/**
	 * These are screen margins: once the hero comes this close to an edge, Soldier scrolls the
	 * camera.
	 */
	protected static final float SCROLL_START_X = 400;
	protected static final float SCROLL_START_Y = 300;

	public static enum WhyDead {
		TIME, HEALTH, HEARTS
	};

	/**
	 * This group comes from the caller, and Soldier's fire() adds new bullets to it.
	 */
	protected DynamicScreenObjectsGroup bullets;

	/**
	 * Both components start small and positive, so before any input joyKx > 0 and Soldier shows
	 * its state 0 sprites.
	 */
	protected float joyKx = 0.01f;
	protected float joyKy = 0.01f;

	/**
	 * Stays null until a subclass records a cause of death.
	 */
	protected WhyDead whyDead;

	/**
	 * Must be set through setAim before Soldier.draw runs, because that method draws the aim
	 * unconditionally.
	 */
	protected Aim aim;

	public static enum State {
		LOOK, MOVE, PRE_FIRE
	};

	protected State currentState = State.LOOK;

	public Hero(float x, float y, DynamicScreenObjectsGroup bullets) {
		super(x, y);
		this.bullets = bullets;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getJoyKx() {
		return joyKx;
	}

	public float getJoyKy() {
		return joyKy;
	}

	public State getCurrentState() {
		return currentState;
	}

	public void setCurrentState(State currentState) {
		this.currentState = currentState;
	}

	protected HealthInfo healthInfo = new HealthInfo(MAX_HEALTH, MAX_HEALTH);
	protected GameScoresInfo scoreInfo = new GameScoresInfo();
	protected LostHeartsInfo lostHeartsInfo = new LostHeartsInfo();
	protected TimeToDieInfo timeToDieInfo = new TimeToDieInfo();

	public HealthInfo getHealthInfo() {
		return healthInfo;
	}

	public GameScoresInfo getScoreInfo() {
		return scoreInfo;
	}

	public LostHeartsInfo getLostHeartsInfo() {
		return lostHeartsInfo;
	}

	public TimeToDieInfo getTimeToDieInfo() {
		return timeToDieInfo;
	}

	public void setAim(Aim aim) {
		this.aim = aim;
	}

	public WhyDead getWhyDead() {
		return whyDead;
	}

	public void setKxKy(float kx, float ky) {
		joyKx = kx;
		joyKy = ky;
	}

	@Override
	protected void updateWhenAlive(float deltaTime) {
		timeToDieInfo.update(deltaTime);
	}

	public abstract void move();

	public abstract void preFire();

	public abstract void fire();

	public abstract void look();

	public abstract void tryToGet(Getable obj);

	protected abstract void onGet(Getable obj);

	protected abstract void onDying();

	@Override
	public Rect getRect() {
		// The box is half the sprite size, centred on (x, y). For example, width 100 and height 80
		// at (500,300) give (475,280)–(525,320). The same rect object is returned on every call.
		rect.set((int) x - width / 4, (int) y - height / 4, (int) x + width / 4, (int) y + height / 4);
		return rect;
	}
}
