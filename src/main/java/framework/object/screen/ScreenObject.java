/*
 * Base for drawable objects positioned by their centre. The constructor looks up a Presentation by
 * name in PresentationManager and then takes the integer size from it. getPresentationName
 * therefore runs before subclass fields are set. draw culls objects whose scaled bounds lie wholly
 * outside the camera view. getRect derives a bounding box from the centre and the size.
 */
package framework.object.screen;

import android.graphics.Rect;

import framework.GameCamera;
import framework.manager.PresentationManager;
import framework.object.Drawable;
import framework.presentation.Presentation;

import javax.microedition.khronos.opengles.GL10;

public abstract class ScreenObject implements Drawable {
	/**
	 * getRect reuses this one Rect, so each call overwrites the one it returned before.
	 */
	protected Rect rect;
	protected Presentation presentation;
	protected float x;
	protected float y;
	protected int height;
	protected int width;
	protected boolean alive;

	public ScreenObject(float x, float y) {
		rect = new Rect();
		alive = true;
		this.x = x;
		this.y = y;
		initPresentation();
		initSize();
	}

	public boolean isAlive() {
		return alive;
	}

	protected abstract String getPresentationName();

	/**
	 * Inits height and width fields using presentation.
	 */
	protected void initSize() {
		// With no presentation, height and width stay 0.
		if (presentation != null) {
			height = (int) presentation.getHeight();
			width = (int) presentation.getWidth();
		}
	}

	/**
	 * Example: at screen x -30 with scaled width 50, the right edge is at -5, so the object is not
	 * drawn.
	 */
	@Override
	public void draw(GL10 gl, float deltaTime) {
		// draw screen objects only if they are visible
		if (presentation != null &&
				getScreenX() + presentation.getScaledWidth() / 2 >= 0 && getScreenX() - presentation.getScaledWidth() / 2 <= GameCamera.WIDTH
				&& getScreenY() + presentation.getScaledHeight() / 2 >= 0 && getScreenY() - presentation.getScaledHeight() / 2 <= GameCamera.HEIGHT) {
			presentation.drawWithCenterCoordinates(deltaTime, gl, x, y);
		}
	}

	public Rect getRect() {
		rect.set((int) x - width / 2, (int) y - height / 2, (int) x + width / 2, (int) y + height / 2);
		return rect;
	}

	@Deprecated
	public int getCell() {
		return 0;
	}

	protected float getInnerCircleRadius() {
		// The halves use integer division: height 30 and width 21 give (15+10)/2 = 12.
		return (height / 2 + width / 2) / 2;
	}

	public float getScreenX() {
		return x - GameCamera.X;
	}

	public float getScreenY() {
		return y - GameCamera.Y;
	}

	protected void initPresentation() {
		if (getPresentationName() != null) {
			presentation = PresentationManager.get(getPresentationName());
		}
	}
}
