/*
 * Android activity for the game: supplies SHRenderer as the renderer and inflates the options
 * menu. It routes the Back key, the Menu key and menu choices to screen changes on the SHGame
 * singleton, playing a click sound first.
 */
package ru.sh;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import framework.Game;
import framework.GameActivity;
import framework.GameRenderer;
import framework.manager.SoundManager;

public class SHActivity extends GameActivity {
    
	@Override
	protected GameRenderer getMyRendererInstance() {
		return new SHRenderer();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
	    return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
			// Back pauses a running game and shows the menu screen. Returning true keeps the
			// default Back handling from running.
			case KeyEvent.KEYCODE_BACK: {
				pauseAndClick();
				((SHGame)Game.getInstance()).setMenuScreenAsCurrent();
				return true;
			}
			case KeyEvent.KEYCODE_MENU: {
				// Menu pauses first, then defers to the default handling so the options menu still
				// opens.
				pauseAndClick();
				return super.onKeyUp(keyCode, event);
			}
		}
		
		return super.onKeyUp(keyCode, event);
	}
	
	private void pauseAndClick() {
		// Shared by both keys. It plays the click and pauses only if the current screen is in
		// PLAY.
		SoundManager.play("shBtnClicked");
		((SHGame)Game.getInstance()).setPauseStateIfPlay();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    SoundManager.play("shBtnClicked");
	    switch (item.getItemId()) {
	        // Restart goes to the mode selection screen, not directly to SHGame.restart.
	        case R.id.restart:
	        	((SHGame)Game.getInstance()).setSelectModeScreenAsCurrent();
	            return true;
	        case R.id.main:
	        	((SHGame)Game.getInstance()).setMenuScreenAsCurrent();
	            return true;
	        case R.id.exit:
	        	finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	protected void ifAccelerometerNotFound() {
	}
	
}
