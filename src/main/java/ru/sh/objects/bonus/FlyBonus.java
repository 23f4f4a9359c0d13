/*
 * Collectible fly bonus that disappears after 7 seconds; its EFFECT_TYPE of 2 matches
 * FlyBonusEffect.getType.
 */
package ru.sh.objects.bonus;

public class FlyBonus extends Bonus {

	public static final int EFFECT_TYPE = 2;
	private static final float TIME_TO_GET = 7f;

	public FlyBonus(float x, float y) {
		super(x, y, TIME_TO_GET);
	}

	@Override
	protected String getPresentationName() {
		return "flyBonus";
	}

	@Override
	public int getEffectType() {
		return EFFECT_TYPE;
	}
}
