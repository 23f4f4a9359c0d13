/*
 * Abstract static background that draws its inherited presentation at the object's own x and y,
 * which Presentation.draw treats as world coordinates.
 */
package framework.object.screen.bg;

import framework.object.screen.StaticScreenObject;

import javax.microedition.khronos.opengles.GL10;

public abstract class Bg extends StaticScreenObject {

	public Bg(float x, float y) {
		super(x, y);
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		presentation.draw(deltaTime, gl, x, y);
	}

}
