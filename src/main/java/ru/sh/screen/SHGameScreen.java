/*
 * Runs the main play screen: a switch on the inherited currentState decides each frame what is
 * updated, drawn and given touch input. initScreenObjects builds the hero, the fixed-size object
 * groups, the UI, the panels and the spawn factories, and gives many of them info objects taken
 * from the hero, so panels and hearts share the hero's data. In PLAY, update moves every group,
 * lets the factory group spawn, then runs testCollision. In every other state nothing moves and
 * draw passes zero time to the scene, with an overlay on top in BEGIN, PAUSE and GAME_OVER.
 */
package ru.sh.screen;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import framework.Game;
import framework.GameCamera;
import framework.GameScreen;
import framework.factory.DynamicObjectFactory;
import framework.factory.DynamicObjectFactoryGroup;
import framework.group.DynamicScreenObjectsGroup;
import framework.manager.SoundManager;
import framework.object.notification.NotificationsGroup;
import framework.object.notification.ScreenNotification;
import framework.object.panel.Panel;
import framework.object.panel.PanelGroup;
import framework.object.screen.DynamicScreenObject;
import framework.object.ui.UIElement;
import framework.object.ui.UIElementsGroup;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.factory.EnemyFactory;
import ru.sh.factory.IceHeartFactory;
import ru.sh.factory.JewelFactory;
import ru.sh.factory.MetalHeartFactory;
import ru.sh.factory.SimpleHeartFactory;
import ru.sh.factory.StoneHeartFactory;
import ru.sh.group.BonusGroup;
import ru.sh.group.HeartsGroup;
import ru.sh.objects.Getable;
import ru.sh.objects.bg.GameBg;
import ru.sh.objects.bg.GameOverBg;
import ru.sh.objects.bg.PauseBg;
import ru.sh.objects.bonus.Bonus;
import ru.sh.objects.bullet.Bullet;
import ru.sh.objects.bullet.SimpleBullet;
import ru.sh.objects.cloud.DynamicCloud;
import ru.sh.objects.heart.DyingHeart;
import ru.sh.objects.heart.Heart;
import ru.sh.objects.heart.ScoresObject;
import ru.sh.objects.hero.Aim;
import ru.sh.objects.hero.Soldier;
import ru.sh.objects.jewel.Jewel;
import ru.sh.panel.game.BonusPanel;
import ru.sh.panel.game.GameOverScoresPanel;
import ru.sh.panel.game.GameScoresPanel;
import ru.sh.panel.game.HealthPanel;
import ru.sh.panel.game.LostHeartsPanel;
import ru.sh.panel.game.TimeToDiePanel;
import ru.sh.ui.game.FireBtn;
import ru.sh.ui.game.GameOverRestartBtn;
import ru.sh.ui.game.GameOverScoresBtn;
import ru.sh.ui.game.Joy;
import ru.sh.ui.game.MoveBtn;

public class SHGameScreen extends GameScreen
{
	//Contains the highest position of the moving part of the game. Then, everything goes out of the screen.
	public static final float BOTTOM_ALIVE_Y = -100.0f;
	
	//Game end constants
	public static final int LOST_HEARTS_TO_DIE = 7;
	/**
	 * Written as a product, so it evaluates to 420.0.
	 */
	public static final float TIME_TO_DIE = 60.0f * 7;
	
