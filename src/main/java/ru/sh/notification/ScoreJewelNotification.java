/*
 * Shows a scaled notification centred on the screen, using the "scoreNotificationRotated"
 * presentation and fixed numeric settings passed to its base class.
 */
package ru.sh.notification;

import framework.GameCamera;
import framework.object.notification.ScaledScreenNotification;

public class ScoreJewelNotification extends ScaledScreenNotification {

	public ScoreJewelNotification() {
		super(GameCamera.WIDTH / 2f, GameCamera.HEIGHT / 2f, 1f, 0f, 6f, 6f);
	}

	@Override
	protected String getPresentationName() {
		return "scoreNotificationRotated";
	}
}
