/*
 * Background anchored at the origin that uses the "gameBg" presentation.
 */
package ru.sh.objects.bg;

import framework.object.screen.bg.Bg;

public class GameBg extends Bg {

	public GameBg() {
		super(0, 0);
	}
	
	@Override
	protected String getPresentationName() {
		return "gameBg";
	}

}
