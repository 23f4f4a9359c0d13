/*
 * Game-over button that switches to the scores screen on release, before the base class restores
 * its look and plays the click.
 */
package ru.sh.ui.game;

import framework.Game;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class GameOverScoresBtn extends SHClickBtn {

	public GameOverScoresBtn(float x, float y) {
		super(null, x, y);
	}
	
	@Override
	protected void onUp() {
		((SHGame) Game.getInstance()).setScoresScreenAsCurrent();
		super.onUp();
	}
	
	@Override
	protected String getPresentationName() {
		return "gameOverScoresBtn";
	}
}
