/*
 * Background anchored at the origin that uses the "globalScoresBg" presentation.
 */
package ru.sh.objects.bg;

import framework.object.screen.bg.Bg;

public class GlobalScoresBg extends Bg {

	public GlobalScoresBg() {
		super(0, 0);
	}
	
	@Override
	protected String getPresentationName() {
		return "globalScoresBg";
	}

}
