/*
 * Checks the classic mode help dialog and the difficulty dialog. Cancel keeps the stored
 * difficulty, while Save stores the seek bar value and starts a new game at BEGIN.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import framework.GameScreen;

import org.junit.Test;

import ru.sh.info.common.DifficultyInfo;
import ru.sh.screen.SHGameScreen;
import ru.sh.screen.SHSelectModeScreen;

public class SelectModeTest extends DeviceTest {

	@Test
	public void classicModeStoresTheDifficultyAndStartsANewGame() {
		DifficultyInfo.getInstance().setHeartsQuantDifficulty(0.5f);
		play("tap 480 190");
		assertTrue(play("tap 465 230").contains("dialog: \"Classic Mode\" Hearts appears"));
		play("tap 10 10", "tap 200 420");
		assertFalse(play("tap 750 420").contains("dialog:"));
		assertScreen(SHSelectModeScreen.class);

		// The bar shows difficulty as a percent of twice the stored value. A stored 0.5 shows as
		// 100%, and 150% is saved as 0.75.
		assertTrue(play("tap 465 420").contains("Difficulty: 100% <100/200> [Save] [Cancel]"));
		assertTrue(play("seek heartsQuantSeekBar 150").contains("Difficulty: 150%"));
		assertFalse(play("click heartsQuantCancelBtn").contains("dialog:"));
		assertEquals(0.5f, DifficultyInfo.getInstance().getHeartsQuantDifficulty(), 0);

		play("tap 465 420", "seek heartsQuantSeekBar 150", "click heartsQuantSaveBtn");
		assertEquals(0.75f, DifficultyInfo.getInstance().getHeartsQuantDifficulty(), 0);
		assertScreen(SHGameScreen.class);
		assertEquals(GameScreen.State.BEGIN, screen().getCurrentState());
		// Difficulty is set back to 0.5 because DifficultyInfo is one shared instance that other
		// tests read.
		DifficultyInfo.getInstance().setHeartsQuantDifficulty(0.5f);
	}
}
