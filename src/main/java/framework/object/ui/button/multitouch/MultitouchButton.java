package framework.object.ui.button.multitouch;

import android.view.MotionEvent;

import framework.GameCamera;
import framework.object.ui.button.Button;

public abstract class MultitouchButton extends Button {

	public MultitouchButton(Object object, float x0, float y0) {
		super(object, x0, y0);
	}

	@Override
	public void handle(MotionEvent event) {
		int pointersQuant = event.getPointerCount();
		for (int i = 0; i < pointersQuant; i++) {
			// Divides by camera scale and flips Y, because touch Y grows downward. With HEIGHT
			// 480, a scaled touch Y of 0 gives 480.
			float scaledScreenTouchX = event.getX(i) / GameCamera.getScaleX();
			float scaledScreenTouchY = GameCamera.HEIGHT - event.getY(i) / GameCamera.getScaleY();
			float dx = scaledScreenTouchX - x;
			float dy = scaledScreenTouchY - y;
			if (inButtonArea(dx, dy)) {
				// Masking with 0xFF strips the pointer index, so POINTER_DOWN and POINTER_UP
				// match. A down or up of another pointer is a move for this one.
				switch (event.getActionIndex() == i ? event.getAction() & 0xFF : MotionEvent.ACTION_MOVE) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					fingerOn = true;
					onDown(event, scaledScreenTouchX, scaledScreenTouchY);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					fingerOn = false;
					onUp(event, scaledScreenTouchX, scaledScreenTouchY);
					break;
				default:
					fingerOn = true;
					onOver(event, scaledScreenTouchX, scaledScreenTouchY);
					break;
				}
				// Only the first pointer inside is handled.
				return;
			}
		}
		// Reached only when no pointer is inside; onOut fires once per exit.
		if (fingerOn) {
			fingerOn = false;
			onOut(event);
		}
	}


}
