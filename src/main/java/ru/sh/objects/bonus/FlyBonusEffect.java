/*
 * Timed effect lasting 30 seconds that sets the shared static MULTIPLE to 2 while it is active and
 * back to 1 when it finishes or is constructed.
 */
package ru.sh.objects.bonus;

public class FlyBonusEffect extends BonusEffect {

	private static final float WORKING_TIME = 30f;

	public static int MULTIPLE = 1;

	public FlyBonusEffect() {
		super(WORKING_TIME);
	}

	@Override
	protected void onActivate() {
		MULTIPLE = 2;
	}

	@Override
	protected void onFinish() {
		MULTIPLE = 1;
	}

	@Override
	public int getType() {
		return FlyBonus.EFFECT_TYPE;
	}

	@Override
	protected String getPresentationName() {
		return "flyBonusEffect";
	}

}
