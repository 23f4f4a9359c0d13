/*
 * Defines a one-shot heart whose score grows with both its swing amplitude and its horizontal
 * speed. While the heart is outside the camera view, it draws a Pointer on the view border, aimed
 * towards itself. The zone tests pick the border side by comparing the heart with lines from the
 * view centre through the view corners. The pointer then goes where the line from the centre to
 * the heart crosses that side.
 */
package ru.sh.objects.heart.simple;

import framework.Game;
import framework.GameCamera;
import framework.helper.MathHelper;
import framework.manager.PresentationManager;
import framework.presentation.Presentation;
import framework.presentation.multistate.MultistatePresentation;
import framework.presentation.multistate.PresentationArray;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.objects.heart.DyingHeart;
import ru.sh.objects.heart.Heart;

public class SimpleHeart extends Heart {
	private static final int MAX_SCORE = 500;

	private static final int SHOTS_TO_KILL = 1;

	/**
	 * MAX_AMPLITUDE and MAX_VX normalise the score, so a heart at both maxima scores exactly
	 * MAX_SCORE.
	 */
	public static final float MAX_AMPLITUDE = Game.WORLD_HEIGHT / 4;

	public static final float MAX_VX = 250;

	/**
	 * Each heart owns one Pointer and reuses it every frame.
	 */
	private Pointer pointer = new Pointer();

	public SimpleHeart(float amplitude, float y0, int twoTPerScreen, int direction,
			float vx) {
		super(SHOTS_TO_KILL, amplitude, y0, twoTPerScreen, direction, vx);
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		super.draw(gl, deltaTime);
		drawPointerIfNeeded(gl, deltaTime);
	}

	private void drawPointerIfNeeded(GL10 gl, float deltaTime) {
		float sX = this.getScreenX();
		float sY = this.getScreenY();

		// heart is off-screen: draw a pointer on the screen edge in its direction
		if (sX < 0 || sX > GameCamera.WIDTH || sY < 0 || sY > GameCamera.HEIGHT) {
			// hX and hY are the view centre in world coordinates, and hSX and hSY are the view's
			// half width and half height.
			float hX = GameCamera.X + (GameCamera.WIDTH / 2f);
			float hY = GameCamera.Y + (GameCamera.HEIGHT / 2f);
			float hSX = GameCamera.WIDTH / 2f;
			float hSY = GameCamera.HEIGHT / 2f;

			float x = 0;
			float y = 0;
			int pointerType = 0;

			if (inRightZone(hX, hY)) {
				// Similar triangles scale the heart's offset so that its x part becomes half the
				// view width. For example, with an 800×480 view at (0,0) and the heart at
				// (1200,400): dY = 160·400/800 = 80, so the pointer sits at (800,320).
				float dY = (this.y - hY) * (GameCamera.WIDTH - hSX) / (this.x - hX);

				x = GameCamera.X + GameCamera.WIDTH;
				y = hY + dY;

				pointerType = Pointer.RIGHT;
			} else if (inBottomZone(hX, hY)) {
				// The heart lies below the centre, so hY − y is positive. The x offset is scaled
				// so that the y part equals half the view height, and the pointer sits on the
				// bottom edge.
				float dX = (this.x - hX) * hSY / (hY - this.y);

				x = hX + dX;
				y = GameCamera.Y;

				pointerType = Pointer.DOWN;
			} else if (inLeftZone(hX, hY)) {
				float dY = (this.y - hY) * hSX / (hX - this.x);

				x = GameCamera.X;
				y = hY + dY;

				pointerType = Pointer.LEFT;
			} else {
				// Every heart that is off-screen and not in the right, bottom or left zone lands
				// here and is pointed at from the top edge.
				float dX = (GameCamera.HEIGHT - hSY) * (this.x - hX) / (this.y - hY);

				x = hX + dX;
				y = GameCamera.Y + GameCamera.HEIGHT;

				pointerType = Pointer.UP;
			}

			pointer.draw(gl, deltaTime, x, y, pointerType);
		}
	}

	/**
	 * Tests whether the heart's y lies between the linearFunction values at its x for the
	 * centre-to-top-right and centre-to-bottom-right lines. Only the upper bound is inclusive.
	 */
	private boolean inRightZone(float hX, float hY) {
		return this.y <= MathHelper.linearFunction(this.x, hX, hY, GameCamera.X + GameCamera.WIDTH,
				GameCamera.Y + GameCamera.HEIGHT)
				&& this.y > MathHelper.linearFunction(this.x, hX, hY, GameCamera.X + GameCamera.WIDTH, GameCamera.Y);
	}

	private boolean inBottomZone(float hX, float hY) {
		return this.y <= MathHelper.linearFunction(this.x, hX, hY, GameCamera.X + GameCamera.WIDTH, GameCamera.Y)
				&& this.y < MathHelper.linearFunction(this.x, hX, hY, GameCamera.X, GameCamera.Y);
	}

	private boolean inLeftZone(float hX, float hY) {
		return this.y >= MathHelper.linearFunction(this.x, hX, hY, GameCamera.X, GameCamera.Y)
				&& this.y < MathHelper.linearFunction(this.x, hX, hY, GameCamera.X, GameCamera.Y + GameCamera.HEIGHT);
	}

	@Override
	public DyingHeart getDyingHeart() {
		return new DyingSimpleHeart(x, y, vx);
	}

	@Override
	public int getScore() {
		// Math.abs makes the sign of vx irrelevant, and the cast truncates. For example, half of
		// MAX_AMPLITUDE at vx = −125 gives |500·0.5·(−0.5)| = 125.
		return (int) Math.abs(MAX_SCORE * (amplitude / MAX_AMPLITUDE) * (vx / MAX_VX));
	}

	@Override
	protected MultistatePresentation initMultistatePresentation() {
		// The simple heart has a single state, the whole "simpleHeart" presentation.
		return new PresentationArray(new Presentation[] { PresentationManager.get("simpleHeart") });
	}
}
