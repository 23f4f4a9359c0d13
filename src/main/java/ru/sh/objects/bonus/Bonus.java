/*
 * Base class for collectible bonuses. Each bonus counts down its own time to be picked up and dies
 * either when that time runs out or when it is collected, and whyDead records which of the two
 * happened. Collecting a bonus posts a BonusNotification to the game screen and plays a sound.
 * Subclasses supply the effect type.
 */
package ru.sh.objects.bonus;

import android.graphics.Rect;

import framework.Game;
import framework.manager.SoundManager;
import framework.object.screen.DynamicScreenObject;

import ru.sh.SHGame;
import ru.sh.notification.BonusNotification;
import ru.sh.objects.Getable;

public abstract class Bonus extends DynamicScreenObject implements Getable {

	/**
	 * Stays null until the bonus dies.
	 */
	protected WhyDead whyDead;
	protected float timeToGet;

	public Bonus(float x, float y, float timeToGet) {
		super(x, y);
		this.timeToGet = timeToGet;
	}

	public WhyDead whyDead() {
		return whyDead;
	}

	@Override
	protected void updateWhenAlive(float deltaTime) {
		timeToGet -= deltaTime;
		// The check uses <= 0, so a frame that overshoots past zero still expires the bonus.
		if (timeToGet <= 0) {
			alive = false;
			whyDead = WhyDead.TIME_OUT;
		}
	}

	@Override
	public Rect getRect() {
		// The hit box is half the sprite's size on each axis, centred on x,y; for example, a width
		// of 64 spans x-16 to x+16.
		rect.set((int) x - width / 4, (int) y - height / 4, (int) x + width / 4, (int) y + height / 4);
		return rect;
	}

	@Override
	public void onGet() {
		((SHGame) Game.getInstance()).addGameScreenNotification(new BonusNotification());
		SoundManager.play("bonusGetted");
		alive = false;
		whyDead = WhyDead.HERO_GET;
	}

	public abstract int getEffectType();

	public enum WhyDead {
		HERO_GET, TIME_OUT
	}
}
