/*
 * Shared score table: each entry from the info's top scores is drawn as text in the mono font, one
 * row per entry going downward, with small medals to the left of the first three rows. Subclasses
 * only bind the info type.
 */
package ru.sh.panel.scores;

import framework.manager.PresentationManager;
import framework.object.panel.Panel;
import framework.presentation.font.Font;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.AbstractScoresInfo;
import ru.sh.info.TopScoresItem;

public abstract class AbstractScoresPanel extends Panel {
    private static final float Y_INTERVAL = 55;

    private Font font = (Font) PresentationManager.get("monoFont");
    private MultistatePresentation medalsSmall = (MultistatePresentation)
            PresentationManager.get("medalsSmall");

    @Override
    protected String getPresentationName() {
        // There is no own presentation; draw renders every row itself.
        return null;
    }

    public AbstractScoresPanel(float x0, float y0, AbstractScoresInfo scoresInfo) {
        super(scoresInfo, x0, y0);
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        TopScoresItem[] highscores = ((AbstractScoresInfo) info).getTopScoresItems();

        int length = highscores.length;

        // Rows are 55 units apart, so row 2 sits at y - 110 and its medal at x - 50, y - 100; an
        // empty array draws nothing.
        for (int i = 0; i < length; ++i) {
            font.setText(highscores[i].toString());
            font.drawWithScreenCoordinates(deltaTime, gl, x, y - i * Y_INTERVAL, false);

            // Only rows 0 to 2 get a medal, each using the medal state with the same index as the
            // row.
            if (i <= 2) {
                medalsSmall.setCurrentStateIndex(i);
                medalsSmall.drawWithScreenCoordinates(deltaTime, gl,
                        x - 50, y - i * Y_INTERVAL + 10, true);
            }
        }
    }
}
