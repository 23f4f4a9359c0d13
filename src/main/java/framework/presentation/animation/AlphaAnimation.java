package framework.presentation.animation;

import framework.presentation.Presentation;
import framework.presentation.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class AlphaAnimation extends Animation {
    private int direction = 1;
    private int fromAlpha;
    private int toAlpha;
    private int alphaPerSecond;

    public AlphaAnimation(float delay, Sprite[] frames, int changeFramesMode,
                          int fromAlpha, int toAlpha, int alphaPerSecond) {
        super(delay, frames, changeFramesMode);
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.alphaPerSecond = alphaPerSecond;
        // Starts halfway between the bounds, using integer division. For example, 0 to 255 starts
        // at 127.
        this.alpha = (toAlpha - fromAlpha) / 2 + fromAlpha;
    }

    @Override
    public void draw(float deltaTime, GL10 gl, float x, float y) {
        // Bounces between fromAlpha and toAlpha. Any overshoot is clamped to the bound rather than
        // reflected, and the direction flips there.
        alpha += direction * alphaPerSecond * deltaTime;
        if (alpha < fromAlpha) {
            alpha = fromAlpha;
            direction = 1;
        } else if (alpha > toAlpha) {
            alpha = toAlpha;
            direction = -1;
        }

        super.draw(deltaTime, gl, x, y);
    }

    /**
     * Alpha is driven only by draw, so outside changes are ignored.
     */
    @Override
    public Presentation setAlpha(int alpha) {
        // Unsupported
        return this;
    }

    @Override
    public Presentation copy() {
        return new AlphaAnimation(delay, frames, changeFramesMode, fromAlpha, toAlpha, alphaPerSecond);
    }
}
