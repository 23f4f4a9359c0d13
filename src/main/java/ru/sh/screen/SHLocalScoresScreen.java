/*
 * Shows the locally stored high scores: a background, three buttons and one panel, with nothing
 * updated per frame and touches passed straight to the buttons. The panel is given the shared
 * LocalScoresInfo instance rather than an object owned by this screen. Each time the screen
 * becomes current, the camera is reset to base size at the origin.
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

import ru.sh.info.common.LocalScoresInfo;
import ru.sh.objects.bg.ScoresBg;
import ru.sh.panel.scores.LocalScoresPanel;
import ru.sh.ui.scores.ClearScoresBtn;
import ru.sh.ui.scores.GlobalScoresBtn;
import ru.sh.ui.scores.MenuScoresBtn;

public class SHLocalScoresScreen extends GameScreen
{

	private ScoresBg scoresBg;
	private UIElementsGroup ui;
	private MenuScoresBtn menuBtn;
	private PanelGroup panels;
	private LocalScoresPanel highscoresPanel;
	private GlobalScoresBtn globalScoresBtn;
	private ClearScoresBtn clearBtn;

	public SHLocalScoresScreen(Game game)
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
		scoresBg = new ScoresBg();
		// None of the buttons gets an info object; only the panel is given the score data.
		clearBtn = new ClearScoresBtn(GameCamera.WIDTH - 200, 100);
		menuBtn = new MenuScoresBtn(200, 100);
		globalScoresBtn = new GlobalScoresBtn(GameCamera.WIDTH - 150, GameCamera.HEIGHT / 2.0f);
		ui = new UIElementsGroup(new UIElement[] {clearBtn, menuBtn, globalScoresBtn});
		// getInstance supplies the shared score store, and the panel sits 100 units left of the
		// horizontal centre.
		highscoresPanel = new LocalScoresPanel(GameCamera.WIDTH / 2.0f - 100, 460, LocalScoresInfo.getInstance());
		panels = new PanelGroup(new Panel[] {highscoresPanel});
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		scoresBg.draw(gl, elapsedTime);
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
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, false);
		// Resetting to the origin undoes the game screen's centring on the hero.
		GameCamera.setPosition(0, 0);
		
	}

}
