/*
 * On release it opens the game's store page with an ACTION_VIEW intent, and Android picks the app
 * that handles the address. It then plays the base click.
 */
package ru.sh.ui.menu;

import android.content.Intent;
import android.net.Uri;

import framework.Game;

import ru.sh.ui.SHClickBtn;

public class StarBtn extends SHClickBtn {
	private static final String GAME_MARKET_URL = "https://market.android.com/details?id=ru.sh";

	public StarBtn(Object object, float x, float y) {
		super(object, x, y);
	}
	
	@Override
	protected void onUp() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GAME_MARKET_URL));
		Game.getContext().startActivity(browserIntent);
		super.onUp();
	}

	
	@Override
	protected String getPresentationName() {
		return "starBtn";
	}
}
