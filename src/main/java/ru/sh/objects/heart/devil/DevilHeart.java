/*
 * A bonus heart that takes SHOTS_TO_KILL hits and is worth SCORE points. When it dies it yields a
 * DyingDevilHeart carrying its velocity and a FlyBonus at its position.
 */
package ru.sh.objects.heart.devil;

import framework.manager.PresentationManager;
import framework.presentation.AbstractPresentation;
import framework.presentation.animation.Animation;
import framework.presentation.animation.SimpleAnimation;
import framework.presentation.multistate.MultistatePresentation;
import framework.presentation.multistate.PresentationArray;
import framework.presentation.multistate.SpriteArray;

import ru.sh.objects.bonus.Bonus;
import ru.sh.objects.bonus.FlyBonus;
import ru.sh.objects.heart.BonusHeart;
import ru.sh.objects.heart.DyingHeart;

public class DevilHeart extends BonusHeart {

	private static final int SHOTS_TO_KILL = 3;
	
	private static final int SCORE = 1000;
	
	public DevilHeart(float amplitude, float y0, int twoTPerScreen, int direction, float vx) {
		super(SHOTS_TO_KILL, amplitude, y0, twoTPerScreen, direction, vx);
	}
	
	@Override
	protected MultistatePresentation initMultistatePresentation() {
		// Builds one state per hit count from the devilHeart sprite array, using sprites (0, 2),
		// (3, 5) and (6, 8), each at 0.1 s per frame and played in both directions. Heart.draw
		// picks the state by shots, so three states match a SHOTS_TO_KILL of 3.
		SpriteArray spriteArray = (SpriteArray) PresentationManager.get("devilHeart");
		return new PresentationArray(new AbstractPresentation[]{new SimpleAnimation(0.1f, spriteArray.getSpritesAt(0, 2), Animation.TWO_DIRECTIONS), 
				new SimpleAnimation(0.1f, spriteArray.getSpritesAt(3, 5), Animation.TWO_DIRECTIONS),
				new SimpleAnimation(0.1f, spriteArray.getSpritesAt(6, 8), Animation.TWO_DIRECTIONS)});
	}

	@Override
	public DyingHeart getDyingHeart() {
		return new DyingDevilHeart(x, y, vx);
	}

	@Override
	public int getScore() {
		return SCORE;
	}

	@Override
	public Bonus getBonus() {
		return new FlyBonus(x, y);
	}

}
