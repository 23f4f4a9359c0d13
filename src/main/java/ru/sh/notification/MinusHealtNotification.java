/*
 * Fills the whole screen with the "redAlphaPixels" presentation as a screen notification set up
 * with a SHOW_TIME of 0.2 seconds.
 */
package ru.sh.notification;

import framework.object.notification.ScreenNotification;

import javax.microedition.khronos.opengles.GL10;

public class MinusHealtNotification extends ScreenNotification {

	private static final float SHOW_TIME = 0.2f;
	
	public MinusHealtNotification() {
		super(0, 0, SHOW_TIME);
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		// Advances the notification by the frame time on every draw, before the fill.
		update(deltaTime);
		presentation.fillScreen(deltaTime, gl);
	}

	@Override
	protected String getPresentationName() {
		return "redAlphaPixels";
	}

}
