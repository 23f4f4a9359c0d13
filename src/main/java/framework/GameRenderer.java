package framework;

import android.app.Dialog;
import android.opengl.GLSurfaceView;

import framework.info.SystemInfo;
import framework.manager.PresentationManager;
import framework.manager.SoundManager;
import framework.manager.TextureManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * All callbacks run on the GL thread. The game is created there after its data has loaded.
 */
public abstract class GameRenderer implements GLSurfaceView.Renderer {
	private long startTime;
	
	private boolean loadingDialogShowed = false;
	private boolean gameLoaded = false;
	private float deltaTime;
	
	private Dialog loadingDialog;
	private Game game;

	
	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Without a game (its data failed to load) there is nothing to draw until the activity
		// finishes.
		if (game == null) {
			return;
		}
		
		// Nanoseconds are converted to seconds. startTime is first set before loading, so the
		// first delta includes load time.
		deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();

		game.update(deltaTime);
		// This runs after update, so camera moves made in update show in this frame.
		updateCameraPosition(gl);
		game.present(gl, deltaTime);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		initAndShowLoadingDialog();
		
		startTime = System.nanoTime();
		// Uses the SystemInfo size, because onSurfaceChanged does nothing.
		gl.glViewport(0, 0, SystemInfo.getScreenWidth(), SystemInfo.getScreenHeight());
		setCameraPosition(gl);

		//Textures
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		//Alpha-blending
		gl.glEnable(GL10.GL_BLEND);
		// Source colour is not multiplied by alpha, so textures are expected to carry
		// premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Data loads first, because the Game constructor builds screens that use it.
		if (loadGameData(gl)) {
			initGame();
		}
		
		gameLoaded = true;
		hideLoadingDialog();
	}
	
	protected abstract int getLoadingDialogLayoutID();
	
	private void initAndShowLoadingDialog() {
		// The dialog must be built on the UI thread, while loading continues here without waiting.
		if (!gameLoaded) {
			Game.getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadingDialog = new Dialog(Game.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
					loadingDialog.setContentView(getLoadingDialogLayoutID());
					
					//Showing dialog, if game data wasn't loaded (it can be loaded,
					//while this runOnUiThread() task was waiting in queue). The lock keeps this
					//check and show apart from hideLoadingDialog on the GL thread.
					synchronized (GameRenderer.this) {
						if (!gameLoaded) {
							loadingDialog.show();
							loadingDialogShowed = true;
						}
					}
				}
			});
		}
	}
	
	private synchronized void hideLoadingDialog() {
		// If the dialog task has not shown anything yet, nothing is cancelled. That task, holding
		// the same lock, later skips showing once gameLoaded is set.
		if (loadingDialog != null && loadingDialogShowed) {
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}
	
	private boolean loadGameData(GL10 gl) {
		try {
			TextureManager.loadTextures(gl);
			PresentationManager.loadPresentations();
			SoundManager.loadSounds();
			return true;
		}
		catch (Exception ex) {
			// Finishing happens later on the UI thread, so no game is built meanwhile.
			Game.getContext().finishFromNonUIThread("Error in loading textures and presentations.", ex);
			return false;
		}
	}
	
	private void updateCameraPosition(GL10 gl) {
		if (GameCamera.isUpdateNeeded()) {
			setCameraPosition(gl);
			GameCamera.saveState();
		}
	}
	
	private void setCameraPosition(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Maps the camera rectangle onto the viewport: X to X+WIDTH left to right, Y to Y+HEIGHT
		// bottom to top.
		gl.glOrthof(GameCamera.X, GameCamera.X + GameCamera.WIDTH, GameCamera.Y, GameCamera.Y + GameCamera.HEIGHT, 1.0f, -1.0f);
	}
	
	private void initGame() {
		// A Game is made only while none exists. Otherwise the field game keeps its previous
		// value.
		if (Game.getInstance() == null) {
			Game.setInstance(getMyGameInstance());
			game = Game.getInstance();
		}
	}
	
	protected abstract Game getMyGameInstance();
}
