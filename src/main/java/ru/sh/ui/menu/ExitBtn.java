/*
 * Finishes the activity obtained from Game.getContext() on release, then plays the base release
 * effect and click.
 */
package ru.sh.ui.menu;

import framework.Game;
import framework.GameScreen;

import ru.sh.ui.SHClickBtn;

public class ExitBtn extends SHClickBtn {

	public ExitBtn(GameScreen screen, float x, float y) {
		super(screen, x, y);
	}
	
	@Override
	protected void onUp() {
		Game.getContext().finish();
		super.onUp();
	}


	@Override
	protected String getPresentationName() {
		return "exitBtn";
	}
}
