/*
 * Draws the aiming marker around the hero. The marker turns with the joystick angle and moves
 * further out the more the joystick is deflected. Its sprite state follows the current shot power.
 */
package ru.sh.objects.hero;

import framework.helper.MathHelper;
import framework.object.screen.DynamicScreenObject;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.ShotPowerInfo;

public class Aim extends DynamicScreenObject {
	private Hero hero;
	private ShotPowerInfo shotPowerInfo;

	/**
	 * AIM_R is the marker's distance from the hero at a deflection of k = 1.
	 */
	private static final float AIM_R = 120;

	public Aim(Hero hero, ShotPowerInfo shotPowerInfo) {
		super(0, 0);
		this.hero = hero;
		this.shotPowerInfo = shotPowerInfo;
	}

	@Override
	protected String getPresentationName() {
		return "aim";
	}

	@Override
	protected void updateWhenAlive(float deltaTime) {
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		((MultistatePresentation) presentation).setCurrentStateIndex(shotPowerInfo.getShotPower());
		float kx = hero.getJoyKx();
		float ky = hero.getJoyKy();
		// k is the joystick deflection. For example, kx = 0.6 and ky = 0.8 give k = 1, placing the
		// marker 120 units out.
		float k = (float) Math.sqrt(kx * kx + ky * ky);
		float angle = MathHelper.getAngleInDeg(kx, ky);
		// The marker is drawn at hero x + AIM_R·k and hero y − height/2. A pivot at (−AIM_R·k,
		// height/2) relative to the sprite therefore lands on the hero's own position, so the
		// marker circles the hero instead of spinning in place.
		float rAngleRotationCenterX = -AIM_R * k;
		float rAngleRotationCenterY = height / 2;
		presentation.setRotation(angle, rAngleRotationCenterX, rAngleRotationCenterY);
		presentation.draw(deltaTime, gl, hero.getX() + AIM_R * k, hero.getY() - height / 2);
	}
}
