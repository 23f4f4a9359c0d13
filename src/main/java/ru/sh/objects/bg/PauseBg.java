/*
 * Draws the pause overlay: a full-screen "greyAlphaPixels" fill, followed by this object's own
 * "readyBg" presentation centred on the screen.
 */
package ru.sh.objects.bg;

import framework.GameCamera;
import framework.manager.PresentationManager;
import framework.object.screen.BindScreenObject;

import javax.microedition.khronos.opengles.GL10;

public class PauseBg extends BindScreenObject {
	
	public PauseBg() {
		super(GameCamera.WIDTH / 2f, GameCamera.HEIGHT / 2f);
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime) {
		// The fill is drawn first so that the centred picture drawn after it stays on top.
		PresentationManager.get("greyAlphaPixels").fillScreen(deltaTime, gl);
		super.draw(gl, deltaTime);
	}
	
	@Override
	protected String getPresentationName() {
		return "readyBg";
	}
}
