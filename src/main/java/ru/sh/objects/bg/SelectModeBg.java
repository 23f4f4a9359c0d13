/*
 * Background anchored at the origin that uses the "selectModeBg" presentation.
 */
package ru.sh.objects.bg;

import framework.object.screen.bg.Bg;

public class SelectModeBg extends Bg {

	public SelectModeBg() {
		super(0, 0);
	}
	
	@Override
	protected String getPresentationName() {
		return "selectModeBg";
	}

}
