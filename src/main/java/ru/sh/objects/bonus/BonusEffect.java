/*
 * Base class for timed bonus effects. reActivate starts the countdown from the full working time
 * and calls onActivate. update subtracts the frame time and, when the count reaches zero, calls
 * onFinish and clears active. draw shows a two-state icon with the whole seconds remaining written
 * underneath it.
 */
package ru.sh.objects.bonus;

import framework.object.Updateable;
import framework.object.screen.ScreenObject;
import framework.presentation.font.Font;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

public abstract class BonusEffect extends ScreenObject implements Updateable {

	protected boolean active = false;
	protected float workingTime;
	/**
	 * Holds the full duration so that every reactivation can restart from it.
	 */
	protected float workingTimeSaver;

	public BonusEffect(float workingTime) {
		super(0, 0);
		this.workingTime = workingTime;
		this.workingTimeSaver = workingTime;
		// Calls onFinish during construction, so whatever values a subclass changes start out in
		// their inactive state.
		onFinish();
	}

	@Override
	public void update(float deltaTime) {
		if (active) {
			workingTime -= deltaTime;
			if (workingTime <= 0) {
				workingTime = 0;
				onFinish();
				active = false;
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Calling this while already active restarts the full duration rather than adding to the time
	 * left.
	 */
	public void reActivate() {
		active = true;
		workingTime = workingTimeSaver;
		onActivate();
	}

	protected abstract void onActivate();

	protected abstract void onFinish();

	public abstract int getType();

	public void draw(GL10 gl, float deltaTime, float x, float y, float fontInterval, Font font) {
		((MultistatePresentation) presentation).setCurrentStateIndex(active ? 1 : 0);
		presentation.drawWithScreenCoordinates(deltaTime, gl, x, y, false);
		// The seconds left are truncated, so 29.7 shows as 29; an inactive effect shows 0.
		font.setText(String.valueOf((int) (active ? workingTime : 0)));
		font.drawWithScreenCoordinates(deltaTime, gl, x, y + fontInterval, false);
	}

}
