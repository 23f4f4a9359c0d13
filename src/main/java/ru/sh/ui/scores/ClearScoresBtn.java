/*
 * Button that, when released, wipes the locally stored scores through the shared LocalScoresInfo
 * instance, then runs the base release handling.
 */
package ru.sh.ui.scores;

import ru.sh.info.common.LocalScoresInfo;
import ru.sh.ui.SHClickBtn;

public class ClearScoresBtn extends SHClickBtn {

    public ClearScoresBtn(float x, float y) {
        super(null, x, y);
    }

    @Override
    protected void onUp() {
        LocalScoresInfo.getInstance().clear();
        super.onUp();
    }

    @Override
    protected String getPresentationName() {
        // Fixed presentation name this button reports to its base class.
        return "clearScoresBtn";
    }

}
