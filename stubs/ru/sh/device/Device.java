/*
 * Stands in for a phone running SHActivity, and differs from a real one in a few ways. Frames are
 * drawn on the calling thread, between idles of the main looper, not on a GL thread. Touches go
 * straight to Activity.onTouchEvent rather than through the views. Keys send only their key-up
 * event.
 */
package ru.sh.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import framework.Game;
import framework.GameScreen;
import framework.group.ScreenObjectsGroup;
import framework.info.SystemInfo;
import framework.manager.SoundManager;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import ru.sh.SHActivity;
import ru.sh.info.AbstractScoresInfo;
import ru.sh.info.TopScoresItem;
import ru.sh.objects.bonus.BonusEffect;
import ru.sh.objects.hero.Hero;
import ru.sh.panel.scores.AbstractScoresPanel;

/**
 * Stand-in for the phone that runs SHActivity under Robolectric: a 960 x 640 landscape screen
 * (robolectric.properties), a device id, media info for MediaPlayer, and the GL thread and GL10
 * stand-ins driving the activity's own renderer at about 60 frames a second. It takes a player's
 * input one line at a time and prints what the phone shows after each line.
 */
public class Device {
	public static final String DEVICE_ID = "5f3a9c0e7b21d846";
	private static final long FRAME_NANOS = 1000000000L / 60;
	private static final float SETTLE_SECONDS = 0.1f;

	private final PrintStream out;
	private final GL10 gl = GLStandIn.create();
	private ActivityController<? extends SHActivity> controller;
	private SHActivity activity;
	private ShadowGLSurfaceView glThread;
	private RoboMenu optionsMenu;
	private boolean paused;
	private int toastsSeen;

	public Device(PrintStream out) {
		this.out = out;
	}

	public SHActivity getActivity() {
		return activity;
	}

