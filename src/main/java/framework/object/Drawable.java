/*
 * An object that renders itself with GL and the frame time.
 */
package framework.object;

import javax.microedition.khronos.opengles.GL10;

public interface Drawable {
	void draw(GL10 gl, float deltaTime);
}
