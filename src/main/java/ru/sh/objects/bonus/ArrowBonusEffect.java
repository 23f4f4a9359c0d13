/*
 * Timed effect lasting 30 seconds that sets the shared static ARROWS_BY_SHOT to 3 while it is
 * active and back to 1 when it finishes.
 */
package ru.sh.objects.bonus;

public class ArrowBonusEffect extends BonusEffect {

	private static final float WORKING_TIME = 30f;
	
	/**
	 * Static, so every reader sees the current value; the BonusEffect constructor resets it to 1
	 * through onFinish.
	 */
	public static int ARROWS_BY_SHOT = 1;
	public static float MULTIPLE_ARROW_INTERVAL = 20f;
	
	public ArrowBonusEffect() {
		super(WORKING_TIME);
	}

	@Override
	protected void onActivate() {
		ARROWS_BY_SHOT = 3;
	}

	@Override
	protected void onFinish() {
		ARROWS_BY_SHOT = 1;
	}

	@Override
	public int getType() {
		return ArrowBonus.EFFECT_TYPE;
	}

	@Override
	protected String getPresentationName() {
		return "arrowBonusEffect";
	}

}