	/** Starts the activity as the launcher does; a config that fails to load finishes it at once. */
	public SHActivity start(Class<? extends SHActivity> activityClass) {
		Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, DEVICE_ID);
		// Every data source reports a duration of 60000 ms with no preparation delay, whatever the
		// sound file is, where a real MediaPlayer reports the file's own length.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// as on a phone, a new player plays at full volume
		ShadowMediaPlayer.setCreateListener((player, shadow) -> player.setVolume(1, 1));
		toastsSeen = ShadowToast.shownToastCount();
		controller = Robolectric.buildActivity(activityClass).create();
		activity = controller.get();
		if (!activity.isFinishing()) {
			controller.start().postCreate(null).resume().visible();
			View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			glThread = Shadow.extract(view);
			// Only onSurfaceCreated reaches the renderer here; onSurfaceChanged, which Android's
			// GLSurfaceView calls with the surface size after creating it, is never called.
			glThread.surfaceCreated(gl);
			frames(SETTLE_SECONDS);
		}
		show();
		return activity;
	}

	public boolean isFinished() {
		return activity.isFinishing() || activity.isDestroyed();
	}

	/** Runs one line of input and prints what the phone shows then. */
	public void run(String line) {
		out.println("> " + line);
		String[] w = line.trim().split("\\s+", 3);
		try {
			if ((w[0].equals("tap") || w[0].equals("hold")) && (openDialog() != null || optionsMenu != null)) {
				// A touch outside the open dialog or options menu closes it, and the game does not get it.
				if (openDialog() != null) {
					openDialog().cancel();
				}
				optionsMenu = null;
				w[0] = "closed";
			}
			switch (w[0]) {
			case "closed":
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, w);
				frames(0);
				touch(MotionEvent.ACTION_UP, w);
				break;
			case "hold":
				long end = System.nanoTime() + Long.parseLong(w[2].split("\\s+")[1]) * 1000000L;
				touch(MotionEvent.ACTION_DOWN, w);
				while (System.nanoTime() < end && !isFinished()) {
					frames(0);
					touch(MotionEvent.ACTION_MOVE, w);
				}
				touch(MotionEvent.ACTION_UP, w);
				break;
			case "wait":
				frames(Float.parseFloat(w[1]));
				break;
			case "key":
				int code = w[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
				if (!w[1].equals("back") && !w[1].equals("menu")) {
					throw new IllegalArgumentException();
				}
				// Only the key-up is delivered, with no key-down before it as a phone sends. The
				// options menu is built here only when onKeyUp leaves the menu key unhandled.
				if (!activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code)) && code == KeyEvent.KEYCODE_MENU) {
					optionsMenu = optionsMenu();
				}
				break;
			case "menu":
				RoboMenu menu = optionsMenu != null ? optionsMenu : optionsMenu();
				optionsMenu = null;
				MenuItem item = menu.findItem(activity.getResources().getIdentifier(w[1], "id", activity.getPackageName()));
				if (item == null) {
					throw new IllegalArgumentException();
				}
				activity.onOptionsItemSelected(item);
				break;
			case "click":
				click(line.trim().substring(6).trim());
				break;
			case "type":
				((EditText) dialogView(w[1], EditText.class)).setText(w.length > 2 ? w[2] : "");
				break;
			case "seek":
				((SeekBar) dialogView(w[1], SeekBar.class)).setProgress(Integer.parseInt(w[2]));
				break;
			case "leave":
			case "return":
				if (paused == w[0].equals("leave")) {
					throw new IllegalArgumentException();
				}
				if (paused) {
					controller.resume();
				} else {
					controller.pause();
				}
				paused = !paused;
				break;
			case "quit":
				quit();
				return;
			default:
				throw new IllegalArgumentException();
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
			out.println("? cannot read: " + line);
			return;
		}
		frames(SETTLE_SECONDS);
		show();
	}

	/** Draws frames in real time for the given seconds (at least one), idling the main looper after each. */
	public void frames(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1000000000L);
		do {
			long next = System.nanoTime() + FRAME_NANOS;
			if (!paused && !isFinished()) {
				// The renderer's onDrawFrame runs on this thread, in step with the looper, where
				// Android's GLSurfaceView calls it on its own GL thread.
				glThread.drawFrame(gl);
			}
			shadowOf(Looper.getMainLooper()).idle();
			// A real sleep: Robolectric's SystemClock.sleep would only move its clock, which makes the
			// music stand-in loop its events over and over.
			try {
				Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1000000));
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt();
			}
		} while (System.nanoTime() < end && !isFinished());
	}

	/** Ends the run: the activity is paused and destroyed, as when the player leaves for good. */
	public void quit() {
		if (!activity.isDestroyed()) {
			if (!paused && !activity.isFinishing()) {
				controller.pause();
			}
			controller.stop().destroy();
		}
	}

	private void touch(int action, String[] w) {
		String[] xy = w[1].concat(" ").concat(w[2]).split("\\s+");
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
		// Calling the activity's onTouchEvent directly skips the views. On Android the activity
		// gets this call only when no view in its window has consumed the event.
		activity.onTouchEvent(event);
		event.recycle();
	}

	private RoboMenu optionsMenu() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private Dialog openDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View dialogView(String idName, Class<? extends View> type) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		View view = openDialog() == null || id == 0 ? null : openDialog().findViewById(id);
		if (!type.isInstance(view) || !view.isShown()) {
			throw new IllegalArgumentException();
		}
		return view;
	}

	private void click(String name) {
		Dialog dialog = openDialog();
		if (dialog instanceof AlertDialog) {
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				Button button = ((AlertDialog) dialog).getButton(which);
				if (button != null && button.isShown() && button.getText().toString().equalsIgnoreCase(name)) {
					button.performClick();
					return;
				}
			}
			throw new IllegalArgumentException();
		}
		dialogView(name, View.class).performClick();
	}

	/** Prints what the phone shows. */
	public void show() {
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			out.println("started: " + intent.getAction() + " " + intent.getDataString());
		}
		if (isFinished()) {
			out.println("finished");
			return;
		}
		Game game = Game.getInstance();
		if (game == null) {
			out.println("screen: none");
			return;
		}
		GameScreen screen = game.getCurrentScreen();
		out.println("screen: " + screenName(screen) + (paused ? " (activity left)" : ""));
		out.println("music " + onOff(SoundManager.isBgMusicPlaying()) + ", sound " + onOff(SoundManager.isSoundOn())
				+ ", vibration " + onOff(SystemInfo.isVibratorOn()));
		if (optionsMenu != null) {
			StringBuilder items = new StringBuilder("options menu:");
			for (int i = 0; i < optionsMenu.size(); i++) {
				items.append(" [").append(optionsMenu.getItem(i).getTitle()).append("]");
			}
			out.println(items);
		}
		Dialog dialog = openDialog();
		if (dialog != null) {
			out.println("dialog:" + dialogText(dialog));
		}
		if (screen.getClass().getSimpleName().equals("SHGameScreen")) {
			showGame(screen);
		}
		AbstractScoresPanel panel = (AbstractScoresPanel) fieldOfType(screen, AbstractScoresPanel.class);
		if (panel != null) {
			TopScoresItem[] rows = ((AbstractScoresInfo) field(panel, "info")).getTopScoresItems();
			out.println("rows: " + rows.length);
			for (int i = 0; i < rows.length; i++) {
				out.println("  " + (i + 1) + ". " + rows[i]);
			}
		}
	}

	private void showGame(GameScreen screen) {
		Hero hero = (Hero) field(screen, "hero");
		int place = hero.getScoreInfo().getPlaceInTop() + 1;
		out.println("game: " + screen.getCurrentState()
				+ (screen.getCurrentState() == GameScreen.State.GAME_OVER ? " (" + hero.getWhyDead() + ", you scores "
						+ hero.getScoreInfo().getScore() + (place > 0 ? ", top place " + place : "")
						+ (place > 0 && place <= 3 ? " with a medal" : "") + ")" : ""));
		StringBuilder bonuses = new StringBuilder();
		ru.sh.group.BonusGroup bonusGroup = (ru.sh.group.BonusGroup) field(screen, "bonuses");
		android.util.SparseArray<BonusEffect> effects = bonusGroup.getBonusInfo().getBonusEffects();
		for (int i = 0; i < effects.size(); i++) {
			BonusEffect effect = effects.valueAt(i);
			bonuses.append(" ").append(effect.getClass().getSimpleName().replace("BonusEffect", "").toLowerCase(Locale.ROOT))
					.append(" ").append((int) (effect.isActive() ? (Float) field(effect, "workingTime") : 0)).append("s");
		}
		out.println("panels: health " + hero.getHealthInfo().getHealth() + ", score " + hero.getScoreInfo().getScore()
				+ ", lost hearts " + hero.getLostHeartsInfo().getLostHearts() + ", time" + hero.getTimeToDieInfo().getTimeToDieAsText()
				+ ", bonuses" + bonuses);
		out.println("hero: " + hero.getCurrentState() + " at " + (int) hero.getX() + " " + (int) hero.getY()
				+ "; out: hearts " + count(field(screen, "hearts")) + ", bullets " + count(field(screen, "bullets")) + ", jewels "
				+ count(field(screen, "jewels")) + ", bonuses " + count(field(screen, "bonuses")) + ", barriers " + count(field(screen, "enemies")));
	}

	/** How many objects a group of the game holds now. */
	public static int count(Object group) {
		int n = 0;
		for (Object o : ((ScreenObjectsGroup<?>) group).getArray()) {
			n += o == null ? 0 : 1;
		}
		return n;
	}

	private static String dialogText(Dialog dialog) {
		StringBuilder text = new StringBuilder();
		if (dialog instanceof AlertDialog) {
			org.robolectric.shadows.ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
			if (alert.getTitle() != null && alert.getTitle().length() > 0) {
				text.append(" \"").append(alert.getTitle()).append("\"");
			}
			text.append(" ").append(alert.getMessage());
		}
		viewText(dialog.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void viewText(View view, StringBuilder text) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof Button) {
			text.append(" [").append(((Button) view).getText()).append("]");
		} else if (view instanceof EditText) {
			text.append(" {").append(((EditText) view).getText()).append("}");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			CharSequence s = ((TextView) view).getText();
			if (!text.toString().contains(s)) {
				text.append(" ").append(s.toString().replace('\n', ' '));
			}
		} else if (view instanceof SeekBar) {
			text.append(" <").append(((SeekBar) view).getProgress()).append("/").append(((SeekBar) view).getMax()).append(">");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				viewText(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	private static String screenName(GameScreen screen) {
		return screen.getClass().getSimpleName().replace("SH", "").replace("Screen", "")
				.replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase(Locale.ROOT);
	}

	private static String onOff(boolean on) {
		return on ? "on" : "off";
	}

	/** Reads a field of the game's objects, as the player reads it off the screen. */
	public static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException ex) {
				// look in the superclass
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}
		throw new IllegalStateException("no field " + name);
	}

	private static Object fieldOfType(Object o, Class<?> type) {
		for (Field f : o.getClass().getDeclaredFields()) {
			if (type.isAssignableFrom(f.getType())) {
				return field(o, f.getName());
			}
		}
		return null;
	}
}
