/*
 * Shows the online score table: a background, four buttons and one scores panel, with nothing
 * updated per frame. A single GlobalScoresInfo is created in initScreenObjects and handed to the
 * send button, the refresh button and the panel, so all three work on the same object. Each time
 * the screen becomes current, it reloads that info and resets the camera to the origin.
 */
package ru.sh.screen;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import framework.Game;
import framework.GameCamera;
import framework.GameScreen;
import framework.object.panel.Panel;
import framework.object.panel.PanelGroup;
import framework.object.ui.UIElement;
import framework.object.ui.UIElementsGroup;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.GlobalScoresInfo;
import ru.sh.objects.bg.GlobalScoresBg;
import ru.sh.panel.scores.GlobalScoresPanel;
import ru.sh.ui.global.LocalScoresBtn;
import ru.sh.ui.global.RefreshBtn;
import ru.sh.ui.global.SendBtn;
import ru.sh.ui.scores.MenuScoresBtn;

public class SHGlobalScoresScreen extends GameScreen
{

	private GlobalScoresBg bg;
	private GlobalScoresInfo globalScoresInfo;
	private UIElementsGroup ui;
	private PanelGroup panels;
	private SendBtn sendBtn;
	private GlobalScoresPanel scoresPanel;
	private RefreshBtn refreshBtn;
	private MenuScoresBtn menuBtn;
	private LocalScoresBtn localScoresBtn;

	public SHGlobalScoresScreen(Game game)
	{
		super(game);
	}
	
	@Override
	protected void preInitScreenObjects()
	{
		// Uses false, like the menu and local scores screens; the game screen uses true.
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
	}
	
	@Override
	protected void initScreenObjects()
	{
		bg = new GlobalScoresBg();
		menuBtn = new MenuScoresBtn(150, 100);
		// Created before the buttons and the panel that take it.
		globalScoresInfo = new GlobalScoresInfo();
		sendBtn = new SendBtn(globalScoresInfo, 820, GameCamera.HEIGHT / 2.0f);
		refreshBtn = new RefreshBtn(globalScoresInfo, 800, 100);
		localScoresBtn = new LocalScoresBtn(150, GameCamera.HEIGHT / 2.0f);
		ui = new UIElementsGroup(new UIElement[] {menuBtn, sendBtn, refreshBtn, localScoresBtn});
		scoresPanel = new GlobalScoresPanel(GameCamera.WIDTH / 2.0f - 100, 460, globalScoresInfo);
		panels = new PanelGroup(new Panel[] {scoresPanel});
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		bg.draw(gl, elapsedTime);
		ui.draw(gl, elapsedTime);
		panels.draw(gl, elapsedTime);
	}

	@Override
	public void update(float elapsedTime)
	{
	}

	@Override
	public void handleTouchEvent(MotionEvent event)
	{
		ui.handle(event);
	}

	@Override
	public void handleAccelerometerEvent(SensorEvent event)
	{
		
	}

	@Override
	public void onSetAsCurrent()
	{
		// Reloaded on every visit, before the camera reset; how the loading happens is up to
		// GlobalScoresInfo.
		globalScoresInfo.loadGlobalScoresInfo();	
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
		// Reset to the origin because the game screen leaves the camera centred on the hero.
		GameCamera.setPosition(0, 0);
		
	}

}
