/*
 * Contract for drawable presentations: size queries, chainable rotation, scale and alpha setters
 * with reset methods, and drawing in world, screen or center coordinates.
 */
package framework.presentation;

import javax.microedition.khronos.opengles.GL10;

public interface Presentation extends MustCopy {

	public float getWidth();

	public float getHeight();

	public float getScaledWidth();

	public float getScaledHeight();

	/*
	 * Поворот
	 */
	public Presentation setRotation(float angle, float centerX, float centerY);

	/**
	 * Restores the rotation default; this and the other setters return the presentation for
	 * chaining.
	 */
	public Presentation setDefalutRotation();

	/*
	 * Масштаб
	 */
	public Presentation setScale(float scaleX, float scaleY, float scaleCenterX, float scaleCenterY);

	public Presentation setDefalutScale();

	/*
	 * Прозрачность
	 */
	public Presentation setAlpha(int alpha);

	public Presentation setDefalutAlpha();

	/*
	 * Общее
	 */
	public Presentation setDefaultAll();

	/*
	 * x, y - в мировых координатах
	 */
	public void draw(float deltaTime, GL10 gl, float x, float y);

	/*
	 * x, y - в экранных координатах
	 */
	public void drawWithScreenCoordinates(float deltaTime, GL10 gl, float x, float y, boolean center);

	/**
	 * In AbstractPresentation, x and y are the center in world coordinates, shifted by half the
	 * unscaled size.
	 */
	public void drawWithCenterCoordinates(float deltaTime, GL10 gl, float x, float y);

	/**
	 * Tiles the presentation across the camera view in screen coordinates.
	 */
	public void fillScreen(float deltaTime, GL10 gl);

}
