/*
 * Score table bound to a LocalScoresInfo; all drawing comes from AbstractScoresPanel.
 */
package ru.sh.panel.scores;

import ru.sh.info.common.LocalScoresInfo;

public class LocalScoresPanel extends AbstractScoresPanel {
    public LocalScoresPanel(float x0, float y0, LocalScoresInfo scoresInfo) {
        super(x0, y0, scoresInfo);
    }
}
