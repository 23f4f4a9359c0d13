/*
 * The falling remains of a DevilHeart, drawn as dyingDevilHeart; its motion comes from DyingHeart.
 */
package ru.sh.objects.heart.devil;

import ru.sh.objects.heart.DyingHeart;

public class DyingDevilHeart extends DyingHeart {

	public DyingDevilHeart(float x, float y, float vx) {
		super(x, y, vx);
	}

	@Override
	protected String getPresentationName() {
		return "dyingDevilHeart";
	}

}
