/*
 * Classic mode help button: on release it pops up an Android alert dialog with a fixed title and
 * rules text, then defers to the base release handling.
 */
package ru.sh.ui.select;

import android.app.AlertDialog;

import framework.Game;

import ru.sh.ui.SHClickBtn;

public class ClassicHelpBtn extends SHClickBtn {

    /**
     * Only ever used as the dialog message, so editing it changes the help text shown and nothing
     * in game behaviour.
     */
    private static final String HELP_TEXT = "Hearts appears near the left or near the right border of a game world. " +
            "Hit them before they will reach the opposite border. " +
            "You can lose only 7 hearts. " +
            "Bonus hearts are not necessary to be hited, but... taste yourself! " +
            "You have a 7 minutes to prove that you are the best!";

    public ClassicHelpBtn(float x, float y) {
        super(null, x, y);
    }

    @Override
    protected void onUp() {
        // A fresh builder and dialog are made on every release, using the game's context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(Game.getContext());
        dialog.setTitle("Classic Mode");
        dialog.setMessage(HELP_TEXT);
        dialog.show();
        super.onUp();
    }

    @Override
    protected String getPresentationName() {
        return "classicHelpBtn";
    }

}
