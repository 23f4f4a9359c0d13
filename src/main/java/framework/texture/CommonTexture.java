/*
 * Wraps one GL texture id with its pixel size and a default quad covering the whole texture, and
 * draws any quad of that texture through OpenGL ES 1.x client arrays. Each vertex is stored
 * interleaved as x, y, u, v, and a quad has four vertices and six indices. A draw binds only when
 * needed, picks a shared color buffer for the alpha, resets the modelview matrix, applies
 * translate, rotate and scale, then draws.
 */
package framework.texture;

import android.util.SparseArray;

import framework.manager.TextureManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class CommonTexture {
	
	private static final int STANDART_INDEX_QUANT = 6;
	private static final int STANDART_VERTEX_QUANT = 4;
	/**
	 * Byte stride between interleaved vertices: four floats (x, y, u, v) of four bytes each.
	 */
	private static final int STANDART_VERTEX_SIZE = STANDART_VERTEX_QUANT * 4; // 16
	private static final int STANDART_COLOR_VERTEX_SIZE = STANDART_VERTEX_QUANT * 4;
	private static final int STANDART_INDEX_SIZE = 2;
		
	private final int textureId;
	
	private final FloatBuffer vertices;
	private final ShortBuffer indices;
	/**
	 * This field is overwritten on every draw with the shared buffer for the current alpha.
	 */
	private FloatBuffer colorVertices;
	
	private final float width;
	private final float height;
		
	public CommonTexture(int textureId, float width, float height) {
		this.textureId = textureId;
		this.width = width;
		this.height = height;
		
		this.vertices =	createStandartVertices(new float[] {
				0,				0,					0, 1,
				0,				height,			0, 0,
				width,			height,			1, 0,
				width,			0,					1, 1
		});
		
		indices = createStandartIndices(new short[] {
				0, 1, 2, 2, 3, 0
		});
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	public void draw(GL10 gl, float x, float y, float rotationAngle, float rotationPointX, float rotationPointY, float scaleX, float scaleY, float scalePointX, float scalePointY, int alpha, FloatBuffer vertices, ShortBuffer indices) {
		
		// TextureManager.bindedTextureId is a static record of the last bound id, so repeated
		// draws of the same texture skip both bind calls.
		if (textureId!=TextureManager.bindedTextureId) 
		{ 			
			// unbind the previous texture before binding this one
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			TextureManager.bindedTextureId = textureId; 
		}
		
		((Buffer) vertices).position(0);
		// GL reads from the buffer's current position, so the position is set to 0 for x, y and to
		// 2 for u, v. With the 16-byte stride, both pointers step through the same interleaved
		// array.
		gl.glVertexPointer(2, GL10.GL_FLOAT, STANDART_VERTEX_SIZE, vertices);
		
		((Buffer) vertices).position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, STANDART_VERTEX_SIZE, vertices);
		
		colorVertices = getColorVertices(alpha);
		((Buffer) colorVertices).position(0);
		gl.glColorPointer(4, GL10.GL_FLOAT, STANDART_COLOR_VERTEX_SIZE, colorVertices);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Loading identity discards the previous draw's transforms, so each quad is placed from
		// scratch.
		gl.glLoadIdentity();
		
		if (x!=0 || y!=0) {
			gl.glTranslatef(x, y, 0);
		}
		
		if (rotationAngle!=0) {
			// A pivot of (0,0) needs no extra translates. Any other pivot is moved to the origin,
			// rotated and moved back, relative to x, y.
			if (rotationPointX==0 && rotationPointY==0) {
				gl.glRotatef(rotationAngle, 0, 0, 1);
			} else {
				gl.glTranslatef(rotationPointX, rotationPointY, 0);
				gl.glRotatef(rotationAngle, 0, 0, 1);
				gl.glTranslatef(-rotationPointX, -rotationPointY, 0);
			}
		}
		
		if (scaleX!=1 || scaleY!=1) {
			if (scalePointX == 0 && scalePointY == 0) {
				gl.glScalef(scaleX, scaleY, 0);
			} else {
				gl.glTranslatef(scalePointX, scalePointY, 0);
				gl.glScalef(scaleX, scaleY, 0);
				gl.glTranslatef(-scalePointX, -scalePointY, 0);
			}
		}

		// Six indices form two triangles, 0-1-2 and 2-3-0, covering the quad.
		gl.glDrawElements(GL10.GL_TRIANGLES, STANDART_INDEX_QUANT, GL10.GL_UNSIGNED_SHORT, indices);
	}
	
	public void draw(GL10 gl, float x, float y, float rotationAngle, float rotationPointX, float rotationPointY, float scaleX, float scaleY, float scalePointX, float scalePointY, int alpha) {
		draw(gl, x, y, rotationAngle, rotationPointX, rotationPointY, scaleX, scaleY, scalePointX, scalePointY, alpha, vertices, indices);
	}

	public void release(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
	}
	
	// ~~~~~~~~~~~~~~~~~Utills~~~~~~~~~~~~~~~~~~~~
	
	private static final FloatBuffer RESERVE_ALPHA_VERTIVES;
	private static final int ALPHA_INTERVAL = 10;
	private static SparseArray<FloatBuffer> alphaVerticesMap = new SparseArray<FloatBuffer>();
	
	private FloatBuffer getColorVertices(int alpha) {		
		// Alpha is rounded down to a multiple of ten, so 57 gives key 50, which is 0.5 opacity. A
		// key with no entry, such as 110, falls back to the reserve buffer with alpha 0.01.
		return alphaVerticesMap.get(alpha - alpha % ALPHA_INTERVAL, RESERVE_ALPHA_VERTIVES);
	}
	
	private static FloatBuffer createStandartColorVertices(int alpha) {
		return createFloatBuffer(new float[] { 
				1f, 1f, 1f, (float) alpha/100,
				1f, 1f, 1f, (float) alpha/100,
				1f, 1f, 1f, (float) alpha/100,
				1f, 1f, 1f, (float) alpha/100
		}, STANDART_VERTEX_QUANT * 4 * 4);
	}
	
	public static FloatBuffer createStandartVertices(float[] vertices) {
		// 16 times 4 is 64 bytes, which holds four vertices of four floats.
		return createFloatBuffer(vertices, STANDART_VERTEX_SIZE * 4);
	}
	
	public static ShortBuffer createStandartIndices(short[] indices) {
		return createShortBuffer(indices, STANDART_INDEX_QUANT * STANDART_INDEX_SIZE);
	}
	
	public static FloatBuffer createFloatBuffer(float[] array, int size) {
		// GL10 pointer calls read direct, native-order storage. flip sets the position to 0 and
		// the limit to the array length.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(size);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();		
		floatBuffer.put(array);
		((Buffer) floatBuffer).flip();

		return floatBuffer;
	}

	public static ShortBuffer createShortBuffer(short[] array, int size) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(size);
		byteBuffer.order(ByteOrder.nativeOrder());
		ShortBuffer indices = byteBuffer.asShortBuffer();
		indices.put(array);
		((Buffer) indices).flip();
		
		return indices;
	}
	
	static {
		// Keys 0, 10, ..., 100 each get a buffer with alpha key/100, shared by every
		// CommonTexture.
		for (int alpha = 0; alpha <= 100; alpha+=ALPHA_INTERVAL) {
			alphaVerticesMap.put(alpha, createStandartColorVertices(alpha));
		}
		
		RESERVE_ALPHA_VERTIVES = createStandartColorVertices(1);
	}
	
}
