/*
 * Holds app-wide audio state in static fields: a SoundPool of short effects keyed by names from
 * the sounds.properties asset, and one looping MediaPlayer for background music. loadSounds must
 * run before play, and setBgMusic must prepare the player before the play, pause, resume or stop
 * calls act on it. The soundOn flag gates effects and sets music volume to 0 or 1 instead of
 * stopping playback. release frees both native players and clears the ready flag, so the next load
 * builds them again.
 */
package framework.manager;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import framework.Game;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;

public class SoundManager {
	/**
	 * Muting lowers music volume to 0 rather than pausing, so the track keeps advancing while
	 * muted.
	 */
	private static boolean soundOn = true;
	private static MediaPlayer player;
	private static SoundPool pool;
	/**
	 * Maps each property key to the sample id that SoundPool.load returned for its file.
	 */
	private static Map<String, Integer> soundIdMap = new HashMap<String, Integer>();
	/**
	 * Makes loadSounds build the pool only once, until release sets this back to false.
	 */
	private static boolean soundsReady = false;

	private SoundManager() {
	}

	public static void toggleSound() {
		soundOn = !soundOn;
		if (player != null) {
			if (soundOn) {
				player.setVolume(1, 1);
			} else {
				player.setVolume(0, 0);
			}
		}
	}

	public static boolean isSoundOn() {
		return soundOn;
	}

	public static boolean isSoundsReady() {
		return soundsReady;
	}

	public static boolean isBgMusicPlaying() {
		// The null check lets callers ask before any music was set or after release.
		return player == null ? false : player.isPlaying();
	}

	public static void play(String soundName) {
		if (soundOn) {
			// Left and right volume 1, priority 1, loop 0 (play once), rate 1 (normal speed);
			// muting is done by skipping the call.
			pool.play(soundIdMap.get(soundName), 1, 1, 1, 0, 1);
		}
	}

	public static void loadSounds() throws IOException {
		if (!soundsReady) {
			// Up to 5 effects can sound at once, on the music stream.
			pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

			AssetManager assets = Game.getContext().getAssets();
			InputStream propStream = assets.open("sounds.properties");
			PropertyResourceBundle prop = new PropertyResourceBundle(propStream);
			// PropertyResourceBundle reads the whole stream in its constructor, so closing it
			// right after is enough.
			propStream.close();
			Enumeration<String> keys = prop.getKeys();
			while (keys.hasMoreElements()) {
				String playName = keys.nextElement();
				String fileName = prop.getString(playName);

				AssetFileDescriptor afd = assets.openFd(fileName);
				// The returned id is stored at once, although SoundPool decodes the sample in the
				// background.
				soundIdMap.put(playName, pool.load(afd, 1));
				afd.close();
			}

			soundsReady = true;
		}
	}

	/**
	 * @param fileName
	 *            - file must be located in assets folder of your APK
	 * @param reset
	 *            - if need to reset the music
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public static void setBgMusic(String fileName, boolean reset) throws IllegalArgumentException, IllegalStateException, IOException {
		// Playing and reset: reset and load the new file; playing without reset: keep the current
		// track and return; not playing: create the player the first time, otherwise reset it, for
		// example after stop or pause.
		if (isBgMusicPlaying()) {
			if (reset) {
				player.reset();
			} else {
				return;
			}
		} else {
			if (player == null) {
				player = new MediaPlayer();
			} else {
				player.reset();
			}
		}

		AssetFileDescriptor afd = Game.getContext().getAssets().openFd(fileName);
		player.setLooping(true);
		// A new or reset player gets the volume that the sound setting gives.
		player.setVolume(soundOn ? 1 : 0, soundOn ? 1 : 0);
		// The descriptor's offset and length select the file's bytes inside the APK's asset data.
		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
		// prepare blocks until the player is ready, so playBgMusic may start it straight after.
		player.prepare();
	}

	public static void playBgMusic() {
		player.start();
	}

	public static void initAndPlayBgMusic(String fileName, boolean reset) {
		try {
			setBgMusic(fileName, reset);
			playBgMusic();
		} catch (Exception e) {
			Log.e("eelib", "Can't load or play music");
		}
	}

	public static void stopBgMusic() {
		player.stop();
	}

	public static void pauseBgMusic() {
		player.pause();
	}

	public static void resumeBgMusic() {
		player.start();
	}

	public static void release() {
		if (player != null) {
			player.release();
			// Nulling the field makes the next setBgMusic create a fresh player.
			player = null;
		}
		if (pool != null) {
			pool.release();
			pool = null;
		}

		soundsReady = false;
	}
}
