/*
 * Mode selection screen: it draws a background and four buttons held in one UIElementsGroup, which
 * both draws the buttons and receives every touch event. The camera is reset to base size in
 * preInitScreenObjects and again in onSetAsCurrent, so coming back to this screen restores the
 * fixed button layout.
 */
package ru.sh.screen;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import framework.Game;
import framework.GameCamera;
import framework.GameScreen;
import framework.manager.SoundManager;
import framework.object.ui.UIElement;
import framework.object.ui.UIElementsGroup;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.SHGame;
import ru.sh.objects.bg.SelectModeBg;
import ru.sh.ui.select.ClassicHelpBtn;
import ru.sh.ui.select.ClassicModeBtn;
import ru.sh.ui.select.OtherModeBtn;

public class SHSelectModeScreen extends GameScreen {
	private SelectModeBg bg;
	private ClassicModeBtn classicModeBtn;
	private ClassicHelpBtn classicHelpBtn;
	private OtherModeBtn otherModeBtn1;
	private OtherModeBtn otherModeBtn2;
	private UIElementsGroup ui;

    public SHSelectModeScreen(Game game) {
        super(game);
    }

    @Override
    protected void preInitScreenObjects() {
    	GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
    }

    @Override
    protected void initScreenObjects() {
        // The background is created here and drawn first in draw, so the buttons render on top of
        // it.
        bg = new SelectModeBg();
        
        classicModeBtn = new ClassicModeBtn(465, 220);
        classicHelpBtn = new ClassicHelpBtn(465, 410);
        otherModeBtn1 = new OtherModeBtn(200, 220);
        otherModeBtn2 = new OtherModeBtn(750, 220);
        ui = new UIElementsGroup(new UIElement[]{classicModeBtn, classicHelpBtn,
        		otherModeBtn1, otherModeBtn2});
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        bg.draw(gl, deltaTime);
        ui.draw(gl, deltaTime);
    }


    /**
     * Nothing changes per frame; the buttons react only through handleTouchEvent.
     */
    @Override
    public void update(float deltaTime) {
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {
    	ui.handle(event);
    }

    @Override
    public void handleAccelerometerEvent(SensorEvent event) {}


	/**
	 * Runs each time the screen becomes current: it starts the intro music and puts the camera
	 * back at base size and at the origin, so the button coordinates match the screen.
	 */
	@Override
	public void onSetAsCurrent() {
        SoundManager.initAndPlayBgMusic(SHGame.INTRO_MUSIC_FILE_NAME, false);
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
		GameCamera.setPosition(0, 0);
    }
}
