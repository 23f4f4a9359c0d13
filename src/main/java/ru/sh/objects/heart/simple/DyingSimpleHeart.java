/*
 * Provides the dying animation object for a simple heart by naming its presentation.
 */
package ru.sh.objects.heart.simple;

import ru.sh.objects.heart.DyingHeart;

public class DyingSimpleHeart extends DyingHeart {

	public DyingSimpleHeart(float x, float y, float vx) {
		super(x, y, vx);
	}

	@Override
	protected String getPresentationName() {
		return "dyingSimpleHeart";
	}
}
