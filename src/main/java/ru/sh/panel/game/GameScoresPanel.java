/*
 * Shows the current score as a six-digit number over a background sprite, reading the score from
 * the GameScoresInfo on every draw.
 */
package ru.sh.panel.game;

import framework.manager.PresentationManager;
import framework.object.panel.Panel;
import framework.presentation.font.Font;

import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.GameScoresInfo;

public class GameScoresPanel extends Panel {
    private static final float LETTER_INTERVAL = 14;
    /**
     * Pads with leading zeros, so 250 prints as 000250; a score with more than six digits prints
     * in full.
     */
    private static final String SCORE_FORMAT_PATTERN = "000000";

    private DecimalFormat scoreFormat = new DecimalFormat(SCORE_FORMAT_PATTERN);
    private Font font = ((Font)PresentationManager.get("basicNumbers")).setLetterInterval(LETTER_INTERVAL);

    public GameScoresPanel(GameScoresInfo info, float x0, float y0) {
        super(info, x0, y0);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // The score is read before drawing so both steps use the same value.
        int score = ((GameScoresInfo)info).getScore();

        // The background presentation is drawn by super before the digits, so they show on it.
        super.draw(gl, deltaTime);

        font.setText(scoreFormat.format(score))
                .drawWithScreenCoordinates(deltaTime, gl, x, y, true);
    }

    @Override
    protected String getPresentationName() {
        return "scoresPanelBg";
    }
}
