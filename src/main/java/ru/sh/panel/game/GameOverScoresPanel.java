/*
 * Shows the game-over result: a medal in the screen centre when the place in the top list is 0, 1
 * or 2, then the text with the final score at the panel position, in a font built from the letter
 * and number fonts.
 */
package ru.sh.panel.game;

import framework.GameCamera;
import framework.manager.PresentationManager;
import framework.object.panel.Panel;
import framework.presentation.font.Font;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.GameScoresInfo;

public class GameOverScoresPanel extends Panel {

    private static final String TEXT = "you scores ";

    private MultistatePresentation medals = (MultistatePresentation) PresentationManager.get("medals");
    private Font font;

    public GameOverScoresPanel(GameScoresInfo info, float x0, float y0) {
        super(info, x0, y0);
        font = new Font((Font) PresentationManager.get("basicLetters"), (Font) PresentationManager.get("basicNumbers"));
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // The medal state index equals the place, so place 0 picks the first medal state; a place
        // such as 3 or any other value draws no medal.
        int placeInTop = ((GameScoresInfo)info).getPlaceInTop();
        if (placeInTop == 0 || placeInTop == 1 || placeInTop == 2) {
            medals.setCurrentStateIndex(placeInTop);
            medals.drawWithScreenCoordinates(
                    deltaTime, gl, GameCamera.WIDTH / 2.0F, GameCamera.HEIGHT / 2.0F, true);
        }
        font.setText(TEXT +((GameScoresInfo)info).getScore());
        font.drawWithScreenCoordinates(deltaTime, gl, x, y, true);
    }

    @Override
    protected String getPresentationName() {
        // There is no own presentation; draw renders the medal and text itself.
        return null;
    }
}
