/*
 * Horizontal slider built on a rectangular single-touch button. The knob x is kept between track
 * ends inset by the paddings, and touches inside the area that are not down or up move it there.
 * getValue and setValue map that position to and from 0..1, and draw paints the track and then the
 * knob.
 */
package framework.object.ui.slider;

import android.view.MotionEvent;

import framework.object.ui.button.singletouch.RectSingletouchButton;
import framework.presentation.Presentation;

import javax.microedition.khronos.opengles.GL10;

public abstract class Slider extends RectSingletouchButton {

	protected Presentation sliderPresentation;
	/**
	 * Vertical offset of the knob from the slider's y when drawn.
	 */
	protected float sliderDy;

	protected float minSliderScreenX;
	protected float maxSliderScreenX;
	protected float sliderScreenX;
	
	protected float paddingLeft;
	protected float paddingRight;

	public Slider(Object object, float x0, float y0, Presentation sliderPresentation, float sliderDy, float paddingLeft, float paddingRight) {
		super(object, x0, y0);
		this.sliderPresentation = sliderPresentation;
		this.sliderDy = sliderDy;
		this.paddingLeft = paddingLeft;
		this.paddingRight = paddingRight;
		// With x0 400, width 200 and paddings 10 and 10, the ends are 310 and 490 and the knob
		// starts at 400.
		minSliderScreenX = x0 - width / 2 + paddingLeft;
		maxSliderScreenX = x0 + width / 2 - paddingRight;
		sliderScreenX = minSliderScreenX + (maxSliderScreenX - minSliderScreenX) / 2;
	}

	public void setSliderScreenX(float screenX) {
		if(screenX < minSliderScreenX) {
			screenX =  minSliderScreenX;
		}
		// Clamps to both ends, so touches past the track pin the knob at min or max.
		sliderScreenX = screenX > maxSliderScreenX ? maxSliderScreenX : screenX;
	}
	
	/**
	 * 
	 * @return (minSliderScreenX, maxSliderScreenX) => (0, 1)
	 */
	public float getValue() {
		// With ends 310 and 490, a knob at 355 gives 45 / 180 = 0.25.
		return (sliderScreenX - minSliderScreenX) / (maxSliderScreenX - minSliderScreenX);
	}

	/**
	 * 
	 * @param value (0, 1) => (minSliderScreenX, maxSliderScreenX)
	 */
	public void setValue(float value) {
		// Values outside 0..1 end up clamped by setSliderScreenX.
		setSliderScreenX(minSliderScreenX + (maxSliderScreenX - minSliderScreenX) * value);
	}

	@Override
	protected void onDown() {

	}

	@Override
	protected void onUp() {

	}

	@Override
	protected void onOut() {

	}

	@Override
	protected void onOver() {

	}

	@Override
	protected void onOver(MotionEvent event, float scaledScreenX, float scaledScreenY) {
		// Only this hook moves the knob, so a tap without a move leaves it in place.
		setSliderScreenX(scaledScreenX);
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		super.draw(gl, deltaTime);
		// The knob is drawn centered at sliderScreenX in screen coordinates, the same space as the
		// touch positions.
		sliderPresentation.drawWithScreenCoordinates(deltaTime, gl, sliderScreenX, y + sliderDy, true);
	}

}
