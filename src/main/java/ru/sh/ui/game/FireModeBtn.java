/*
 * Multitouch button that flips a shared static auto-fire flag when pressed, and draws state 1 of
 * its multistate presentation while the flag is on, state 0 otherwise.
 */
package ru.sh.ui.game;

import framework.object.ui.button.multitouch.RectMultitouchButton;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

public class FireModeBtn extends RectMultitouchButton {

	public FireModeBtn(float x, float y) {
		super(null, x, y);

	}
		
	@Override
	protected void onOut() {

	}
	@Override
	protected void onOver() {

	}
	@Override
	protected void onDown() {
		// Toggles on press, not release, so each touch flips the mode once.
		AUTO_FIRE_MODE = !AUTO_FIRE_MODE;
	}
	@Override
	protected void onUp() {

	}
	@Override
	protected String getPresentationName() {
		return "fireModeBtn";
	}

    /**
     * Requires the "fireModeBtn" presentation to be a MultistatePresentation, or this cast throws.
     */
    @Override
    public void draw(GL10 gl, float delta) {
        ((MultistatePresentation)presentation).setCurrentStateIndex(AUTO_FIRE_MODE ? 1 : 0);
        super.draw(gl, delta);
    }

    /**
     * Static, so every instance shares one mode; it starts off.
     */
    public static boolean AUTO_FIRE_MODE = false;

}
