/*
 * Button with only a position and a presentation name; it adds no release behaviour of its own.
 */
package ru.sh.ui.select;

import ru.sh.ui.SHClickBtn;

public class OtherModeBtn extends SHClickBtn {

    public OtherModeBtn(float x, float y) {
        super(null, x, y);
    }

    @Override
    protected String getPresentationName() {
        return "otherModeBtn";
    }
}
