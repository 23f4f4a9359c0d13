/*
 * Collectible score bonus that disappears after 7 seconds; its EFFECT_TYPE of 3 matches
 * ScoreBonusEffect.getType.
 */
package ru.sh.objects.bonus;

public class ScoreBonus extends Bonus {

	public static final int EFFECT_TYPE = 3;
	private static final float TIME_TO_GET = 7f;

	public ScoreBonus(float x, float y) {
		super(x, y, TIME_TO_GET);
	}

	@Override
	protected String getPresentationName() {
		return "scoreBonus";
	}

	@Override
	public int getEffectType() {
		return EFFECT_TYPE;
	}
}
