/*
 * A barrier that moves vertically with speed vy, which changes by ay each second, and plays a
 * sound when created. Two flags keep a hit on the hero from counting more than once over several
 * frames. onGet plays the hit sound, vibrates and posts a health notification the first time only.
 * chahgeHealth takes DOWN_HEALTH_ON_HIT health the first time only. The two are separate, so each
 * must be called for its own effect.
 */
package ru.sh.objects.enemy;

import android.graphics.Rect;

import framework.Game;
import framework.info.SystemInfo;
import framework.manager.SoundManager;
import framework.object.screen.DynamicScreenObject;

import ru.sh.SHGame;
import ru.sh.info.HealthInfo;
import ru.sh.notification.MinusHealtNotification;
import ru.sh.objects.Getable;

public class Barier extends DynamicScreenObject implements Getable {

	/** V, A для "поднимания барьера". */
	private float vy;
	private float ay;
	
	/** Если герой ударился об барьер, то ударился один раз (анти-баг). */
	private boolean hitHero = false;
	
	/** Если уже сняли здоровье, то не снимаем его еще раз при ударе об барьер. */
	private boolean healthDown = false;
	
	private static final int DOWN_HEALTH_ON_HIT = 3;
	private static final int VIBRATE_ON_HIT = 700;
	
	public Barier(float x, float y, float vy, float ay) {
		super(x, y);
		this.vy = vy;
		this.ay = ay;
		
		SoundManager.play("barierAppear");
	}
	
	public void chahgeHealth(HealthInfo healthInfo) {
		if (!healthDown) {
			healthInfo.downHealth(DOWN_HEALTH_ON_HIT);
			healthDown = true;
		}
	}

	@Override
	protected void updateWhenAlive(float dt) {
		// Position uses the old vy before ay*dt is added, one Euler step per frame.
		y -= vy * dt;
		vy += ay * dt;
		
		dieIfNotInWorld(5000.0F, 5000.0F, 5000.0F, 500.0F);
	}

	@Override
	protected String getPresentationName() {
		return "barier";
	}
	
	@Override
	public Rect getRect() {
		// The hit box is half the sprite in each dimension, centered on (x, y), so glancing
		// contact at the edges does not count.
		rect.set((int) x - width / 4, (int) y - height / 4, (int) x + width / 4, (int) y + height / 4);
		return rect;
	}

	@Override
	public void onGet() {
		if (!hitHero) {
			SoundManager.play("barierHit");
			SystemInfo.vibrate(VIBRATE_ON_HIT);
			hitHero = true;
			((SHGame) Game.getInstance()).addGameScreenNotification(new MinusHealtNotification());
		}
	}

}
