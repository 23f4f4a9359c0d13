/*
 * Moves a cloud across the world at speed v per second and wraps it round: once it has passed
 * xEnd, it jumps back to xStart on a new random line between yMin and yMax. It is drawn scaled
 * about its center by scale.
 */
package ru.sh.objects.cloud;

import framework.helper.MathHelper;
import framework.object.screen.DynamicScreenObject;

import javax.microedition.khronos.opengles.GL10;

public class DynamicCloud extends DynamicScreenObject {

	/** xStart - x-начальное, xEnd - x-конечное. */
	private float xStart;
	private float xEnd;
	
	/** Облако двигается по линиям y в диапазоне [yMin; yMax]. */
	private float yMin, yMax;
	
	/** Скорость облака. */
	private float v;
	
	/** Scale облака. */
	private float scale;
	
	public DynamicCloud(float xStart, float xEnd, float yMin, float yMax, float v, float scale) {
		super(xStart, MathHelper.getRandomFloat(yMin, yMax));
		this.xStart = xStart;
		this.xEnd = xEnd;
		this.yMin = yMin;
		this.yMax = yMax;
		this.v = v;
		this.scale = scale;
	}

	@Override
	protected void updateWhenAlive(float dt) {
		x += v * dt;
		
		// Adding width lets the cloud leave fully before it wraps; e.g. with xEnd 800 and width
		// 100 it wraps only once x passes 900.
		if (x > (xEnd + width)) {
			x = xStart;
			y = MathHelper.getRandomFloat(yMin, yMax);
		}
	}
	
	@Override
	public void draw(GL10 gl, float dt) {
		presentation.setScale(scale, scale, width / 2, height / 2);
		super.draw(gl, dt);
	}

	@Override
	protected String getPresentationName() {
		return "cloud1";
	}
	
}
