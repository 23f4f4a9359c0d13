/*
 * Holds several presentations and draws only the selected one, pushing its own rotation, scale and
 * alpha onto that state before each draw. The size comes from the first state, and the index
 * starts at zero.
 */
package framework.presentation.multistate;

import framework.presentation.AbstractPresentation;
import framework.presentation.MustCopy;
import framework.presentation.Presentation;

import javax.microedition.khronos.opengles.GL10;

/**
 * Presentation, that may have a few states. Draws first state by default.
 * You may copy {@link MultistatePresentation}, but states of copy will be the same objects as of original.
 */
public abstract class MultistatePresentation extends AbstractPresentation implements MustCopy {
    protected int currentStateIndex = 0;
    protected Presentation[] states;
    protected int statesQuant;

    public MultistatePresentation(Presentation[] states) {
        super(states[0].getWidth(), states[0].getHeight());
        this.states = states;
        this.statesQuant = states.length;
    }

    public void setCurrentStateIndex(int currentStateIndex) {
        // Out-of-range indexes fall back to 0, so setNextStateIndex wraps: with three states,
        // index 2 goes to 0.
        if (currentStateIndex >= 0 && currentStateIndex < statesQuant) {
            this.currentStateIndex = currentStateIndex;
        } else {
            this.currentStateIndex = 0;
        }
    }

    public void setNextStateIndex() {
        setCurrentStateIndex(currentStateIndex + 1);
    }

    public Presentation getCurrentState() {
        return states[currentStateIndex];
    }

    /**
     * Unlike setCurrentStateIndex, there is no range check, so a bad index throws
     * ArrayIndexOutOfBoundsException.
     */
    public Presentation getStateAt(int index) {
        return states[index];
    }

    @Override
    public void draw(float deltaTime, GL10 gl, float x, float y) {
        // States are shared objects, so these settings are rewritten on every draw.
        states[currentStateIndex]
                .setRotation(rotationAngle,
                        rotationCenterX, rotationCenterY)
                .setScale(scaleX, scaleY,
                        scaleCenterX, scaleCenterY)
                .setAlpha(alpha)
                .draw(deltaTime, gl, x, y);
    }

}
