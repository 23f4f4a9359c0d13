/*
 * Checks the main menu: the sound and vibration buttons and the sound icon's state, the store
 * link, the way to local scores and mode selection, and exit. It also checks that sound stays off
 * when the activity starts again, and that Play on a paused game asks whether to continue it.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import framework.GameScreen;
import framework.info.SystemInfo;
import framework.manager.SoundManager;

import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;

import ru.sh.device.Device;
import ru.sh.screen.SHGameScreen;
import ru.sh.screen.SHLocalScoresScreen;
import ru.sh.screen.SHMenuScreen;
import ru.sh.screen.SHSelectModeScreen;

public class MenuTest extends DeviceTest {

	@Test
	public void menuButtons() {
		// The sound button toggles: one tap turns sound off with icon state 0, and a second turns
		// it on again with state 1.
		play("tap 700 570");
		assertFalse(SoundManager.isSoundOn());
		Object soundIcon = Device.field(Device.field(screen(), "soundBtn"), "presentation");
		assertEquals(0, Device.field(soundIcon, "currentStateIndex"));
		play("tap 700 570", "tap 550 570");
		assertTrue(SoundManager.isSoundOn());
		assertEquals(1, Device.field(soundIcon, "currentStateIndex"));
		assertFalse(SystemInfo.isVibratorOn());
		play("tap 550 570");
		assertTrue(SystemInfo.isVibratorOn());

		assertTrue(play("tap 75 75").contains("started: android.intent.action.VIEW https://market.android.com/details?id=ru.sh"));
		play("tap 480 290");
		assertScreen(SHLocalScoresScreen.class);
		play("tap 200 540", "tap 480 190");
		assertScreen(SHSelectModeScreen.class);
		// Back from mode selection and then the tap at 480 390 end with the activity finished.
		play("key back", "tap 480 390");
		assertTrue(device.isFinished());
	}

	@Test
	public void soundStaysOffWhenTheGameStartsAgain() throws Exception {
		play("tap 700 570");
		// A second Device starts the activity afresh after the first one quits, so the player's
		// volume read here must come from the saved sound setting.
		device.quit();
		Device again = new Device(new PrintStream(shown, true));
		again.start(SHActivity.class);
		Field player = SoundManager.class.getDeclaredField("player");
		player.setAccessible(true);
		float volume = shadowOf((MediaPlayer) player.get(null)).getLeftVolume();
		// Sound is turned back on and the device quit before the assertion, so a failure here
		// still leaves later tests with sound on.
		SoundManager.toggleSound();
		again.quit();
		assertEquals(0, volume, 0);
	}

	@Test
	public void playAsksWhetherToContinueAPausedGame() {
		SHGameScreen game = newGame();
		play("tap 480 320", "key back");
		assertScreen(SHMenuScreen.class);
		assertTrue(play("tap 480 190").contains("dialog: Game is already started. Continue current game? [New Game] [Continue]"));
		play("click Continue");
		assertScreen(SHGameScreen.class);
		assertEquals(GameScreen.State.PAUSE, game.getCurrentState());

		play("key back", "tap 480 190", "click New Game");
		assertScreen(SHSelectModeScreen.class);
	}
}
