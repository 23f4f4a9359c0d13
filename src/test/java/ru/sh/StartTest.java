/*
 * Checks the activity's start and how it fails. A normal start shows the menu with music, closes
 * the loading dialog, and loads every listed presentation, font, multistate presentation and
 * sound, and the options menu has its three items. With an accelerometer the activity listens to
 * it until it quits. Assets without the config, or without the files read after it, end in a toast
 * and a finished activity.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import framework.manager.PresentationManager;
import framework.manager.SoundManager;
import framework.presentation.font.Font;
import framework.presentation.multistate.MultistatePresentation;
import framework.presentation.multistate.SpriteArray;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import ru.sh.device.Device;
import ru.sh.screen.SHMenuScreen;

public class StartTest extends DeviceTest {
	/**
	 * Presentation names that must be loaded after start; each is checked only for being non-null.
	 */
	private static final String[] PRESENTATIONS = {"menuBg", "selectModeBg", "scoresBg", "globalScoresBg", "gameBg",
			"readyBg", "whiteAlphaPixels", "greyAlphaPixels", "redAlphaPixels", "health0", "time0", "hearts0", "playBtn",
			"highscoreBtn", "exitBtn", "starBtn", "classicModeBtn", "classicHelpBtn", "otherModeBtn", "clearScoresBtn",
			"menuScoresBtn", "globalScoresBtn", "sendBtn", "refreshBtn", "localScores", "gameOverRestartBtn",
			"gameOverScoresBtn", "fireBtn", "moveBtn", "joy", "scoresPanelBg", "lostHeart", "clock", "bonusPanel",
			"simpleBullet", "simpleHeart", "dyingSimpleHeart", "dyingIceHeart", "dyingStoneHeart", "dyingDevilHeart",
			"goodJewelRotated", "badJewelAlpha", "needJewelScaled", "arrowBonus", "flyBonus", "scoreBonus", "barier",
			"cloud1", "bonusNotificationRotated", "healthNotificationRotated", "scoreNotificationRotated"};
	/**
	 * Sound names played one by one after start; the test passes only if none of these calls
	 * throws.
	 */
	private static final String[] SOUNDS = {"shBtnClicked", "fire", "gameOver", "scoreJewelGetted", "healthJewelGetted",
			"badJewelGetted", "barierAppear", "barierHit", "bonusHeartAppear", "bonusGetted", "heartDie", "heartHit"};

	@Test
	public void startLoadsEveryDataFileAndShowsTheMenu() {
		assertScreen(SHMenuScreen.class);
		assertTrue(SoundManager.isBgMusicPlaying());
		// The first dialog shown is the loading one, known by its progress bar, and it must be
		// closed by the time the menu shows.
		Dialog loading = ShadowDialog.getShownDialogs().get(0);
		assertNotNull(loading.findViewById(R.id.progressBar1));
		assertFalse(loading.isShowing());

		for (String name : PRESENTATIONS) {
			assertNotNull(name, PresentationManager.get(name));
		}
		for (String name : new String[] {"basicNumbers", "smallNumbers", "basicLetters", "monoFont"}) {
			assertTrue(name, PresentationManager.get(name) instanceof Font);
		}
		// Pairs each multistate presentation with its state count. Fetching the state at count - 1
		// proves it has at least that many, and only the first row must be a SpriteArray.
		int[][] states = {{20, 2, 11, 7, 11, 2, 9, 9, 9}, {2, 2, 2, 2, 2, 2, 3, 3, 4}};
		String[][] names = {{"flyMap", "preFireMap", "aim", "healthStates", "shotPanelStates", "soundBtn", "iceHeart",
				"stoneHeart", "devilHeart"}, {"vibrationBtn", "fireModeBtn", "arrowBonusEffect", "flyBonusEffect",
				"scoreBonusEffect", "scoreObject", "medals", "medalsSmall", "pointers"}};
		for (int kind = 0; kind < 2; kind++) {
			for (int i = 0; i < names[kind].length; i++) {
				MultistatePresentation p = (MultistatePresentation) PresentationManager.get(names[kind][i]);
				assertTrue(names[kind][i], kind == 1 || p instanceof SpriteArray);
				assertNotNull(names[kind][i], p.getStateAt(states[kind][i] - 1));
			}
		}
		for (String sound : SOUNDS) {
			SoundManager.play(sound);
		}

		RoboMenu menu = new RoboMenu(device.getActivity());
		device.getActivity().onCreateOptionsMenu(menu);
		assertEquals("Restart", menu.findItem(R.id.restart).getTitle().toString());
		assertEquals("Main menu", menu.findItem(R.id.main).getTitle().toString());
		assertEquals("Exit", menu.findItem(R.id.exit).getTitle().toString());
	}

	/** A phone with an accelerometer. */
	public static class AccelerometerActivity extends SHActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The sensor is added before super.onCreate so it already exists while the activity is
			// created.
			shadowOf((SensorManager) getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
			super.onCreate(savedInstanceState);
		}
	}

	@Test
	public void theAccelerometerListensUntilTheActivityEnds() {
		// The default device is quit first so only this activity runs.
		device.quit();
		Device phone = new Device(new PrintStream(shown, true));
		SensorManager sensors = (SensorManager) phone.start(AccelerometerActivity.class).getSystemService(Context.SENSOR_SERVICE);
		assertTrue(shadowOf(sensors).hasListener(phone.getActivity()));
		phone.quit();
		assertFalse(shadowOf(sensors).hasListener(phone.getActivity()));
	}

	/** The phone's assets without the game's: every data file is missing. */
	public static class NoConfigActivity extends SHActivity {
		@Override
		public AssetManager getAssets() {
			// The system asset manager holds none of the game's files.
			return Resources.getSystem().getAssets();
		}
	}

	/** The config is read, then the other data files are missing. */
	public static class NoTexturesActivity extends SHActivity {
		/**
		 * Stays false until super.onCreate returns. Assets read during onCreate come from the
		 * game, and any read after it come from the system.
		 */
		private boolean created;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			created = true;
		}

		@Override
		public AssetManager getAssets() {
			return created ? Resources.getSystem().getAssets() : super.getAssets();
		}
	}

	@Test
	public void missingDataFilesEndInAToastAndFinish() throws Exception {
		device.quit();
		// as in a new process, no presentation is left from an earlier start
		Field presentations = PresentationManager.class.getDeclaredField("presentationMap");
		presentations.setAccessible(true);
		((Map<?, ?>) presentations.get(null)).clear();
		// This device's output is discarded; only the toast and the finished state are checked.
		Device noConfig = new Device(new PrintStream(new ByteArrayOutputStream()));
		noConfig.start(NoConfigActivity.class);
		assertEquals("Config file not found.", ShadowToast.getTextOfLatestToast());
		assertTrue(noConfig.isFinished());
		noConfig.quit();

		Device noTextures = new Device(new PrintStream(shown, true));
		noTextures.start(NoTexturesActivity.class);
		assertEquals("Error in loading textures and presentations.", ShadowToast.getTextOfLatestToast());
		assertTrue(noTextures.isFinished());
		// shown collects the second device's output, which must report the finish.
		assertTrue(shown.toString().contains("finished"));
		noTextures.quit();
	}
}
