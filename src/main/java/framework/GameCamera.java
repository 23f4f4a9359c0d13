/*
 * Keeps a static camera rectangle in world units and its scale against the screen, with every move
 * clamped to the world's edges. The renderer compares the rectangle with a saved copy each frame
 * and rebuilds its projection only when they differ.
 */
package framework;

import framework.info.SystemInfo;

public class GameCamera {
	
	public static float BASE_WIDTH;
	public static float BASE_HEIGHT;
	public static float WIDTH;
	public static float HEIGHT;
	public static float X = 0.0f;
	public static float Y = 0.0f;

	private static float savedX;
	private static float savedY;
	private static float savedWidth;
	private static float savedHeight;
	
	//Scale used for converting screen resolutions to camera resolutions
	private static float scaleX = 1.0f;
	private static float scaleY = 1.0f;
	
	
	private GameCamera() {}
	
	public static float getScaleX() {
		return scaleX;
	}
	
	public static float getScaleY() {
		return scaleY;
	}
	
	public static void saveState() {
		savedX = X;
		savedY = Y;
		savedWidth = WIDTH;
		savedHeight = HEIGHT;
	}
	
	public static boolean isUpdateNeeded() {
		return (savedX != X) || (savedY != Y) ||
			   (savedWidth != WIDTH) || (savedHeight != HEIGHT);
	}
	
	public static void updateSizeAndScale(float width, float height, boolean scaleWidthAsHeight) {
		WIDTH = width;
		HEIGHT = height;
		if (scaleWidthAsHeight)
			scaleWidthAsHeight();
		// Example: a 1280-pixel-wide screen and a camera 480 wide give scaleX of about 2.67 screen
		// pixels per camera unit.
		scaleX = SystemInfo.getScreenWidth() / WIDTH;
		scaleY = SystemInfo.getScreenHeight() / HEIGHT;
	}
	
	/**
	 * The lower bound is applied last, so in a world narrower than the camera X ends at 0: with
	 * world 400, width 480 and x 50, the upper clamp gives -80 and the lower one gives 0.
	 */
	public static void setPosition(float x, float y) {
		X = x;
		Y = y;
		
		//Check camera borders
		if (Y > Game.WORLD_HEIGHT - HEIGHT)
			Y = Game.WORLD_HEIGHT - HEIGHT;
		if (Y < 0)
			Y = 0.0f;
		
		if (X > Game.WORLD_WIDTH - WIDTH)
			X = Game.WORLD_WIDTH - WIDTH;
		if (X < 0)
			X = 0.0f;
	}
	
	public static void moveToWorldCenter() {
		centerOn(Game.WORLD_WIDTH / 2, Game.WORLD_HEIGHT / 2);
	}
	
	//Center camera on some point
	public static void centerOn(float x, float y) {
		setPosition(x - WIDTH / 2, y - HEIGHT / 2);
	}
	
	public static void up(float dy) {
		setPosition(X, Y + dy);
	}
	
	public static void down(float dy) {
		setPosition(X, Y - dy);
	}
	
	public static void right(float dx) {
		setPosition(X + dx, Y);
	}
	
	public static void left(float dx) {
		setPosition(X - dx, Y);
	}
	
	private static void scaleWidthAsHeight() {
		// Example: height 320 on a 1280x720 screen gives a width of about 568.9, matching the
		// screen's aspect.
		WIDTH = HEIGHT * SystemInfo.getScreenWidth() / SystemInfo.getScreenHeight();
	}
}
