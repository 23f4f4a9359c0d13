/*
 * Background anchored at the origin that uses the "scoresBg" presentation.
 */
package ru.sh.objects.bg;

import framework.object.screen.bg.Bg;

public class ScoresBg extends Bg {

	public ScoresBg() {
		super(0, 0);
	}
	
	@Override
	protected String getPresentationName() {
		return "scoresBg";
	}

}
