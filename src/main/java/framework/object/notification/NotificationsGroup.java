/*
 * Group of notifications that clears each one from its array slot once it reports dead, instead of
 * drawing it.
 */
package framework.object.notification;

import framework.group.BindScreenObjectsGroup;

import javax.microedition.khronos.opengles.GL10;

public class NotificationsGroup extends BindScreenObjectsGroup {

	public NotificationsGroup(ScreenNotification[] screenObjects) {
		super(screenObjects);
	}

	@Override
	protected void drawObject(int drawableObjectIndex, GL10 gl, float deltaTime) {
		// A dead entry is cleared in the frame it is found dead.
		if (!screenObjects[drawableObjectIndex].isAlive()) {
			screenObjects[drawableObjectIndex] = null;
		} else {
			super.drawObject(drawableObjectIndex, gl, deltaTime);
		}
	}
}
