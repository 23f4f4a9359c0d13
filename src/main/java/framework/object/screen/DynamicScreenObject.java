/*
 * Base for objects that update only while alive, with two bound checks against the world size.
 * leaveInWorld clamps the position into the world shrunk by the paddings. dieIfNotInWorld kills
 * the object once it is beyond the world grown by the paddings.
 */
package framework.object.screen;

import framework.Game;
import framework.object.Updateable;

public abstract class DynamicScreenObject extends ScreenObject implements Updateable {

	public DynamicScreenObject(float x, float y) {
		super(x, y);
	}

	/**
	 * Leaves this object in world bounds.
	 */
	protected void leaveInWorld(float paddingLeft, float paddingRight, float paddingUp, float paddingDown) {
		// Example: with a world width of 800 and paddingRight 20, an x of 795 becomes 780.
		if (x > Game.WORLD_WIDTH - paddingRight) {
			x = Game.WORLD_WIDTH - paddingRight;
		}
		if (x < paddingLeft) {
			x = paddingLeft;
		}
		if (y > Game.WORLD_HEIGHT - paddingUp) {
			y = Game.WORLD_HEIGHT - paddingUp;
		}
		if (y < paddingDown) {
			y = paddingDown;
		}
	}

	/**
	 * Kills this object if it is out of world bounds.
	 */
	protected boolean dieIfNotInWorld(float paddingLeft, float paddingRight, float paddingUp, float paddingDown) {
		boolean killed = false;
		// Here the paddings push the bounds outward, e.g. paddingLeft 10 kills at x below -10;
		// returns true whenever the object is out of bounds.
		if (y > Game.WORLD_HEIGHT + paddingUp || y < 0 - paddingDown || x > Game.WORLD_WIDTH + paddingRight || x < 0 - paddingLeft) {
			alive = false;
			killed = true;
		}
		return killed;
	}

	@Override
	public void update(float deltaTime) {
		// Dead objects skip the subclass logic entirely.
		if (alive) {
			updateWhenAlive(deltaTime);
		}
	}

	protected abstract void updateWhenAlive(float deltaTime);
}
