/*
 * Advances the frame index over time and draws the current Sprite with this presentation's
 * rotation, scale and alpha. draw first calls changeFrames, which adds deltaTime to a timer and
 * steps at most one frame once the timer exceeds delay, following the chosen mode. Subclasses
 * adjust their transform or alpha before calling super.draw so the values reach the frame.
 */
package framework.presentation.animation;

import framework.presentation.AbstractPresentation;
import framework.presentation.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animates multiple frames.
 */
public abstract class Animation extends AbstractPresentation {

    public static final int FIRST_TO_LAST_LOOP = 1;
    public static final int FIRST_TO_LAST_ONCE = 2;
    public static final int TWO_DIRECTIONS = 3;

    protected int currentFrame = 0;
    protected float currentTime = 0;
    protected float delay;
    protected Sprite[] frames;
    protected int framesQuant;
    protected int changeFramesMode;
    private int direction = 1;

    /**
     * @param frames all frames of animation.
     * @param changeFramesMode animation mode. Use {@link #FIRST_TO_LAST_LOOP},
     *                         {@link #FIRST_TO_LAST_ONCE} or {@link #TWO_DIRECTIONS}
     */
    public Animation(float delay, Sprite[] frames, int changeFramesMode) {
        // Size comes from the first frame, so frames must hold at least one sprite.
        super(frames[0].getWidth(), frames[0].getHeight());
        this.delay = delay;
        this.frames = frames;
        this.framesQuant = frames.length;
        this.changeFramesMode = changeFramesMode;
    }

    @Override
    public void draw(float deltaTime, GL10 gl, float x, float y) {
        changeFrames(deltaTime);
        frames[currentFrame]
                .setRotation(rotationAngle,
                        rotationCenterX, rotationCenterY)
                .setScale(scaleX, scaleY,
                        scaleCenterX, scaleCenterY)
                .setAlpha(alpha)
                .draw(deltaTime, gl, x, y);
    }

    protected void changeFrames(float deltaTime) {
        currentTime += deltaTime;

        // There is at most one step per call; subtracting delay keeps the surplus, so with delay
        // 0.1 and a 0.25 s frame the timer is left at 0.15 and the next call steps again.
        if (currentTime > delay) {
            // Changes frames according to the current animation mode.
            switch (changeFramesMode) {
                case FIRST_TO_LAST_LOOP:
                    if (currentFrame != framesQuant - 1){
                        currentFrame++;
                    } else {
                        currentFrame = 0;
                    }
                    break;

                case FIRST_TO_LAST_ONCE:
                    if (currentFrame != framesQuant - 1){
                        currentFrame++;
                    }
                    break;

                // A tick at either end only flips direction, so with three frames the order is 0,
                // 1, 2, 2, 1, 0, 0, 1.
                case TWO_DIRECTIONS:
                    // Do direction switch if needed.
                    if (currentFrame == framesQuant - 1 && direction == 1 ||
                            currentFrame == 0 && direction == -1){
                        direction *= -1;
                    } else {
                        currentFrame += direction;
                    }
                    break;

                // An unknown mode fails only when the first step is due, not in the constructor.
                default:
                    throw new IllegalStateException(
                            "Unsupported frames changing mode.");
            }

            currentTime -= delay;
        }
    }

}
