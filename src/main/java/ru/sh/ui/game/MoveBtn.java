/*
 * Hold-to-move button: the hero moves while a pointer is down or slides back over it, and goes
 * back to look when the pointer lifts or leaves.
 */
package ru.sh.ui.game;

import framework.object.ui.button.multitouch.CircleMultitouchButton;

import ru.sh.objects.hero.Hero;

public class MoveBtn extends CircleMultitouchButton {
	public MoveBtn(Hero hero, float x, float y) {
		super(hero, x, y);
	}

	@Override
	protected void onDown() {
		((Hero) object).move();
	}

	@Override
	protected void onUp() {
		((Hero) object).look();
	}

	@Override
	protected void onOut() {
		((Hero) object).look();
	}

	@Override
	protected void onOver() {
		((Hero) object).move();
	}

	@Override
	protected String getPresentationName() {
		return "moveBtn";
	}
}
