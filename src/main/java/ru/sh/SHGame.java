/*
 * Game subclass that creates the five screens, starts on the menu and offers one method to make
 * each screen current. On activity pause it pauses a running screen and stops background music. On
 * resume it restarts the intro music unless the game screen is current. It also forwards state
 * queries and notifications to the game screen.
 */
package ru.sh;

import framework.Game;
import framework.GameScreen;
import framework.manager.SoundManager;
import framework.object.notification.ScreenNotification;

import ru.sh.screen.SHGameScreen;
import ru.sh.screen.SHGlobalScoresScreen;
import ru.sh.screen.SHLocalScoresScreen;
import ru.sh.screen.SHMenuScreen;
import ru.sh.screen.SHSelectModeScreen;

public class SHGame extends Game {
	
	public static final String INTRO_MUSIC_FILE_NAME = "music/intro.ogg";
		
	private SHGameScreen gameScreen;
	private SHMenuScreen menuScreen;
	private SHLocalScoresScreen scoresScreen;
	private SHGlobalScoresScreen globalScoresScreen;
	private SHSelectModeScreen selectModeScreen;
		
	public SHGame() {}

	@Override
	protected GameScreen initStartScreen() {
		// Returns null unless initScreens has already run.
		return menuScreen;
	}

	@Override
	protected void initScreens() {
		gameScreen = new SHGameScreen(this);
		menuScreen = new SHMenuScreen(this);
		scoresScreen = new SHLocalScoresScreen(this);
		globalScoresScreen  = new SHGlobalScoresScreen(this);
		selectModeScreen = new SHSelectModeScreen(this);
	}

	@Override
	protected void onActivityPause() {
		setPauseStateIfPlay();
		SoundManager.stopBgMusic();
	}

	@Override
	protected void onActivityResume() {
		// Intro music restarts on resume only outside gameplay.
		if (getCurrentScreen()!=gameScreen) {
			SoundManager.initAndPlayBgMusic(INTRO_MUSIC_FILE_NAME, false);
		}
	}

	@Override
	protected void onActivityDestroy() {
	}
	
	public void setGameScreenAsCurrent() {
		changeCurrentScreen(gameScreen);		
	}
	
	public void setMenuScreenAsCurrent() {
		changeCurrentScreen(menuScreen);
	}
	
	public void setScoresScreenAsCurrent() {
		changeCurrentScreen(scoresScreen);
	}
	
	public void setGlobalScoresScreenAsCurrent() {
		changeCurrentScreen(globalScoresScreen);
	}
	
	public void setSelectModeScreenAsCurrent() {
		changeCurrentScreen(selectModeScreen);
	}
	
	public void restart() {
		// A fresh game screen replaces the old one, so no state from the previous round carries
		// over.
		gameScreen = new SHGameScreen(this);
		setGameScreenAsCurrent();
	}
		
	public void setPauseStateIfPlay() {
		// Only a screen in PLAY moves to PAUSE, so a second call changes nothing.
		if (getCurrentScreen().getCurrentState()==GameScreen.State.PLAY) {
			getCurrentScreen().setCurrentState(GameScreen.State.PAUSE);
		}
	}
	
	public GameScreen.State getGameScreenState() {
		// Reads the game screen's state even when another screen is current.
		return gameScreen.getCurrentState();
	}
	
	public void addGameScreenNotification(ScreenNotification notification) {
		gameScreen.addScreenNotification(notification);
	}
	
}
