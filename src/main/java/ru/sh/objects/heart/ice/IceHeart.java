/*
 * Defines a bonus heart that takes three shots to kill and is always worth 1000 points. When
 * destroyed, it hands back a dying ice heart and a score bonus, both built at its current x and y.
 * Its look has three states, each a two-direction sprite animation cut from the "iceHeart" sheet.
 */
package ru.sh.objects.heart.ice;

import framework.manager.PresentationManager;
import framework.presentation.AbstractPresentation;
import framework.presentation.animation.Animation;
import framework.presentation.animation.SimpleAnimation;
import framework.presentation.multistate.MultistatePresentation;
import framework.presentation.multistate.PresentationArray;
import framework.presentation.multistate.SpriteArray;

import ru.sh.objects.bonus.Bonus;
import ru.sh.objects.bonus.ScoreBonus;
import ru.sh.objects.heart.BonusHeart;
import ru.sh.objects.heart.DyingHeart;

public class IceHeart extends BonusHeart {
	private static final int SHOTS_TO_KILL = 3;
	private static final int SCORE = 1000;

	public IceHeart(float amplitude, float y0, int twoTPerScreen, int direction,
			float vx) {
		super(SHOTS_TO_KILL, amplitude, y0, twoTPerScreen, direction, vx);
	}

	@Override
	public DyingHeart getDyingHeart() {
		return new DyingIceHeart(x, y, vx);
	}

	@Override
	public int getScore() {
		return SCORE;
	}

	@Override
	protected MultistatePresentation initMultistatePresentation() {
		SpriteArray map = (SpriteArray) PresentationManager.get("iceHeart");
		// The object registered as "iceHeart" must be a SpriteArray, or this cast fails. Sprites
		// 0–2, 3–5 and 6–8 make three consecutive states, and all three use the same 0.1 timing
		// value.
		return new PresentationArray(new AbstractPresentation[] {
			new SimpleAnimation(0.1f, map.getSpritesAt(0, 2), Animation.TWO_DIRECTIONS),
			new SimpleAnimation(0.1f, map.getSpritesAt(3, 5), Animation.TWO_DIRECTIONS),
			new SimpleAnimation(0.1f, map.getSpritesAt(6, 8), Animation.TWO_DIRECTIONS) });
	}

	@Override
	public Bonus getBonus() {
		return new ScoreBonus(x, y);
	}
}
