/*
 * Notification that grows at a fixed rate per second from a start scale to a final scale, scaling
 * about its centre before each draw.
 */
package framework.object.notification;

import javax.microedition.khronos.opengles.GL10;

public abstract class ScaledScreenNotification extends ScreenNotification {
	private float currentScale;
	private float scalePerSecond;
	private float toScale;

	public ScaledScreenNotification(float x, float y, float showtime, float fromScale, float toScale, float scalePerSecond) {
		super(x, y, showtime);
		// Only growth is supported; equal or shrinking scales raise IllegalArgumentException.
		if(fromScale >= toScale) {
			throw new IllegalArgumentException();
		}
		this.toScale = toScale;
		this.scalePerSecond = scalePerSecond;
		this.currentScale = fromScale;
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		currentScale += (scalePerSecond * deltaTime);
		// Example: from 1 to 2 at 0.5 per second, the scale reaches 2 after 2 seconds and stays
		// there.
		if(currentScale > toScale) {
			currentScale = toScale;
		}
		presentation.setScale(currentScale, currentScale, width / 2, height / 2);
		super.draw(gl, deltaTime);
	}
}
