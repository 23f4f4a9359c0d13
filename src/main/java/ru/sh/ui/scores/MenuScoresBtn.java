/*
 * Button that, when released, makes the menu screen current through the running SHGame instance,
 * then runs the base release handling.
 */
package ru.sh.ui.scores;

import framework.Game;

import ru.sh.SHGame;
import ru.sh.ui.SHClickBtn;

public class MenuScoresBtn extends SHClickBtn {

    public MenuScoresBtn(float x, float y) {
        super(null, x, y);
    }

    @Override
    protected void onUp() {
        ((SHGame) Game.getInstance()).setMenuScreenAsCurrent();
        super.onUp();
    }

    @Override
    protected String getPresentationName() {
        return "menuScoresBtn";
    }

}
