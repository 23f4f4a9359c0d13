/*
 * Toggles vibration through SystemInfo on release and draws state 1 when vibration is on, 0 when
 * it is off.
 */
package ru.sh.ui.menu;

import framework.info.SystemInfo;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.ui.SHClickBtn;

public class VibrationBtn extends SHClickBtn {

	public VibrationBtn(float x, float y) {
		super(null, x, y);
	}
	
	@Override
	protected void onUp() {
		SystemInfo.toggleVibrator();
		super.onUp();
	}

	/**
	 * Picking the state on every draw keeps the icon in step with SystemInfo.
	 */
	@Override
	public void draw(GL10 gl, float deltaTime) {
		((MultistatePresentation) presentation).setCurrentStateIndex(SystemInfo.isVibratorOn() ? 1 : 0);
		super.draw(gl, deltaTime);
	}

	@Override
	protected String getPresentationName() {
		return "vibrationBtn";
	} 
}
