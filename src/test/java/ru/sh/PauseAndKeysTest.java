/*
 * Checks that back, the options menu and leaving the activity all pause a running game, that
 * Restart leads to mode selection and Exit finishes the activity. Background music plays on return
 * only when the menu, not a paused game, was showing.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import framework.GameScreen;
import framework.manager.SoundManager;

import org.junit.Test;

import ru.sh.screen.SHGameScreen;
import ru.sh.screen.SHMenuScreen;
import ru.sh.screen.SHSelectModeScreen;

public class PauseAndKeysTest extends DeviceTest {

	@Test
	public void backMenuAndLeavingPauseTheGame() {
		SHGameScreen game = newGame();
		play("tap 480 320", "key back");
		assertScreen(SHMenuScreen.class);
		assertEquals(GameScreen.State.PAUSE, game.getCurrentState());
		play("tap 480 190", "click Continue", "tap 480 320");
		assertEquals(GameScreen.State.PLAY, game.getCurrentState());

		assertTrue(play("key menu").contains("options menu: [Restart] [Main menu] [Exit]"));
		assertEquals(GameScreen.State.PAUSE, game.getCurrentState());
		play("menu restart");
		assertScreen(SHSelectModeScreen.class);

		// leave and return take the activity to the background and back; a paused game keeps the
		// music off after return.
		play("key back", "tap 480 190", "click Continue", "tap 480 320", "leave");
		assertEquals(GameScreen.State.PAUSE, game.getCurrentState());
		assertFalse(SoundManager.isBgMusicPlaying());
		play("return");
		assertFalse(SoundManager.isBgMusicPlaying());

		play("key menu", "menu main", "leave");
		assertFalse(SoundManager.isBgMusicPlaying());
		play("return");
		assertTrue(SoundManager.isBgMusicPlaying());
		play("key menu", "menu exit");
		assertTrue(device.isFinished());
	}
}