	//GameObjects
	private Soldier hero;
	private DynamicScreenObjectsGroup bullets;
	/**
	 * Besides live hearts, this group is handed dying hearts, score objects, the hero's score and
	 * lost-hearts info, and the bonus group (see initScreenObjects).
	 */
	private HeartsGroup hearts;
	private DynamicScreenObjectsGroup jewels;
	private DynamicScreenObjectsGroup enemies;
	private BonusGroup bonuses;
	private DynamicScreenObjectsGroup clouds;
	//Backgrounds
	private GameBg bg;
	private GameOverBg gameOverBg;
	private PauseBg pauseBg;
	//UI
	private FireBtn fireBtn;
	private MoveBtn moveBtn;
	private Joy joy;
	private UIElementsGroup ui;
	private GameOverRestartBtn gameOverRestartBtn;
	private GameOverScoresBtn gameOverScoresBtn;
	private UIElementsGroup gameOverUI;
	//Panels
	private HealthPanel healthPanel;
	private GameScoresPanel scorePanel;
	private GameOverScoresPanel gameOverScoresPanel;
	private LostHeartsPanel lostHeartsPanel;
	private BonusPanel bonusPanel;
	private TimeToDiePanel timeToDiePanel;
	private PanelGroup panels;
	private PanelGroup gameOverPanels;
	//Notifications
	private NotificationsGroup notifications;
	//Factories
	private DynamicObjectFactoryGroup factoryGroup;
	private IceHeartFactory iceHeartFactory;
	private StoneHeartFactory stoneHeartFactory;
	private MetalHeartFactory metalHeartFactory;
	private SimpleHeartFactory simpleHeartFactory;
	private JewelFactory jewelFactory;
	private EnemyFactory enemyFactory;

	public SHGameScreen(Game game)
	{
		super(game);
	}
	
