/*
 * Turns the primary pointer's position into camera-scaled coordinates, measures its offset from
 * the button, and while inside maps down, up and other actions to onDown, onUp and onOver.
 */
package framework.object.ui.button.singletouch;

import android.view.MotionEvent;

import framework.GameCamera;
import framework.object.ui.button.Button;

public abstract class SingletouchButton extends Button {

	public SingletouchButton(Object object, float x0, float y0) {
		super(object, x0, y0);
	}

	@Override
	public void handle(MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();
		float scaledScreenTouchX = touchX / GameCamera.getScaleX();
		// Screen y grows downward, so subtracting from GameCamera.HEIGHT flips it; with HEIGHT
		// 480, scale 1 and touch y 100 this gives 380.
		float scaledScreenTouchY = GameCamera.HEIGHT - touchY / GameCamera.getScaleY();
		float dx = scaledScreenTouchX - x;
		float dy = scaledScreenTouchY - y;
		if (inButtonArea(dx, dy)) {
			// getAction() is not masked, so only single-pointer down and up match; moves and
			// pointer actions with index bits go to onOver.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fingerOn = true;
				onDown(event, scaledScreenTouchX, scaledScreenTouchY);
				break;
			case MotionEvent.ACTION_UP:
				fingerOn = false;
				onUp(event, scaledScreenTouchX, scaledScreenTouchY);
				break;
			default:
				fingerOn = true;
				onOver(event, scaledScreenTouchX, scaledScreenTouchY);
				break;
			}
		} else {
			// The fingerOn check makes onOut fire once per exit, not on every touch outside.
			if (fingerOn) {
				fingerOn = false;
				onOut(event);
			}
		}
	}

}
