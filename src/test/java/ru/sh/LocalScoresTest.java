/*
 * Checks the local scores screen. It lists seven rows best first, filled up with zeros. Its clear
 * button sets every entry to 0, and its buttons lead to the global screen, back again and to the
 * menu.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.sh.info.TopScoresItem;
import ru.sh.info.common.LocalScoresInfo;
import ru.sh.screen.SHGlobalScoresScreen;
import ru.sh.screen.SHLocalScoresScreen;
import ru.sh.screen.SHMenuScreen;

public class LocalScoresTest extends DeviceTest {

	@Test
	public void listClearMenuAndGlobal() throws Exception {
		LocalScoresInfo.getInstance().addHighscores(300);
		LocalScoresInfo.getInstance().addHighscores(500);
		String shown = play("tap 480 290");
		assertTrue(shown.contains("rows: 7\n  1. 500 (me)\n  2. 300 (me)\n  3. 0 (me)"));

		assertTrue(play("tap 760 540").contains("  1. 0 (me)"));
		// Reloading shows that the cleared list was saved.
		forgetLocalScores();
		for (TopScoresItem item : LocalScoresInfo.getInstance().getTopScoresItems()) {
			assertEquals(0, item.getScores());
		}

		play("tap 810 320");
		assertScreen(SHGlobalScoresScreen.class);
		play("tap 150 320");
		assertScreen(SHLocalScoresScreen.class);
		play("tap 200 540");
		assertScreen(SHMenuScreen.class);
	}
}
