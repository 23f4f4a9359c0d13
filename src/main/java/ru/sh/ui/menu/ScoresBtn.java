/*
 * Menu button that switches to the scores screen through the SHGame instance on release, then
 * restores its look and plays the click.
 */
package ru.sh.ui.menu;

import framework.Game;
import framework.GameScreen;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class ScoresBtn extends SHClickBtn {

	public ScoresBtn(GameScreen screen, float x, float y) {
		super(screen, x, y);
	}
	
	@Override
	protected void onUp() {
		((SHGame) Game.getInstance()).setScoresScreenAsCurrent();
		super.onUp();
	}


	@Override
	protected String getPresentationName() {
		return "highscoreBtn";
	}
}
