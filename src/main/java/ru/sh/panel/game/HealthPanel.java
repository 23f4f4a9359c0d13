/*
 * Shows health as one frame of a sprite array, picking the frame whose index equals the current
 * health before the base panel draws it.
 */
package ru.sh.panel.game;

import framework.object.panel.Panel;
import framework.presentation.multistate.SpriteArray;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.HealthInfo;

public class HealthPanel extends Panel {
    public HealthPanel(HealthInfo info, float x0, float y0) {
        super(info, x0, y0);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // Health 3 selects state 3, so health must stay a valid state index.
        int health = ((HealthInfo)info).getHealth();
        ((SpriteArray)presentation).setCurrentStateIndex(health);

        super.draw(gl, deltaTime);
    }

    @Override
    protected String getPresentationName() {
        return "healthStates";
    }
}
