/*
 * Virtual joystick: for each pointer it turns screen pixels into game coordinates relative to the
 * stick centre, flipping y so it points upward. The first pointer that inCircleArea accepts sets
 * the hero's direction.
 */
package ru.sh.ui.game;

import android.view.MotionEvent;

import framework.GameCamera;
import framework.helper.MathHelper;
import framework.object.ui.UIElement;

import ru.sh.objects.hero.Hero;

public class Joy extends UIElement {
	private float r;
	
	public Joy(Hero hero, float x, float y) {
		super(hero, x, y);
		this.r = getInnerCircleRadius();
	}

	@Override
	public void handle(MotionEvent event) {
		int pointersQuant = event.getPointerCount();
		for (int i = 0; i < pointersQuant; i++) {
			float dx = event.getX(i) / GameCamera.getScaleX() - this.x;
			float dy = GameCamera.HEIGHT - this.y - event.getY(i) / GameCamera.getScaleY();
	        if (MathHelper.inCircleArea(dx, dy, r)) {
	        	((Hero) object).setKxKy(dx/r, dy/r);
	        	break;
	        }
		}
	}

	@Override
	protected String getPresentationName() {
		return "joy";
	}
}
