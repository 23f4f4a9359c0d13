/*
 * Button that opens the scores screen through the SHGame instance on release, then runs the base
 * release effect and click sound.
 */
package ru.sh.ui.global;

import framework.Game;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class LocalScoresBtn extends SHClickBtn {

	public LocalScoresBtn(float x, float y) {
		super(null, x, y);
	}

	@Override
	protected void onUp() {
		((SHGame) Game.getInstance()).setScoresScreenAsCurrent();
		super.onUp();
	}

	@Override
	protected String getPresentationName() {
		return "localScores";
	}
}
