/*
 * Multitouch button with a circular hit area of radius r, taken either from getInnerCircleRadius()
 * or from the constructor.
 */
package framework.object.ui.button.multitouch;

import framework.helper.MathHelper;

public abstract class CircleMultitouchButton extends MultitouchButton {

	protected float r;

	public CircleMultitouchButton(Object object, float x0, float y0) {
		super(object, x0, y0);
		r = getInnerCircleRadius();
	}

	public CircleMultitouchButton(Object object, float x0, float y0, float r) {
		super(object, x0, y0);
		this.r = r;
	}

	@Override
	protected boolean inButtonArea(float dx, float dy) {
		// dx and dy are offsets from x and y, so the circle is measured around the button
		// position.
		return MathHelper.inCircleArea(dx, dy, r);
	}

}
