/*
 * Shows shot power as the sprite-array frame whose index equals the current shot power, chosen
 * just before the base panel draws it.
 */
package ru.sh.panel.game;

import framework.object.panel.Panel;
import framework.presentation.multistate.SpriteArray;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.ShotPowerInfo;

public class ShotPowerPanel extends Panel {
    public ShotPowerPanel(ShotPowerInfo info, float x0, float y0) {
        super(info, x0, y0);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // Shot power 0 picks the first frame; the value must stay a valid frame index.
        int shotPower = ((ShotPowerInfo)info).getShotPower();
        ((SpriteArray)presentation).setCurrentStateIndex(shotPower);

        super.draw(gl, deltaTime);
    }

    @Override
    protected String getPresentationName() {
        return "shotPanelStates";
    }
}
