/*
 * Draws a frame animation whose horizontal and vertical scale each oscillate between their own
 * from and to bounds at their own rate, about a fixed center. Both axes start at their from values
 * and grow; each draw steps both axes, clamps at a bound and reverses, then Animation.draw applies
 * them. setScale is ignored so the oscillation cannot be overridden.
 */
package framework.presentation.animation;

import framework.presentation.Presentation;
import framework.presentation.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animation, that scales on constantly defined value in 1 second.
 */
public class ScaledAnimation extends Animation {
    private float directionScaleX = 1;
    private float fromScaleX;
    private float toScaleX;
    private float scalePerSecondX;

    private float directionScaleY = 1;
    private float fromScaleY;
    private float toScaleY;
    private float scalePerSecondY;

    public ScaledAnimation(float delay, Sprite[] frames, int changeFramesMode, float fromScaleX, float toScaleX,
                           float scalePerSecondX, float fromScaleY, float toScaleY, float scalePerSecondY,
                           float scaleCenterX, float scaleCenterY) {
        super(delay, frames, changeFramesMode);

        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.scalePerSecondX = scalePerSecondX;

        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
        this.scalePerSecondY = scalePerSecondY;

        this.scaleCenterX = scaleCenterX;
        this.scaleCenterY = scaleCenterY;

        this.scaleX = fromScaleX;
        this.scaleY = fromScaleY;
    }

    @Override
    public void draw(float deltaTime, GL10 gl, float x, float y) {
        // Change ScaleX.
        scaleX += directionScaleX * scalePerSecondX * deltaTime;
        // The value is clamped, then reversed: from 1 to 2 at 0.5 per second, a scale of 1.9 after
        // a 0.4 s frame would reach 2.1, so it is set to 2 and starts shrinking.
        if (scaleX < fromScaleX) {
            scaleX = fromScaleX;
            directionScaleX = 1;
        } else if (scaleX > toScaleX) {
            scaleX = toScaleX;
            directionScaleX = -1;
        }

        // Change ScaleY.
        scaleY += directionScaleY * scalePerSecondY * deltaTime;
        // Y keeps its own direction and rate, so the two axes may turn at different times.
        if (scaleY < fromScaleY) {
            scaleY = fromScaleY;
            directionScaleY = 1;
        } else if (scaleY > toScaleY) {
            scaleY = toScaleY;
            directionScaleY = -1;
        }

        super.draw(deltaTime, gl, x, y);
    }

    @Override
    public Presentation setScale(float scaleX, float scaleY, float scaleCenterX, float scaleCenterY) {
        // Unsupported
        return this;
    }

    @Override
    public Presentation copy() {
        return new ScaledAnimation(delay, frames, changeFramesMode,
                fromScaleX, toScaleX, scalePerSecondX, fromScaleY, toScaleY, scalePerSecondY, scaleCenterX, scaleCenterY);
    }
}
