package ru.sh.objects.bullet;

import android.graphics.Rect;

import framework.object.screen.DynamicScreenObject;

import ru.sh.objects.heart.Heart;

public abstract class Bullet extends DynamicScreenObject {

	/** Центр пули в момент, когда она была спавнена (выпущена). */
	protected float x0;
	protected float y0;
	
	/** Угол к горизонтали под которым выпущена пуля (задается только в инициализирующем конструкторе 
	 * в градусах). */
	protected float angleInDeg;
	
	public Bullet(float x0, float y0, float angleInDeg) {
		super(x0, y0);
		this.x0 = x0;
		this.y0 = y0;
		this.angleInDeg = angleInDeg;
	}

	/** Если пересеклись прямоугольники (не точные) пули и сердечка, то сердечко и пуля обрабатывают 
	 * попадание "onHit". */
	public void tryToHit(Heart heart) {
		// Both sides react to the same overlap of coarse rectangles, and the heart is told before
		// the bullet.
		if (Rect.intersects(getRect(), heart.getRect())) {
			heart.onHit(this);
			onHit(heart);
		}
	}
	
	@Override
	public Rect getRect() {
		// A 2x2 box around the bullet's centre, so a hit depends on its point rather than its
		// sprite size.
		rect.set((int) x - 1, (int) y - 1, (int) x + 1, (int) y + 1);
		return rect;
	}
	
	public abstract void onHit(Heart heart);
}
