/*
 * Runs the main menu: six buttons over a background with two drifting clouds, which are the only
 * objects that update. Touches go straight to the button group. Becoming current asks for the
 * intro music, which SHGameScreen stops when it takes over, and resets the camera to base size at
 * the origin.
 */
package ru.sh.screen;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import framework.Game;
import framework.GameCamera;
import framework.GameScreen;
import framework.group.DynamicScreenObjectsGroup;
import framework.manager.SoundManager;
import framework.object.ui.UIElement;
import framework.object.ui.UIElementsGroup;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.SHGame;
import ru.sh.objects.bg.MenuBg;
import ru.sh.objects.cloud.DynamicCloud;
import ru.sh.ui.menu.ExitBtn;
import ru.sh.ui.menu.PlayBtn;
import ru.sh.ui.menu.ScoresBtn;
import ru.sh.ui.menu.SoundBtn;
import ru.sh.ui.menu.StarBtn;
import ru.sh.ui.menu.VibrationBtn;

public class SHMenuScreen extends GameScreen
{
	//backgrounds
	private MenuBg bg;
	//GameObjects
	private DynamicScreenObjectsGroup clouds;
	//UI
	private UIElementsGroup menuUI;
	private PlayBtn playBtn;
	private ScoresBtn highscoreBtn;
	private ExitBtn exitBtn;
	private SoundBtn soundBtn;
	private VibrationBtn vibratorBtn;
	private StarBtn starBtn;

	public SHMenuScreen(Game game)
	{
		super(game);
	}

	@Override
	protected void preInitScreenObjects()
	{
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
	}

	@Override
	protected void initScreenObjects()
	{
		bg = new MenuBg();

		// The play, scores, exit, sound and star buttons are given this screen; the vibration
		// button is built without it.
		playBtn = new PlayBtn(this, 480, 450);
		highscoreBtn = new ScoresBtn(this, 480, 350);
		exitBtn = new ExitBtn(this, 480, 250);
		soundBtn = new SoundBtn(this, 700, 70);
		vibratorBtn = new VibrationBtn(550, 70);
		starBtn = new StarBtn(this, 75, GameCamera.HEIGHT - 75);
		menuUI = new UIElementsGroup(new UIElement[] {playBtn, highscoreBtn, exitBtn, soundBtn, vibratorBtn, starBtn});

		// Cloud ranges use the camera size here, while SHGameScreen uses Game.WORLD_WIDTH and
		// WORLD_HEIGHT; the second cloud reaches 100 units further on each side.
		clouds = new DynamicScreenObjectsGroup(new DynamicCloud[]{new DynamicCloud(-400, GameCamera.WIDTH + 400, 0, GameCamera.HEIGHT, 300, 1),
																  new DynamicCloud(-500, GameCamera.WIDTH + 500, 0, GameCamera.HEIGHT, 200, 1.2f)});
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		bg.draw(gl, elapsedTime);
		clouds.draw(gl, elapsedTime);
		menuUI.draw(gl, elapsedTime);
	}

	@Override
	public void update(float elapsedTime)
	{
		// Clouds keep moving while the menu is open; nothing else here changes per frame.
		clouds.update(elapsedTime);
	}

	@Override
	public void handleTouchEvent(MotionEvent event)
	{
		menuUI.handle(event);
	}

	@Override
	public void handleAccelerometerEvent(SensorEvent event)
	{
	}

	@Override
	public void onSetAsCurrent()
	{
		// Called each time the menu becomes current, so the intro music is requested again after
		// SHGameScreen has stopped it.
		SoundManager.initAndPlayBgMusic(SHGame.INTRO_MUSIC_FILE_NAME, false);
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
		GameCamera.setPosition(0, 0);		
	}
}
