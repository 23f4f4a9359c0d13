/*
 * Abstract button whose touch dispatchers in subclasses test inButtonArea with touch offsets from
 * the button position and call the event hooks. By default each event hook calls its no-argument
 * twin, so a subclass overrides whichever form it needs.
 */
package framework.object.ui.button;

import android.view.MotionEvent;

import framework.object.ui.UIElement;

public abstract class Button extends UIElement {

	public Button(Object object, float x0, float y0) {
		super(object, x0, y0);
	}

	/**
	 * True while a touch is inside the area; the dispatchers use it to fire onOut only once when
	 * the touch leaves.
	 */
	protected boolean fingerOn = false;

	protected void onDown(MotionEvent event, float scaledScreenX, float scaledScreenY) {
		onDown();
	}

	protected void onUp(MotionEvent event, float scaledScreenX, float scaledScreenY) {
		onUp();
	}

	protected void onOut(MotionEvent event) {
		onOut();
	}

	protected void onOver(MotionEvent event, float scaledScreenX, float scaledScreenY) {
		onOver();
	}

	protected abstract boolean inButtonArea(float dx, float dy);

	protected abstract void onDown();

	protected abstract void onUp();

	protected abstract void onOut();

	protected abstract void onOver();

}
