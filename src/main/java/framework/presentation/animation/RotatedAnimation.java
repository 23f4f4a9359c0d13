/*
 * Draws a frame animation that spins about a fixed center at degreesPerSecond. Each draw adds the
 * rate times deltaTime to rotationAngle before Animation.draw applies it, and setRotation is
 * ignored so outside calls cannot reset the spin.
 */
package framework.presentation.animation;

import framework.presentation.Presentation;
import framework.presentation.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animation, that rotates on constantly defined angle in 1 second.
 */
public class RotatedAnimation extends Animation {
    private float degreesPerSecond;

    public RotatedAnimation(float delay, Sprite[] frames, int changeFramesMode,
                            float degreesPerSecond, float rotationCenterX, float rotationCenterY) {
        super(delay, frames, changeFramesMode);

        this.degreesPerSecond = degreesPerSecond;
        this.rotationCenterX = rotationCenterX;
        this.rotationCenterY = rotationCenterY;
    }

    @Override
    public void draw(float deltaTime, GL10 gl, float x, float y) {
        // At 90 degrees per second a 0.5 s frame adds 45 degrees; the angle is never wrapped, so
        // it keeps growing.
        rotationAngle += degreesPerSecond * deltaTime;

        super.draw(deltaTime, gl, x, y);
    }

    @Override
    public Presentation setRotation(float rotationAngle, float rotationCenterX, float rotationCenterY) {
        // Unsupported
        return this;
    }

    @Override
    public Presentation copy() {
        return new RotatedAnimation(delay, frames, changeFramesMode, degreesPerSecond, rotationCenterX, rotationCenterY);
    }
}
