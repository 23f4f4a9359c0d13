/*
 * Renderer that supplies an SHGame as its game and the loading dialog layout for the framework to
 * show.
 */
package ru.sh;

import framework.Game;
import framework.GameRenderer;

public class SHRenderer extends GameRenderer {
	
	@Override
	protected Game getMyGameInstance() {
		return new SHGame();
	}
	
	@Override
	protected int getLoadingDialogLayoutID() {
		return R.layout.loading_dialog;
	}

}
