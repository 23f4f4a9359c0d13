/*
 * Moves a dead heart at constant vx while vy grows by gravity and is subtracted from y, until it
 * leaves the world.
 */
package ru.sh.objects.heart;

import framework.object.screen.DynamicScreenObject;

public abstract class DyingHeart extends DynamicScreenObject {

	protected float vy = 0;
	protected float vx;
	
	protected float gravity = 2000;
	
	public DyingHeart(float x, float y, float vx) {
		super(x, y);
		this.vx = vx;
	}

	@Override
	protected void updateWhenAlive(float dt) {
		x += vx * dt;
		y -= vy * dt;		
		vy += gravity * dt;		
		
		dieIfNotInWorld(0, 0, 0, 0);
	}	
	
}
