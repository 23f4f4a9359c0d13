/*
 * Object drawn at its x and y as screen coordinates, skipping the base class visibility test;
 * getCell throws UnsupportedOperationException.
 */
package framework.object.screen;

import javax.microedition.khronos.opengles.GL10;

public abstract class BindScreenObject extends ScreenObject {

	public BindScreenObject(float x, float y) {
		super(x, y);
	}

	@Override
	public int getCell() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		presentation.drawWithScreenCoordinates(deltaTime, gl, x, y, true);
	}
}
