/*
 * Collectible arrow bonus that disappears after 7 seconds; its EFFECT_TYPE of 1 matches
 * ArrowBonusEffect.getType.
 */
package ru.sh.objects.bonus;

public class ArrowBonus extends Bonus {

	public static final int EFFECT_TYPE = 1;
	private static final float TIME_TO_GET = 7f;
	
	public ArrowBonus(float x, float y) {
		super(x, y, TIME_TO_GET);
	}

	@Override
	protected String getPresentationName() {
		return "arrowBonus";
	}

	@Override
	public int getEffectType() {
		return EFFECT_TYPE;
	}
	
}
