package ru.sh.objects.bullet;

import framework.helper.MathHelper;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.objects.heart.Heart;

public class SimpleBullet extends Bullet {

	/** Максимальная скорость пули в момент спавна (дефолтная). */
	private static float MAX_V = 1200; 
	
	/** Константа гравитации влияющая на полет пули. */
	private static float GRAVITY = 700;	
	
	/** Кол-во времени, которое летит эта пуля (с момента спавна). */
	private float t = 0;
	
	/** Горизонтальная скорость пули (от ее начального угла и MAX_V). */
	private float vx;
	
	/** Вертикальная скорость пули (от ее начального угла и MAX_V). */
	private float vy;
	
	public SimpleBullet(float x0, float y0, float angleInDeg) {
		super(x0, y0, angleInDeg);
		
		float cosAngle = (float) Math.cos(Math.toRadians(angleInDeg));
		float sinAngle = (float) Math.sin(Math.toRadians(angleInDeg));
		vx = MAX_V * cosAngle;
		vy = MAX_V * sinAngle;
	}

	@Override
	protected void updateWhenAlive(float dt) {
		t += dt;
		float xOld = x;
		float yOld = y;
		// Position is recomputed from the spawn point and total flight time instead of being
		// summed per frame, so frame-time jitter does not build up. At 90° and t = 1 s: y = y0 +
		// 1200 − 350 = y0 + 850.
		x = x0 + vx * t;
		y = y0 + (vy * t - GRAVITY * t * t / 2); 
		
		// The heading follows this frame's displacement, so the sprite points along the arc.
		angleInDeg = MathHelper.getAngleInDeg(x - xOld, y - yOld);
		
		dieIfNotInWorld(500.0F, 500.0F, 500.0F, 500.0F);
	}
	
	@Override
	public void onHit(Heart heart) {
		alive = false;
	}
	
	@Override
	public void draw(GL10 gl, float dt) {
		presentation.setRotation(angleInDeg, width / 2, height / 2);
		super.draw(gl, dt);
	}
	
	@Override
	protected String getPresentationName() {
		return "simpleBullet";
	}
	
}
