/*
 * Fire button with a charge time: onDown calls preFire and starts timing, and each onOver while
 * held either updates the power stage in ShotPowerInfo or, past 500 ms, fires. Releasing or
 * sliding off cancels the charge and returns the hero to look.
 */
package ru.sh.ui.game;

import framework.object.ui.button.multitouch.CircleMultitouchButton;

import ru.sh.info.ShotPowerInfo;
import ru.sh.objects.hero.Hero;

public class FireBtn extends CircleMultitouchButton {
	private static final int TIME_FOR_ONE_STAGE = 50;	// millis
	private static final int STAGES_BEFORE_FIRE = 10;
	private static final int TIME_BEFORE_FIRE = TIME_FOR_ONE_STAGE * STAGES_BEFORE_FIRE;
	private ShotPowerInfo shotPowerInfo = new ShotPowerInfo();
	/**
	 * Zero means no charge is in progress, so onOver does nothing until onDown sets a time again.
	 */
	private long pressStartTime = 0;
	
	public FireBtn(Hero hero, float x, float y) {
		super(hero, x, y);
	}

	@Override
	protected void onDown() {
		((Hero) object).preFire();
		pressStartTime = System.nanoTime();
	}

	@Override
	protected void onUp() {
		pressStartTime = 0;
		((Hero) object).look();
		shotPowerInfo.setShotPower(0);
	}

	@Override
	protected void onOut() {
		pressStartTime = 0;
		((Hero) object).look();
		shotPowerInfo.setShotPower(0);
	}

	@Override
	protected void onOver() {
		if (pressStartTime != 0) {
			// Converts nanoseconds to milliseconds. For example, 230 ms gives stage 230/50 = 4,
			// and anything over 500 ms fires and then resets, so one press fires only once.
			long timePassedFromPress = (System.nanoTime() - pressStartTime)/1000000;
			if (timePassedFromPress > TIME_BEFORE_FIRE) {
				((Hero) object).fire();
				((Hero) object).look();
				pressStartTime = 0;
				shotPowerInfo.setShotPower(0);
			} else {
				shotPowerInfo.setShotPower((int)(timePassedFromPress/TIME_FOR_ONE_STAGE));
			}
		}
	}

	@Override
	protected String getPresentationName() {
		return "fireBtn";
	}
	
	public ShotPowerInfo getShotPowerInfo() {
		return shotPowerInfo;
	}
}
