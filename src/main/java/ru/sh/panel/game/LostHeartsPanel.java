/*
 * Draws one heart sprite per heart still left, stacked downward from the panel position one sprite
 * height apart.
 */
package ru.sh.panel.game;

import framework.object.panel.Panel;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.LostHeartsInfo;
import ru.sh.screen.SHGameScreen;

public class LostHeartsPanel extends Panel {
    public LostHeartsPanel(LostHeartsInfo info, float x0, float y0) {
        super(info, x0, y0);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // hearts still left out of seven, stacked downwards
        int heartsQuant = SHGameScreen.LOST_HEARTS_TO_DIE - ((LostHeartsInfo)info).getLostHearts();
        // If three hearts remain, they go at y, y - height and y - 2 * height; zero or a negative
        // count draws none.
        for (int i = 0; i < heartsQuant; ++i) {
            presentation.drawWithScreenCoordinates(
                    deltaTime, gl, x, y - i * height, true);
        }
    }

    @Override
    protected String getPresentationName() {
        return "lostHeart";
    }
}
