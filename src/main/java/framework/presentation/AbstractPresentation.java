/*
 * Shared base for presentations that keeps the size plus the rotation, scale and alpha settings.
 * Setters return this so calls can be chained, and the setDefalut methods restore the field
 * initial values. Subclasses supply draw in world coordinates and copy, while the screen and
 * center variants convert their coordinates and then call draw. fillScreen tiles the presentation
 * over the camera view using those same calls.
 */
package framework.presentation;

import framework.GameCamera;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractPresentation implements Presentation {

	/**
	 * Rotation and scale values are only stored here; this class never applies them.
	 */
	protected float rotationAngle = 0;
	protected float rotationCenterX = 0;
	protected float rotationCenterY = 0;

	protected float scaleX = 1;
	protected float scaleY = 1;
	protected float scaleCenterX = 0;
	protected float scaleCenterY = 0;

	/**
	 * Starts at 100, the same as DEFAULT_ALPHA.
	 */
	protected int alpha = 100;

	protected float width;
	protected float height;

	public AbstractPresentation(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public float getWidth() {
		return width;
	}
	
	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getScaledWidth() {
		// With width 64 and scaleX 0.5 this returns 32; width itself stays unscaled.
		return width * scaleX;
	}
	
	@Override
	public float getScaledHeight() {
		return height * scaleY;
	}
	
	@Override
	public Presentation setRotation(float rotationAngle, float centerX, float centerY) {
		this.rotationAngle = rotationAngle;
		this.rotationCenterX = centerX;
		this.rotationCenterY = centerY;
		return this;
	}

	@Override
	public Presentation setScale(float scaleX, float scaleY, float scaleCenterX, float scaleCenterY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleCenterX = scaleCenterX;
		this.scaleCenterY = scaleCenterY;
		return this;
	}

	@Override
	public Presentation setAlpha(int alpha) {
		this.alpha = alpha;
		return this;
	}

	private static final float DEFAULT_ROTATION_ANGLE = 0;

	private static final float DEFAULT_ROTATION_CENTER_X = 0;

	private static final float DEFAULT_ROTATION_CENTER_Y = 0;

	@Override
	public Presentation setDefalutRotation() {
		// The defaults equal the field initializers, so setDefaultAll restores everything set
		// after construction except the size.
		setRotation(DEFAULT_ROTATION_ANGLE, DEFAULT_ROTATION_CENTER_X, DEFAULT_ROTATION_CENTER_Y);
		return this;
	}

	private static final float DEFAULT_SCALE_X = 1;

	private static final float DEFAULT_SCALE_Y = 1;

	private static final float DEFAULT_SCALE_CENTER_X = 0;

	private static final float DEFAULT_SCALE_CENTER_Y = 0;

	@Override
	public Presentation setDefalutScale() {
		setScale(DEFAULT_SCALE_X, DEFAULT_SCALE_Y, DEFAULT_SCALE_CENTER_X, DEFAULT_SCALE_CENTER_Y);
		return this;
	}

	private static final int DEFAULT_ALPHA = 100;

	@Override
	public Presentation setDefalutAlpha() {
		setAlpha(DEFAULT_ALPHA);
		return this;
	}

	@Override
	public Presentation setDefaultAll() {
		setDefalutRotation();
		setDefalutScale();
		setDefalutAlpha();
		return this;
	}

	@Override
	public abstract void draw(float deltaTime, GL10 gl, float x, float y);

	@Override
	public void drawWithScreenCoordinates(float deltaTime, GL10 gl, float x, float y, boolean center) {
		if (center) {
			// Adding the camera origin GameCamera.X and Y turns screen coordinates into world
			// ones; when center is true, x and y mark the middle.
			drawWithCenterCoordinates(deltaTime, gl, GameCamera.X + x, GameCamera.Y + y);
		} else {
			draw(deltaTime, gl, GameCamera.X + x, GameCamera.Y + y);
		}
	}

	@Override
	public void drawWithCenterCoordinates(float deltaTime, GL10 gl, float x, float y) {
		// Centering uses the unscaled size: width 64 and height 32 at (100, 100) draw from (68,
		// 84).
		draw(deltaTime, gl, x - width / 2, y - height / 2);
	}

	@Override
	public void fillScreen(float deltaTime, GL10 gl) {
		// Steps by width and height cast to int, starting at 0 and including the edge: width 100
		// and WIDTH 480 give columns at 0 through 400.
		for (int ix = 0; ix <= GameCamera.WIDTH; ix = (int) (ix + width)) {
			for (int iy = 0; iy <= GameCamera.HEIGHT; iy = (int) (iy + height)) {
				drawWithScreenCoordinates(deltaTime, gl, ix, iy, false);
			}	
		}
	}

	@Override
	public abstract Presentation copy();

}
