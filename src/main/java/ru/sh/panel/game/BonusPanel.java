/*
 * Draws the bonus panel background, then each bonus effect from the BonusInfo's sparse array in a
 * row, handing each effect the small-numbers font and a font offset so it draws its own figures.
 */
package ru.sh.panel.game;

import android.util.SparseArray;

import framework.manager.PresentationManager;
import framework.object.panel.Panel;
import framework.presentation.font.Font;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.info.BonusInfo;
import ru.sh.objects.bonus.BonusEffect;

public class BonusPanel extends Panel {
    private static final float BONUS_INTERVAL = 80;
    private static final float FONT_INTERVAL = 50;
    private Font font = (Font) PresentationManager.get("smallNumbers");

    private SparseArray<BonusEffect> bonusEffects;
    /**
     * The count is read once in the constructor, so effects added to the shared array afterwards
     * are not drawn.
     */
    private int effectsQuant;

    public BonusPanel(BonusInfo info, float x0, float y0) {
        super(info, x0, y0);
        bonusEffects = info.getBonusEffects();
        effectsQuant = bonusEffects.size();
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        presentation.drawWithScreenCoordinates(deltaTime, gl, x - 15, y - 18, false);

        // Effects are visited by index in ascending key order, 80 units apart, so the third one is
        // drawn at x + 160.
        for (int i = 0; i < effectsQuant; ++i) {
            bonusEffects.get(bonusEffects.keyAt(i)).draw(
                    gl, deltaTime, x + i * BONUS_INTERVAL, y, FONT_INTERVAL, font);
        }
    }

    @Override
    protected String getPresentationName() {
        return "bonusPanel";
    }
}
