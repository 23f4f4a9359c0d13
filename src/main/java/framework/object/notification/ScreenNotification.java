/*
 * Fixed-position object that lives for a set time in seconds, counting down on every draw and
 * marking itself dead at zero.
 */
package framework.object.notification;

import framework.object.Updateable;
import framework.object.screen.BindScreenObject;

import javax.microedition.khronos.opengles.GL10;

public abstract class ScreenNotification extends BindScreenObject implements Updateable {
	private float showTime;

	public ScreenNotification(float x, float y, float showTime) {
		super(x, y);
		this.showTime = showTime;
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		// The countdown runs inside draw, so time only passes while it is drawn.
		update(deltaTime);
		super.draw(gl, deltaTime);
	}

	@Override
	public void update(float deltaTime) {
		showTime -= deltaTime;
		if (showTime <= 0) {
			alive = false;
		}
	}
}
