/*
 * Plays a started game through touches. The first tap sets the joystick, holding Move walks the
 * hero and moves the camera, and holding Fire shoots. The arrow bonus turns one shot into three,
 * and a second finger leaves Move held. It also checks that the scores panel binds its background
 * texture first and its digits last.
 */
package ru.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import framework.GameCamera;
import framework.GameScreen;
import framework.manager.TextureManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

import ru.sh.device.Device;
import ru.sh.group.BonusGroup;
import ru.sh.info.GameScoresInfo;
import ru.sh.info.common.DifficultyInfo;
import ru.sh.objects.bonus.ArrowBonus;
import ru.sh.objects.hero.Hero;
import ru.sh.panel.game.GameScoresPanel;
import ru.sh.screen.SHGameScreen;

public class PlayTest extends DeviceTest {

	@Test
	public void joystickMoveAndFire() {
		// Seeking to 150 stores 0.75 in SelectModeTest, so 200 here stores 1.0, twice the 0.5
		// default. It is put back to 0.5 further down.
		play("tap 480 190", "tap 465 420", "seek heartsQuantSeekBar 200", "click heartsQuantSaveBtn");
		SHGameScreen game = (SHGameScreen) screen();
		Hero hero = hero(game);
		// This first tap both starts play and sets the joystick to kx 0.7, ky 0.
		assertTrue(play("tap 190 520").contains("game: PLAY"));
		assertEquals(0.7f, hero.getJoyKx(), 0.01f);
		assertEquals(0f, hero.getJoyKy(), 0.01f);

		float cameraX = GameCamera.X;
		play("hold 870 560 400");
		assertTrue(hero.getX() > 1100);
		assertTrue(GameCamera.X > cameraX);

		play("hold 700 560 600");
		assertEquals(1, Device.count(Device.field(game, "bullets")));
		((BonusGroup) Device.field(game, "bonuses")).getBonusInfo().reActivateEffects(ArrowBonus.EFFECT_TYPE);
		// fired at once, so that no arrow can meet a heart before it is counted
		int bullets = Device.count(Device.field(game, "bullets"));
		hero.fire();
		assertEquals(bullets + 3, Device.count(Device.field(game, "bullets")));
		assertEquals(GameScreen.State.PLAY, game.getCurrentState());
		assertTrue(play("wait 0.5").matches("(?s).*out: hearts [1-9].*"));
		DifficultyInfo.getInstance().setHeartsQuantDifficulty(0.5f);

		// a second finger that touches and lifts elsewhere leaves Move held
		touch(MotionEvent.ACTION_DOWN, 870, 560);
		// The pointer index is kept in the bits above ACTION_POINTER_INDEX_SHIFT, so 1 << shift
		// names the second pointer, at 480 100, as the one going down and then up.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 870, 560, 480, 100);
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 870, 560, 480, 100);
		assertEquals(Hero.State.MOVE, hero.getCurrentState());
		touch(MotionEvent.ACTION_UP, 870, 560);
		assertEquals(Hero.State.LOOK, hero.getCurrentState());
	}

	/**
	 * Builds a MotionEvent with one pointer for each x, y pair, with ids counting from 0, and
	 * passes it straight to the activity's onTouchEvent.
	 */
	private void touch(int action, float... xy) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		device.getActivity().onTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void theScorePanelDrawsItsDigitsOverItsBackground() {
		List<Integer> bound = new ArrayList<Integer>();
		// Records each non-zero texture id given to glBindTexture, in call order, and returns null
		// for every GL call.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("glBindTexture") && (Integer) args[1] != 0) {
				bound.add((Integer) args[1]);
			}
			return null;
		});
		// Sets TextureManager's bound id to 0 so the panel's first bind is not taken as already
		// done.
		TextureManager.bindedTextureId = 0;
		new GameScoresPanel(new GameScoresInfo(), 0, 0).draw(gl, 0);
		assertEquals(Device.field(TextureManager.getTexture("scoresPanelBg"), "textureId"), bound.get(0));
		assertEquals(Device.field(TextureManager.getTexture("basicNumbers"), "textureId"), bound.get(bound.size() - 1));
	}
}
