/*
 * Provides the dying animation object for an ice heart by naming its presentation.
 */
package ru.sh.objects.heart.ice;

import ru.sh.objects.heart.DyingHeart;

public class DyingIceHeart extends DyingHeart {

	public DyingIceHeart(float x, float y, float vx) {
		super(x, y, vx);
	}

	@Override
	protected String getPresentationName() {
		return "dyingIceHeart";
	}
}
