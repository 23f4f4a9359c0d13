package ru.sh;

import static org.junit.Assert.assertEquals;

import framework.Game;
import framework.GameScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sh.device.Device;
import ru.sh.device.ScoresServer;
import ru.sh.info.common.LocalScoresInfo;
import ru.sh.objects.hero.Hero;
import ru.sh.screen.SHGameScreen;

/**
 * Starts SHActivity on the device stand-in, with the scores server stand-in, before each test and
 * ends them after, so that no Game or activity is left behind. The local scores are read anew from
 * this test's files.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTest {
	protected final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	protected final Device device = new Device(new PrintStream(shown, true));

	protected ScoresServer server;

	@Before
	public void start() throws Exception {
		server = new ScoresServer();
		server.useAsProxy();
		forgetLocalScores();
		device.start(SHActivity.class);
	}

	@After
	public void quit() {
		device.quit();
		server.stop();
	}

	/** The next LocalScoresInfo.getInstance() reads highscores.txt anew, as after a new start. */
	protected static void forgetLocalScores() throws Exception {
		java.lang.reflect.Field instance = LocalScoresInfo.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Plays the lines and gives what the phone showed. */
	protected String play(String... lines) {
		shown.reset();
		for (String line : lines) {
			device.run(line);
		}
		return shown.toString();
	}

	protected GameScreen screen() {
		return Game.getInstance().getCurrentScreen();
	}

	protected void assertScreen(Class<? extends GameScreen> screenClass) {
		assertEquals(screenClass, screen().getClass());
	}

	/** From the menu to a new classic game, not yet started. */
	protected SHGameScreen newGame() {
		play("tap 480 190", "tap 465 420", "click heartsQuantSaveBtn");
		assertScreen(SHGameScreen.class);
		return (SHGameScreen) screen();
	}

	protected static Hero hero(GameScreen gameScreen) {
		return (Hero) Device.field(gameScreen, "hero");
	}
}
