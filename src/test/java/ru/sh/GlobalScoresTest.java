/*
 * Drives the global scores screen against the local scores server. A sent score is listed under
 * its name in lower case, and each answer of the server shows its own toast. Once the server is
 * stopped, sending and refreshing show failure toasts and the send dialog offers no Send button.
 */
package ru.sh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.sh.info.common.LocalScoresInfo;
import ru.sh.screen.SHGlobalScoresScreen;

public class GlobalScoresTest extends DeviceTest {

	/**
	 * Adds the score locally first, because the send dialog offers the last added score. It then
	 * opens the dialog, types the name and sends.
	 */
	private String send(int scores, String name) {
		LocalScoresInfo.getInstance().addHighscores(scores);
		return play("tap 820 320", "type sendDialogEditText " + name, "click sendDialogSendBtn");
	}

	@Test
	public void aSentScoreIsListed() {
		LocalScoresInfo.getInstance().addHighscores(900);
		assertTrue(play("tap 480 290", "tap 810 320").contains("rows: 0"));
		assertScreen(SHGlobalScoresScreen.class);
		assertTrue(play("tap 820 320").contains("Your last scores are: 900 [Send]"));
		String shown = play("type sendDialogEditText Bob Smith", "click sendDialogSendBtn");
		assertTrue(shown.contains("toast: Your scores added!"));
		assertTrue(shown.contains("rows: 1\n  1. 900 (bob smith)"));
		assertTrue(play("tap 800 540").contains("rows: 1\n  1. 900 (bob smith)"));
	}

	@Test
	public void theServersAnswersAndFailures() {
		play("tap 480 290", "tap 810 320");
		assertTrue(send(400, "Ann").contains("toast: Your scores added!"));
		assertTrue(send(300, "Ann").contains("toast: Your scores less than existing."));
		assertTrue(send(500, "Ann").contains("toast: Your scores updated!"));
		assertTrue(send(600, "B@d").contains("toast: Illegal name."));
		assertTrue(send(650, "Tom & Jerry").contains("toast: Illegal name."));
		// With another android id the same name now comes from a different device, and the server
		// answers that the name is taken.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "another");
		assertTrue(send(700, "Ann").contains("toast: This name is already exist."));

		LocalScoresInfo.getInstance().addHighscores(800);
		play("tap 820 320");
		// The server is stopped only after the dialog is open, so it is the send itself that
		// fails.
		server.stop();
		assertTrue(play("type sendDialogEditText Cid", "click sendDialogSendBtn").contains("toast: Need internet connection."));
		assertTrue(play("tap 800 540").contains("toast: Can't load highscores info from server."));
		String shown = play("tap 820 320");
		assertTrue(shown.contains("Your last scores are: 800 Highscores info not loaded."));
		assertFalse(shown.contains("[Send]"));
	}
}
