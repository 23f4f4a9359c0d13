/*
 * Abstract presentation that keeps a CommonTexture next to the width and height passed to its
 * base, for subclasses to draw with.
 */
package framework.presentation.sprite;

import framework.presentation.AbstractPresentation;
import framework.texture.CommonTexture;

public abstract class Sprite extends AbstractPresentation {

	protected CommonTexture commonTexture;
	
	public Sprite(float width, float height, CommonTexture commonTexture) {
		super(width, height);
		
		this.commonTexture = commonTexture;
	}

}
