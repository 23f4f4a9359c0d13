/*
 * Base for a game screen: it keeps its Game and a play state that starts at BEGIN, and subclasses
 * supply updating, drawing, input handling and a hook that runs when the screen becomes current.
 */
package framework;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class GameScreen {
	public static enum State {
		BEGIN,
		PLAY,
		PAUSE,
		GAME_OVER,
		SUCCESS
	}
	
	protected Game game;
	protected GameScreen.State currentState = GameScreen.State.BEGIN;
	
	/**
	 * Both init hooks run inside this constructor, before the subclass's own field initializers,
	 * so they must not rely on those fields.
	 */
	public GameScreen(Game game) {
		this.game = game;
		preInitScreenObjects();
		initScreenObjects();
	}
	
	public void setCurrentState(GameScreen.State currentState) {
		this.currentState = currentState;
	}
	
	public GameScreen.State getCurrentState() {
		return currentState;
	}

	public abstract void update(float deltaTime);
	public abstract void draw(GL10 gl, float deltaTime);
	public abstract void handleTouchEvent(MotionEvent event);
	public abstract void handleAccelerometerEvent(SensorEvent event);
	public abstract void onSetAsCurrent();
	protected abstract void preInitScreenObjects();
	protected abstract void initScreenObjects();
}
