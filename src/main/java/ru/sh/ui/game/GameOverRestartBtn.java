/*
 * Game-over button that restarts the game through the SHGame instance on release, then lets the
 * base class restore its look and play the click sound.
 */
package ru.sh.ui.game;

import framework.Game;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class GameOverRestartBtn extends SHClickBtn {

	public GameOverRestartBtn(float x, float y) {
		super(null, x, y);
	}
	
	@Override
	protected void onUp() {
		((SHGame) Game.getInstance()).restart();
		super.onUp();
	}
	
	@Override
	protected String getPresentationName() {
		return "gameOverRestartBtn";
	}
}
