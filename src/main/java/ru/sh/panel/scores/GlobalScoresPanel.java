/*
 * Score table bound to a GlobalScoresInfo; all drawing comes from AbstractScoresPanel.
 */
package ru.sh.panel.scores;

import ru.sh.info.GlobalScoresInfo;

public class GlobalScoresPanel extends AbstractScoresPanel {
    public GlobalScoresPanel(float x0, float y0, GlobalScoresInfo scoresInfo) {
        super(x0, y0, scoresInfo);
    }
}
