/*
 * Holds the single running game: a static instance and activity context used across the framework,
 * and a current screen that receives every update, draw, touch and accelerometer call. A screen
 * switch requested through changeCurrentScreen is only recorded and takes effect at the start of
 * the next present, before drawing. The static handlers pass activity and input events to the
 * instance and do nothing while none is set.
 */
package framework;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class Game {
	
	/**
	 * Read from the config file by GameActivity and used by GameCamera to keep the camera inside
	 * the world.
	 */
	public static int WORLD_WIDTH;
	public static int WORLD_HEIGHT;
	
	private static Game instance;
	private static GameActivity context;
	
	//For changing current screen we should activate currentScreenChanged = true
	//and set new current screen in newCurrentScreen. On rendering of new frame
	//next new screen'll become current one.
	private boolean currentScreenChanged = false;
	private GameScreen currentScreen;
	private GameScreen newCurrentScreen;

	/**
	 * Subclasses build their screens in initScreens first, so initStartScreen can return one of
	 * them, and the start screen gets onSetAsCurrent at once.
	 */
	public Game() {
		initScreens();
		currentScreen = initStartScreen();
		currentScreen.onSetAsCurrent();
	}
	
	public static Game getInstance() {
		return instance;
	}
	
	public static void setInstance(Game instance) {
		Game.instance = instance;
	}
	
	public static GameActivity getContext() {
		return context;
	}
	
	public static void setContext(GameActivity context) {
		Game.context = context;
	}
	
	public GameScreen getCurrentScreen() {
		return currentScreen;
	}

	protected void changeCurrentScreen(GameScreen newCurrentScreen) {
		this.newCurrentScreen = newCurrentScreen;
		currentScreenChanged = true;
	}

	
	/**
	 * A pending switch to the screen that is already current just clears the flag without calling
	 * onSetAsCurrent again. The renderer calls update before present, so a switch requested during
	 * update is applied before this frame's draw.
	 */
	public void present(GL10 gl, float deltaTime) {
		//If current screen changed...
		if (currentScreenChanged) {
			//If new screen differs from the current one...
			if (newCurrentScreen != currentScreen) {
				currentScreen = newCurrentScreen;
				currentScreen.onSetAsCurrent();
			}
			currentScreenChanged = !currentScreenChanged;
		}
		
		currentScreen.draw(gl, deltaTime);
	}

	public void update(float deltaTime) {
		currentScreen.update(deltaTime);
	}
	
	protected void onHandleTouchEvent(MotionEvent event) {
		currentScreen.handleTouchEvent(event);
	}
	
	protected void onHandleAccelerometerEvent(SensorEvent event) {
		currentScreen.handleAccelerometerEvent(event);
	}

	
	public static final void handleTouchEvent(MotionEvent event) {
		if (instance != null)
			instance.onHandleTouchEvent(event);
	}
	
	public static final void handleAccelerometerEvent(SensorEvent event) {
		if (instance != null)
			instance.onHandleAccelerometerEvent(event);
	}
	
	public static final void activityPause() {
		if (instance != null)
			instance.onActivityPause();
	}
	
	public static final void activityResume() {
		if (instance != null)
			instance.onActivityResume();
	}
	
	/**
	 * Clearing the instance lets the renderer create a fresh Game, since it only does so while
	 * getInstance returns null.
	 */
	public static final void activityDestroy() {
		if (instance != null) {
			instance.onActivityDestroy();
			instance = null;
		}
	}


	protected abstract void initScreens();
	protected abstract GameScreen initStartScreen();
	
	protected abstract void onActivityPause();
	protected abstract void onActivityResume();
	protected abstract void onActivityDestroy();
}
