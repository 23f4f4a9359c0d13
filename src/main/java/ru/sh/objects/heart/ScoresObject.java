/*
 * Shows the score a dead heart earned. It moves in y at VY per second, while draw lowers alpha and
 * scale on every frame. The number shown is scoreValue times ScoreBonusEffect.MULTIPLE, and the
 * presentation switches to state 1 whenever that multiplier is not 1. Once alpha drops below zero,
 * draw marks the object dead instead of drawing it.
 */
package ru.sh.objects.heart;

import framework.manager.PresentationManager;
import framework.object.screen.DynamicScreenObject;
import framework.presentation.font.Font;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.objects.bonus.ScoreBonusEffect;

/**
 * Этот "объект", показывающий сколько получили очков от сердечка,
 * который только что умер, сам умирает со временем. 
 *
 */
public class ScoresObject extends DynamicScreenObject {

	/** scale и alpha его уменьшаются с течением времени*/
	private float currentScale = START_SCALE;
	private static final float START_SCALE = 1;
	private static final float SCALE_PER_SECOND = 1;
	
	private int currentAlpha = START_ALPHA;
	private static final int START_ALPHA = 100;
	private static final int ALPHA_PER_SECOND = 100;
	
	private static final int VY = 200;
	
	/** Сколько очков получили (без учета текущего бонуса). */
	private int scoreValue;
	
	private Font font = (Font) PresentationManager.get("basicNumbers");
	
	public ScoresObject(float x, float y, int scoreValue) {
		super(x, y);
		this.scoreValue = scoreValue;
	}

	@Override
	protected void updateWhenAlive(float dt) {
		y += VY * dt;
		
		dieIfNotInWorld(200.0F, 200.0F, 200.0F, 200.0F);
	}
	
	@Override
	public void draw(GL10 gl, float dt) {
		// currentAlpha is an int, so the compound assignment truncates; e.g. with dt 0.016 it goes
		// from 100 to 98.4 and is stored as 98, fading out in about a second.
		currentAlpha -= ALPHA_PER_SECOND * dt;
		currentScale -= SCALE_PER_SECOND * dt;		
		
		((MultistatePresentation) presentation).setCurrentStateIndex(
				ScoreBonusEffect.MULTIPLE == 1 ? 0 : 1);
		presentation.setAlpha(currentAlpha).setScale(currentScale, currentScale, width / 2, height / 2);
		
		// The fade is counted per drawn frame, while dieIfNotInWorld in the update can end the
		// object sooner.
		if (currentAlpha >= 0) {
			font.setText(String.valueOf(scoreValue * ScoreBonusEffect.MULTIPLE));
			font.setAlpha(currentAlpha).drawWithCenterCoordinates(dt, gl, x, y);
			
			super.draw(gl, dt);
		} else {
			alive = false;
		}
	}

	@Override
	protected String getPresentationName() {
		return "scoreObject";
	}

}
