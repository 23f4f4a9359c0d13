/*
 * Draws a clock sprite at the panel position, then lets the base panel draw the number font
 * carrying the time-to-die text.
 */
package ru.sh.panel.game;

import framework.manager.PresentationManager;
import framework.object.panel.Panel;
import framework.presentation.font.Font;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.TimeToDieInfo;

public class TimeToDiePanel extends Panel {
    public TimeToDiePanel(TimeToDieInfo info, float x0, float y0) {
        super(info, x0, y0);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        PresentationManager.get("clock").drawWithScreenCoordinates(deltaTime, gl, x, y, true);

        ((Font)presentation).setText(((TimeToDieInfo)info).getTimeToDieAsText());

        // The text is set first so the base draw shows this frame's remaining time.
        super.draw(gl, deltaTime);
    }

    @Override
    protected String getPresentationName() {
        return "basicNumbers";
    }
}
