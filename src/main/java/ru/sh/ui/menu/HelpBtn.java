/*
 * Click button that opens a full-screen help dialog built from the help layout when released.
 */
package ru.sh.ui.menu;

import android.app.Dialog;

import framework.Game;

import ru.sh.R;
import ru.sh.ui.SHClickBtn;

public class HelpBtn extends SHClickBtn {

	public HelpBtn(float x, float y) {
		super(null, x, y);
	}

	
	
	@Override
	protected void onUp() {
		Dialog dialog = new Dialog(Game.getContext(),
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.help);
		dialog.show();
		// The parent release handling runs only after the dialog is shown.
		super.onUp();
	}
	@Override
	protected String getPresentationName() {
		return "helpBtn";
	}

}
