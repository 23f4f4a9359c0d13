/*
 * Draws a direction arrow at a point the caller supplies, picking one of four states of the
 * "pointers" presentation. The pointer keeps no position or motion of its own, so its update does
 * nothing.
 */
package ru.sh.objects.heart.simple;

import framework.object.screen.DynamicScreenObject;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

public class Pointer extends DynamicScreenObject {
	public static final int UP = 0;
	public static final int DOWN = 1;
	public static final int RIGHT = 2;
	public static final int LEFT = 3;

	public Pointer() {
		super(0, 0);
	}

	@Override
	protected String getPresentationName() {
		return "pointers";
	}

	@Override
	protected void updateWhenAlive(float deltaTime) {
	}

	/**
	 * The state must be UP, DOWN, RIGHT or LEFT, because it is used directly as the presentation's
	 * state index. Subtracting half the size centres the sprite on (x, y).
	 */
	public void draw(GL10 gl, float deltaTime, float x, float y, int state) {
		((MultistatePresentation) presentation).setCurrentStateIndex(state);
		presentation.draw(deltaTime, gl, x - width / 2, y - height / 2);
	}
}
