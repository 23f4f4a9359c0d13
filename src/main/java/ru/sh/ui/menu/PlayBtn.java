/*
 * Play button: when the game screen is paused it asks whether to continue or start again, and
 * otherwise it goes straight to mode selection.
 */
package ru.sh.ui.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import framework.Game;
import framework.GameScreen;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class PlayBtn extends SHClickBtn {

	private static final String CONTINUE_TEXT = "Continue";
	private static final String NEW_GAME_TEXT = "New Game";
	private static final String NEW_GAME_OR_CONTINUE_TEXT = "Game is already started. Continue current game?";

	public PlayBtn(GameScreen screen, float x, float y) {
		super(screen, x, y);
	}
	
	@Override
	protected void onUp() {
		// super.onUp runs right after the dialog is shown, so the click sounds before the player
		// chooses.
		if (((SHGame) Game.getInstance()).getGameScreenState() == GameScreen.State.PAUSE) {
			showNewGameOrContinueDialog();
		} else {
			((SHGame) Game.getInstance()).setSelectModeScreenAsCurrent();
		}
		super.onUp();
	}

	/**
	 * Continue returns to the paused game screen, and New Game goes to mode selection. The dialog
	 * is cancelable, so dismissing it leaves the current screen unchanged.
	 */
	private void showNewGameOrContinueDialog() {
		new AlertDialog.Builder(Game.getContext())
			.setCancelable(true)
			.setMessage(NEW_GAME_OR_CONTINUE_TEXT)
			.setPositiveButton(CONTINUE_TEXT, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					((SHGame) Game.getInstance()).setGameScreenAsCurrent();
				}
			}).setNegativeButton(NEW_GAME_TEXT, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
						((SHGame) Game.getInstance()).setSelectModeScreenAsCurrent();
				}
			})
			.show();
	}

	@Override
	protected String getPresentationName() {
		return "playBtn";
	}
}
