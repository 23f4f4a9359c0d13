/*
 * Checks both ways a game reaches its end. After 3.5 seconds of play the game is over with HEALTH,
 * and the 700 points enter the local top list and survive a reload. Seven lost hearts end it with
 * HEARTS, and a clock update of 420 ends it with TIME.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import framework.GameScreen;

import org.junit.Test;

import ru.sh.info.common.LocalScoresInfo;
import ru.sh.objects.hero.Hero;
import ru.sh.screen.SHGameScreen;
import ru.sh.screen.SHLocalScoresScreen;

public class GameOverTest extends DeviceTest {

	@Test
	public void fallingOffEndsTheGameAndEntersTheScore() throws Exception {
		SHGameScreen game = newGame();
		play("tap 480 320");
		hero(game).getScoreInfo().upScore(700);
		assertTrue(play("wait 3.5").contains("game: GAME_OVER (HEALTH, you scores 700, top place 1 with a medal)"));
		assertEquals(700, LocalScoresInfo.getInstance().getTopScoresItems()[0].getScores());
		// Dropping the cached instance makes the next read come from the saved file, so this check
		// proves the 700 was written out and not only kept in memory.
		forgetLocalScores();
		assertEquals(700, LocalScoresInfo.getInstance().getTopScoresItems()[0].getScores());

		// The restart tap builds a new game screen at BEGIN with a score of 0, and after the next
		// game over the other button opens the local scores.
		play("tap 180 290");
		assertNotSame(game, screen());
		assertEquals(GameScreen.State.BEGIN, screen().getCurrentState());
		assertEquals(0, hero(screen()).getScoreInfo().getScore());
		play("tap 480 320", "wait 3.5", "tap 780 290");
		assertScreen(SHLocalScoresScreen.class);
	}

	@Test
	public void lostHeartsAndTheClockEndTheGameToo() {
		Hero hero = hero(newGame());
		play("tap 480 320");
		for (int i = 0; i < 7; i++) {
			hero.getLostHeartsInfo().addLostHeart();
		}
		play("wait 0.1");
		assertEquals(Hero.WhyDead.HEARTS, hero.getWhyDead());

		play("tap 180 290", "tap 480 320");
		hero = hero(screen());
		hero.getTimeToDieInfo().update(420);
		play("wait 0.1");
		assertEquals(Hero.WhyDead.TIME, hero.getWhyDead());
		assertEquals(GameScreen.State.GAME_OVER, screen().getCurrentState());
	}
}
