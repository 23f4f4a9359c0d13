/*
 * Horizontally scrolling background that shifts x by v per second on each draw and draws three
 * side-by-side copies so the view stays covered.
 */
package framework.object.screen.bg;

import javax.microedition.khronos.opengles.GL10;

public abstract class TripleScrolledBg extends Bg {

	private float v;

	public TripleScrolledBg(float x, float y, float v) {
		super(x, y);
		this.v = v;
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		x += v * deltaTime;
		// x resets to 0 once it moves more than one width either way; for example, width 100 and x
		// reaching -102 gives 0.
		if (x < -width) {
			x = 0;
		}
		if (x > width) {
			x = 0;
		}
		presentation.draw(deltaTime, gl, x - width, y);
		presentation.draw(deltaTime, gl, x, y);
		presentation.draw(deltaTime, gl, x + width, y);
	}

}
