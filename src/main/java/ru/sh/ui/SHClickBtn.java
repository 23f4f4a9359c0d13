/*
 * Base class for tap buttons. Pressing one, or sliding back onto it, dims it to alpha 50 and
 * scales it to 0.7 around its centre. Releasing restores it and plays "shBtnClicked", while
 * sliding off restores it silently. Subclasses do their action in onUp and then call super.onUp.
 */
package ru.sh.ui;

import framework.manager.SoundManager;
import framework.object.ui.button.singletouch.RectSingletouchButton;

public abstract class SHClickBtn extends RectSingletouchButton {
	public SHClickBtn(Object object, float x, float y) {
		super(object, x, y);
	}

	@Override
	protected void onDown() {
		presentation.setAlpha(50);
		presentation.setScale(0.7f, 0.7f, width/2, height/2);
	}
	
	@Override
	protected void onUp() {
		presentation.setDefaultAll();
		SoundManager.play("shBtnClicked");
	}
	
	@Override
	protected void onOut() {
		presentation.setDefaultAll();
	}
	
	@Override
	protected void onOver() {
		presentation.setAlpha(50);
		presentation.setScale(0.7f, 0.7f, width/2, height/2);
	}
}