	/**
	 * Open to other classes, but it relies on initScreenObjects having created notifications, a
	 * group built with five slots.
	 */
	public void addScreenNotification(ScreenNotification sn)
	{
		notifications.add(sn);
	}
	
	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		// Only PLAY passes the real frame time to the scene; every other state still draws it but
		// passes 0.0f.
		switch (currentState)
		{
		case BEGIN:
			drawAllObjects(gl, 0.0f);
			// BEGIN reuses the pause overlay, so the screen looks paused until the first touch.
			drawPause(gl, elapsedTime);
			break;
		case PLAY:
			drawAllObjects(gl, elapsedTime);
			break;
		case PAUSE:
			drawAllObjects(gl, 0.0f);
			drawPause(gl, elapsedTime);
			break;
		case GAME_OVER:
			drawAllObjects(gl, 0.0f);
			drawGameOver(gl, elapsedTime);
			break;

		// SUCCESS draws the scene with zero time and adds no overlay.
		case SUCCESS:
			drawAllObjects(gl, 0.0f);

			break;

		default:
			break;
		}
	}
	
	/**
	 * The call order is the draw order: background first, then hero and world objects, panels in
	 * the middle, and clouds and notifications after the buttons.
	 */
	private void drawAllObjects(GL10 gl, float elapsedTime)
	{
		bg.draw(gl, elapsedTime);
		hero.draw(gl, elapsedTime);
		bullets.draw(gl, elapsedTime);
		hearts.draw(gl, elapsedTime);
		jewels.draw(gl, elapsedTime);
		panels.draw(gl, elapsedTime);
		bonuses.draw(gl, elapsedTime);
		enemies.draw(gl, elapsedTime);
		ui.draw(gl, elapsedTime);
		clouds.draw(gl, elapsedTime);
		notifications.draw(gl, elapsedTime);
	}
	
	private void drawPause(GL10 gl, float elapsedTime)
	{
		pauseBg.draw(gl, elapsedTime);
	}
	
	private void drawGameOver(GL10 gl, float elapsedTime)
	{
		// The overlay background always gets 0.0f, while its buttons and score panel get the real
		// frame time.
		gameOverBg.draw(gl, 0.0f);
		gameOverUI.draw(gl, elapsedTime);
		gameOverPanels.draw(gl, elapsedTime);
	}

	@Override
	public void update(float elapsedTime)
	{
		// Only PLAY advances anything, so in every other state each object stays where it was when
		// play stopped.
		switch (currentState)
		{
		case BEGIN:
			break;
		case PLAY:
			hero.update(elapsedTime);
			bullets.update(elapsedTime);
			hearts.update(elapsedTime);
			jewels.update(elapsedTime);
			bonuses.update(elapsedTime);
			enemies.update(elapsedTime);
			clouds.update(elapsedTime);
			// Spawning runs after the moves and before collisions, so objects created this frame
			// are tested at their spawn positions before their first update.
			createNewObjects(elapsedTime);
			//testing collisions of bullets with hearts and of the hero with pickups and enemies
			testCollision();
			break;
		case PAUSE:
			break;
		case GAME_OVER:
			break;
		case SUCCESS:
			break;

		default:
			break;
		}
	}
	
	/**
	 * Three of the four passes go through hero.tryToGet, so every non-null entry in the jewel,
	 * bonus and enemy groups must implement Getable, or the cast throws ClassCastException.
	 */
	private void testCollision()
	{
		// Every bullet is tested against every heart: with the sizes set in initScreenObjects that
		// is at most 21 × 30 = 630 tryToHit calls per frame. The groups are built on fixed arrays
		// whose unused slots can be null, hence the null checks.
		for (Object bullet : bullets.getArray())
		{
			if (bullet != null)
			{
				for (Object heart : hearts.getArray())
				{
					if (heart != null)
					{
						((Bullet)bullet).tryToHit((Heart)heart);
					}
				}
			}
		}
		
		for (Object jewel : jewels.getArray())
		{
			if (jewel != null)
			{
				hero.tryToGet((Getable)jewel);
			}
		}
		
		for (Object bonus : bonuses.getArray())
		{
			if (bonus != null)
			{
				hero.tryToGet((Getable)bonus);
			}
		}

		for (Object enemy : enemies.getArray())
		{
			if (enemy != null)
			{
				hero.tryToGet((Getable)enemy);
			}
		}
	}
	
	private void createNewObjects(float elapsedTime)
	{
		factoryGroup.createObjects(elapsedTime);
	}

	@Override
	public void handleTouchEvent(MotionEvent event)
	{
		switch (currentState)
		{
		case BEGIN:
			currentState = GameScreen.State.PLAY;
			//the first touch starts the game and is also handled by the UI
		case PLAY:
			ui.handle(event);
			break;
		case PAUSE:
			// A touch in PAUSE only resumes the game; the event is not passed to the UI, so that
			// touch cannot press a button.
			currentState = State.PLAY;
			break;
		case GAME_OVER:
			gameOverUI.handle(event);
			break;
			
		// Touches are ignored in SUCCESS.
		case SUCCESS:

			break;

		default:
			break;
		}		
	}

	@Override
	protected void preInitScreenObjects()
	{
		// Passes true as the third argument, unlike the menu and scores screens, which pass false;
		// onSetAsCurrent repeats this call.
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, true);
	}

	@Override
	protected void initScreenObjects()
	{
		bg = new GameBg();
		pauseBg = new PauseBg();
		//GameObjects
		bullets = new DynamicScreenObjectsGroup(new SimpleBullet[21]);
		hero = new Soldier(bullets);
		// The game-over background and the heart group both need the hero, so they are built after
		// it.
		gameOverBg = new GameOverBg(hero);
		bonuses = new BonusGroup(new Bonus[7]);
		// This needs both the hero and the bonus group, so both come first; it gets 30 slots each
		// for live hearts, dying hearts and score objects.
		hearts = new HeartsGroup(new Heart[30], new DyingHeart[30], new ScoresObject[30], hero.getScoreInfo(), hero.getLostHeartsInfo(), bonuses);
		jewels = new DynamicScreenObjectsGroup(new Jewel[20]);
		// Each cloud's horizontal range reaches past the world width by 500, 600 and 700 units on
		// each side; the last two numbers are passed as given.
		DynamicCloud dc1 = new DynamicCloud(-500.0f, Game.WORLD_WIDTH + 500, 0.0f, Game.WORLD_HEIGHT, 300.0f, 1.0f);
		DynamicCloud dc2 = new DynamicCloud(-600.0f, Game.WORLD_WIDTH + 600, 0.0f, Game.WORLD_HEIGHT, 200.0f, 1.4f);
		DynamicCloud dc3 = new DynamicCloud(-700.0f, Game.WORLD_WIDTH + 700, 0.0f, Game.WORLD_HEIGHT, 100.0f, 1.7f);
		clouds = new DynamicScreenObjectsGroup(new DynamicCloud[] {dc1, dc2, dc3});
		// Enemies are held in five plain DynamicScreenObject slots, so their Getable type is
		// checked only by the cast in testCollision.
		enemies = new DynamicScreenObjectsGroup(new DynamicScreenObject[5]);
		notifications = new NotificationsGroup(new ScreenNotification[5]);
		//UI
		fireBtn = new FireBtn(this.hero, GameCamera.WIDTH - 260, 80);
		// The aim must be set after fireBtn exists, because it takes the button's shot-power info.
		hero.setAim(new Aim(hero, fireBtn.getShotPowerInfo()));
		moveBtn = new MoveBtn(this.hero, GameCamera.WIDTH - 90, 80);
		joy = new Joy(this.hero, 120, 120);
		ui = new UIElementsGroup(new UIElement[] {fireBtn, moveBtn, joy});
		gameOverRestartBtn = new GameOverRestartBtn(GameCamera.WIDTH / 2.0f - 300, 350.0f);
		gameOverScoresBtn = new GameOverScoresBtn(GameCamera.WIDTH / 2.0f + 300, 350.0f);
		gameOverUI = new UIElementsGroup(new UIElement[] {gameOverRestartBtn, gameOverScoresBtn});
		//Panels
		healthPanel = new HealthPanel(hero.getHealthInfo(), 120, 580);
		scorePanel = new GameScoresPanel(hero.getScoreInfo(), GameCamera.WIDTH-240, GameCamera.HEIGHT-50);
		lostHeartsPanel = new LostHeartsPanel(hero.getLostHeartsInfo(), GameCamera.WIDTH-40, GameCamera.HEIGHT-60);
		bonusPanel = new BonusPanel(bonuses.getBonusInfo(), 300, 30);
		timeToDiePanel = new TimeToDiePanel(hero.getTimeToDieInfo(), 60, 470);
		panels = new PanelGroup(new Panel[] {healthPanel, scorePanel, lostHeartsPanel, bonusPanel, timeToDiePanel});
		gameOverScoresPanel = new GameOverScoresPanel(hero.getScoreInfo(), GameCamera.WIDTH / 2.0f, 130);
		gameOverPanels = new PanelGroup(new Panel[] {gameOverScoresPanel});
		//factories
		simpleHeartFactory = new SimpleHeartFactory(hearts);
		iceHeartFactory = new IceHeartFactory(hearts, 20.0f, 60.0f);
		stoneHeartFactory = new StoneHeartFactory(hearts, 20.0f, 60.0f);
		metalHeartFactory = new MetalHeartFactory(hearts, 20.0f, 60.0f);
		jewelFactory = new JewelFactory(jewels, 2.0f, 7.0f);
		enemyFactory = new EnemyFactory(enemies, 10.0f, 20.0f);
		// The group keeps the factories in a set, so createObjects runs them in no fixed order.
		factoryGroup = new DynamicObjectFactoryGroup(new DynamicObjectFactory[] {simpleHeartFactory, iceHeartFactory, stoneHeartFactory, metalHeartFactory, jewelFactory, enemyFactory});
	}

	@Override
	public void handleAccelerometerEvent(SensorEvent event)
	{
	}

	/**
	 * Relies on initScreenObjects having run, since it reads the hero's position.
	 */
	@Override
	public void onSetAsCurrent()
	{
		// Stops the music that the menu screen starts.
		SoundManager.stopBgMusic();
		// Reapplied on every switch because the menu and scores screens set the camera with false.
		GameCamera.updateSizeAndScale(GameCamera.BASE_WIDTH, GameCamera.BASE_HEIGHT, true);
		//Focusing camera on hero for convenience
		GameCamera.centerOn(hero.getX(), hero.getY());
	}
}
