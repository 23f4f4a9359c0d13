/*
 * Menu button that toggles sound through SoundManager on release and shows the current setting as
 * a sprite state.
 */
package ru.sh.ui.menu;

import framework.GameScreen;
import framework.manager.SoundManager;
import framework.presentation.multistate.SpriteArray;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.ui.SHClickBtn;

public class SoundBtn extends SHClickBtn {

	public SoundBtn(GameScreen screen, float x, float y) {
		super(screen, x, y);
	}
	
	@Override
	protected void onUp() {
		SoundManager.toggleSound();
		super.onUp();
	}

	/**
	 * The state is chosen on every draw, index 1 when sound is on and 0 when off, so the icon
	 * follows the setting wherever it was changed.
	 */
	@Override
	public void draw(GL10 gl, float deltaTime) {
		((SpriteArray) presentation).setCurrentStateIndex(SoundManager.isSoundOn() ? 1 : 0); 
		super.draw(gl, deltaTime);
	}


	@Override
	protected String getPresentationName() {
		return "soundBtn";
	}
}
