/*
 * Background anchored at the origin that uses the "menuBg" presentation.
 */
package ru.sh.objects.bg;

import framework.object.screen.bg.Bg;

public class MenuBg extends Bg {

	public MenuBg() {
		super(0, 0);
	}
	
	@Override
	protected String getPresentationName() {
		return "menuBg";
	}

}
