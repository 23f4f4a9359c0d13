/*
 * Draws a rectangular pixel area of a CommonTexture. It builds its own quad whose texture
 * coordinates cover only that area, then hands those vertex and index buffers to CommonTexture's
 * draw in place of the full-texture quad.
 */
package framework.presentation.sprite;

import framework.presentation.Presentation;
import framework.texture.CommonTexture;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TextureRegion extends Sprite {
	
	private FloatBuffer vertices;
	private ShortBuffer indices;
	
	public TextureRegion(CommonTexture texture, float x1, float y1, float x2, float y2) {
		super(x2 - x1, y2 - y1, texture);
		
		float texWidth = texture.getWidth();
		float texHeight = texture.getHeight();
		
		// Pixel bounds become normalized coordinates: x1=32 and x2=96 on a 128-wide texture give
		// u1=0.25, u2=0.75 and a region width of 64.
		float u1 = x1 / texWidth;
		float v1 = y1 / texHeight;
		float u2 = x2 / texWidth;
		float v2 = y2 / texHeight;
		
		// The bottom corners take v2 and the top corners take v1, matching CommonTexture's full
		// quad, which maps y=0 to v=1.
		vertices = CommonTexture.createStandartVertices(new float[] {
				0,				0,					u1, v2,
				0,				height,			u1, v1,
				width,			height,			u2, v1,
				width,			0,					u2, v2
		});
		
		indices = CommonTexture.createStandartIndices(new short[] {
				0, 1, 2, 2, 3, 0
		});
	}
	
	/**
	 * This constructor takes height before width, and copy passes them in that order. The copy
	 * reuses the same buffers instead of rebuilding them.
	 */
	public TextureRegion(CommonTexture texture, float height, float width, FloatBuffer vertices, ShortBuffer indices) {
		super(width, height, texture);
		
		this.vertices = vertices;
		this.indices = indices;
	}

	@Override
	public void draw(float deltaTime, GL10 gl, float x, float y) {		
		commonTexture.draw(gl, x, y, rotationAngle, rotationCenterX, rotationCenterY, scaleX, scaleY, scaleCenterX, scaleCenterY, alpha, vertices, indices);
	}

	@Override
	public Presentation copy() {
		return new TextureRegion(commonTexture, height, width, vertices, indices);
	}

}
