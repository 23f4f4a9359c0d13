/*
 * A heart that plays bonusHeartAppear when built and supplies, through getBonus, a Bonus that each
 * subclass defines.
 */
package ru.sh.objects.heart;

import framework.manager.SoundManager;

import ru.sh.objects.bonus.Bonus;

public abstract class BonusHeart extends Heart {

	public BonusHeart(int shotsToKill, float amplitude, float y0, int twoTPerScreen, int direction, float vx) {
		super(shotsToKill, amplitude, y0, twoTPerScreen, direction, vx);
		
		SoundManager.play("bonusHeartAppear");
	}

	public abstract Bonus getBonus();
	
}
