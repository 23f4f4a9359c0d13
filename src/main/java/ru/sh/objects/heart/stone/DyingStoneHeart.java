/*
 * Provides the dying animation object for a stone heart by naming its presentation.
 */
package ru.sh.objects.heart.stone;

import ru.sh.objects.heart.DyingHeart;

public class DyingStoneHeart extends DyingHeart {

	public DyingStoneHeart(float x, float y, float vx) {
		super(x, y, vx);
	}

	@Override
	protected String getPresentationName() {
		return "dyingStoneHeart";
	}
}
