/*
 * Draws a whole CommonTexture with its standard quad, sized to the texture's own width and height.
 * The inherited transform fields and alpha are passed straight through.
 */
package framework.presentation.sprite;

import framework.presentation.Presentation;
import framework.texture.CommonTexture;

import javax.microedition.khronos.opengles.GL10;

public class Texture extends Sprite {

	public Texture(CommonTexture texture) {
		super(texture.getWidth(), texture.getHeight(), texture);
	}

	@Override
	public void draw(float deltaTime, GL10 gl , float x, float y) {
		commonTexture.draw(gl, x, y, rotationAngle, rotationCenterX, rotationCenterY, scaleX, scaleY, scaleCenterX, scaleCenterY, alpha);
	}

	@Override
	public Presentation copy() {
		// The copy shares the same CommonTexture instance and does not create a new GL texture.
		return new Texture(commonTexture);
	}

}
