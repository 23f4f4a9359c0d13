/*
 * Base for touch-driven UI elements that carry an arbitrary object from construction; subclasses
 * decide how each MotionEvent is handled.
 */
package framework.object.ui;

import android.view.MotionEvent;

import framework.object.screen.BindScreenObject;

public abstract class UIElement extends BindScreenObject {

	protected Object object;

	public UIElement(Object object, float x0, float y0) {
		super(x0, y0);
		this.object = object;
	}

	public abstract void handle(MotionEvent event);

}
