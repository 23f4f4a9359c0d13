/*
 * Button that, when released, makes the global scores screen current through the SHGame instance,
 * then runs the base release handling.
 */
package ru.sh.ui.scores;

import framework.Game;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class GlobalScoresBtn extends SHClickBtn {

    public GlobalScoresBtn(float x, float y) {
        super(null, x, y);
    }

    @Override
    protected void onUp() {
        ((SHGame)Game.getInstance()).setGlobalScoresScreenAsCurrent();
        super.onUp();
    }

    @Override
    protected String getPresentationName() {
        return "globalScoresBtn";
    }

}
