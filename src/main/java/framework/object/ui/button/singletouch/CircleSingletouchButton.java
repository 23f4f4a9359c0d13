/*
 * Single-touch button with a circular hit area of radius r, taken from getInnerCircleRadius() or
 * passed in explicitly.
 */
package framework.object.ui.button.singletouch;

import framework.helper.MathHelper;

public abstract class CircleSingletouchButton extends SingletouchButton {

	protected float r;

	public CircleSingletouchButton(Object object, float x0, float y0) {
		super(object, x0, y0);
		r = getInnerCircleRadius();
	}

	public CircleSingletouchButton(Object object, float x0, float y0, float r) {
		super(object, x0, y0);
		this.r = r;
	}

	@Override
	protected boolean inButtonArea(float dx, float dy) {
		// dx and dy are touch offsets from the button position, so the circle is measured around
		// it.
		return MathHelper.inCircleArea(dx, dy, r);
	}

}
