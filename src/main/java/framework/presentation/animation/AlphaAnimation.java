/*
 * Draws a frame animation whose alpha sweeps back and forth between fromAlpha and toAlpha at
 * alphaPerSecond, starting from the midpoint; each draw advances the float alpha, clamps it,
 * reverses at a bound, then hands the integer value to Animation.draw.
 */
package framework.presentation.animation;

import framework.presentation.Presentation;
import framework.presentation.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class AlphaAnimation extends Animation {
    private int direction = 1;
    private int fromAlpha;
    private int toAlpha;
    private int alphaPerSecond;
    /** The alpha with its fraction, so that steps below one still add up. */
    private float exactAlpha;

    public AlphaAnimation(float delay, Sprite[] frames, int changeFramesMode,
                          int fromAlpha, int toAlpha, int alphaPerSecond) {
        super(delay, frames, changeFramesMode);
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.alphaPerSecond = alphaPerSecond;
        // The midpoint uses integer division, so going from 0 to 255 starts at 127.
        this.alpha = (toAlpha - fromAlpha) / 2 + fromAlpha;
        this.exactAlpha = alpha;
    }

    @Override
    public void draw(float deltaTime, GL10 gl, float x, float y) {
        // At 100 per second and a 0.016 s frame the step is 1.6, kept whole in exactAlpha.
        exactAlpha += direction * alphaPerSecond * deltaTime;
        if (exactAlpha < fromAlpha) {
            exactAlpha = fromAlpha;
            direction = 1;
        } else if (exactAlpha > toAlpha) {
            exactAlpha = toAlpha;
            direction = -1;
        }
        alpha = (int) exactAlpha;

        super.draw(deltaTime, gl, x, y);
    }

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
