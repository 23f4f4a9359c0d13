/*
 * Draws the game-over overlay by filling the screen with the "whiteAlphaPixels" presentation and
 * then drawing one picture that depends on why the hero died. The picture is centred horizontally
 * and placed 200 units from the screen centre along y. The Hero is kept so that its death reason
 * is read at each draw.
 */
package ru.sh.objects.bg;

import android.util.Log;

import framework.GameCamera;
import framework.manager.PresentationManager;
import framework.object.screen.BindScreenObject;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.objects.hero.Hero;

public class GameOverBg extends BindScreenObject {

	private static final float WHY_DEAD_X = GameCamera.WIDTH / 2f;
	private static final float WHY_DEAD_Y = GameCamera.HEIGHT / 2f + 200;

	private Hero hero;

	public GameOverBg(Hero hero) {
		super(GameCamera.WIDTH / 2f, GameCamera.HEIGHT / 2f);
		this.hero = hero;
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		presentation.fillScreen(deltaTime, gl);
		// TIME, HEALTH and HEARTS each map to their own picture; any other reason draws only the
		// fill and logs an error.
		switch (hero.getWhyDead()) {
		case TIME:
			PresentationManager.get("time0").drawWithScreenCoordinates(deltaTime, gl, WHY_DEAD_X, WHY_DEAD_Y, true);
			break;
		case HEALTH:
			PresentationManager.get("health0").drawWithScreenCoordinates(deltaTime, gl, WHY_DEAD_X, WHY_DEAD_Y, true);
			break;
		case HEARTS:
			PresentationManager.get("hearts0").drawWithScreenCoordinates(deltaTime, gl, WHY_DEAD_X, WHY_DEAD_Y, true);
			break;
		default:
			Log.e("sh", "Unknown dead reason");
		}
	}

	@Override
	protected String getPresentationName() {
		return "whiteAlphaPixels";
	}
}
