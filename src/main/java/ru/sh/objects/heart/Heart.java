package ru.sh.objects.heart;

import framework.Game;
import framework.manager.SoundManager;
import framework.object.screen.DynamicScreenObject;
import framework.presentation.multistate.MultistatePresentation;

import javax.microedition.khronos.opengles.GL10;

import ru.sh.objects.Hitable;
import ru.sh.objects.bullet.Bullet;

/** Характеризуется тем, что двигается с постоянной скоростью v слева-направо через весь экран, 
а угол y = y0 + A * sin(2 * Пи * x / WIDTH * t), где t - кол-во смен коэф. y0 на экране. */
public abstract class Heart extends DynamicScreenObject implements Hitable {

	/** Сколько надо в него выстрелить, чтоб он умер. */
	protected int shotsToKill;
	
	/** Сколько в него уже выстрелили (== animIndex). */
	protected int shots = 0;
	
	/** Ахтунг, "A" (амплитуда) и "y0" надо подобрать для того, чтоб сердечки не перекрывали друг друга.
	 * Пока и так сойдет... */
	protected float amplitude;
	protected float y0;
	
	/** Число полупериодов синусоиды на ширину экрана. */
	protected int twoTPerScreen;
	
	/** Направление движения сердечка: "слева направо" или "справа-налево". */
	public static final int LEFT_TO_RIGHT = 1;
	public static final int RIGHT_TO_LEFT = 2;
	
	protected int direction;
	
	/** Отступ от левого и правого края экрана для определения, вышел ли объект за пределы
	 * видимости. */
	public static final float LEFT_ALIVE_ZONE = 50;
	public static final float RIGHT_ALIVE_ZONE = 50;
	
	/** Какое значение x имеет сердце в момент появления. */
	public static final float START_X_FOR_LEFT_TO_RIGHT = -LEFT_ALIVE_ZONE;
	public static final float START_X_FOR_RIGHT_TO_LEFT = Game.WORLD_WIDTH + RIGHT_ALIVE_ZONE; 
	
	protected float vx;
	
	/** Причина смерти этого сердечка (умер вследствие out_screen или hero_hit). */
	public enum WhyDead {
		OUT_SCREEN, HERO_HIT;
	}
	protected WhyDead whyDead = WhyDead.OUT_SCREEN;
	
	public Heart(int shotsToKill, float amplitude, float y0, int twoTPerScreen, int direction, float vx) {
		// It spawns just outside the entry edge. Any direction other than LEFT_TO_RIGHT is treated
		// as right-to-left.
		super(direction == LEFT_TO_RIGHT ? START_X_FOR_LEFT_TO_RIGHT : START_X_FOR_RIGHT_TO_LEFT, y0);
		this.shotsToKill = shotsToKill;
		this.amplitude = amplitude;
		this.y0 = y0;
		this.twoTPerScreen = twoTPerScreen;
		this.direction = direction;
		// vx is given as a speed, and its sign comes from direction. A negative argument reverses
		// the motion.
		this.vx = direction == LEFT_TO_RIGHT ? vx : -vx;
	}

	public WhyDead getWhyDead() {
		return whyDead;
	}	
	
	@Override
	protected void updateWhenAlive(float dt) {
		x += vx * dt;
		// The height depends on x, not time, with twoTPerScreen full periods across WORLD_WIDTH.
		// With 1 and x = WORLD_WIDTH / 4, the argument is about 1.57, so y ≈ y0 + amplitude.
		y = y0 + (float) Math.sin(x / Game.WORLD_WIDTH * twoTPerScreen * 2.0F * 3.14) * amplitude;	
		
		// The horizontal margins equal the spawn offsets, so the heart is removed only after it
		// fully leaves either side.
		dieIfNotInWorld(LEFT_ALIVE_ZONE, RIGHT_ALIVE_ZONE, 5000.0F, 5000.0F);		
	}
	
	@Override
	protected boolean dieIfNotInWorld(float leftMargin, float rightMargin, float topMargin,
			float bottomMargin) {
		if (super.dieIfNotInWorld(leftMargin, rightMargin, topMargin, bottomMargin)) {
			whyDead = WhyDead.OUT_SCREEN;
			return true;
		}
		return false;
	}
	
	@Override
	public void onHit(Bullet bullet) {
		// When shotsToKill is 1 or less, the first hit kills. The death sound replaces the hit
		// sound.
		shots++;
		if (shots >= shotsToKill) {
			whyDead = WhyDead.HERO_HIT;
			alive = false;			
			SoundManager.play(getDieSound());
		} else {
			SoundManager.play(getHitSound());
		}
	}
	
	protected String getHitSound() {
		return "heartHit";
	}
	
	protected String getDieSound() {
		return "heartDie";
	}

	/** Определяем сами в initPresentation(), за пределами этого метода. */	
	@Override
	protected String getPresentationName() {
		return null;
	}
	
	@Override
	protected void initPresentation() {
		// The subclass builds the presentation, which is why getPresentationName returns null.
		presentation = initMultistatePresentation();
	}
	
	@Override
	public void draw(GL10 gl, float dt) {
		((MultistatePresentation) presentation).setCurrentStateIndex(shots);
		super.draw(gl, dt);
	}
	
	/** Самая характерная особенность анимации сердечка: по одному состоянию на каждое
	 * число попаданий до смерти (индекс состояния == shots). */
	protected abstract MultistatePresentation initMultistatePresentation();
	
	public abstract DyingHeart getDyingHeart();
	
	public abstract int getScore();
	
	public ScoresObject getScoreObject() {
		// The score label appears where the heart currently is.
		return new ScoresObject(x, y, getScore());
	}
	
}
