/*
 * Multitouch button whose hit test checks the touch offset against the inherited width and height
 * through MathHelper.
 */
package framework.object.ui.button.multitouch;

import framework.helper.MathHelper;

public abstract class RectMultitouchButton extends MultitouchButton {

	public RectMultitouchButton(Object object, float x0, float y0) {
		super(object, x0, y0);
	}

	@Override
	protected boolean inButtonArea(float dx, float dy) {
		return MathHelper.inRectArea(dx, dy, width, height);
	}

}
