/*
 * Screen object with no update step, adding nothing to the base.
 */
package framework.object.screen;

public abstract class StaticScreenObject extends ScreenObject {

	public StaticScreenObject(float x, float y) {
		super(x, y);
	}
}
