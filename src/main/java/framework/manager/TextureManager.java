/*
 * Uploads each bitmap listed in the textures.properties asset to a new OpenGL ES texture and keeps
 * it as a CommonTexture under its property key. loadTextures stores the GL10 it is given, and
 * release later uses that same object to free every texture. getTexture looks a texture up by key
 * and gives null for an unknown one.
 */
package framework.manager;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import framework.Game;
import framework.texture.CommonTexture;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;

import javax.microedition.khronos.opengles.GL10;

public class TextureManager {
	/**
	 * Texture id 0 means no texture is bound, so loading resets this record to 0.
	 */
	public static int bindedTextureId = 0;

	/**
	 * Kept so that release frees textures through the GL object that created them.
	 */
	private static GL10 gl;
	private static Map<String, CommonTexture> textures = new HashMap<String, CommonTexture>();
	private static boolean texturesReady = false;

	private TextureManager() {
	}

	public static void loadTextures(GL10 gl) throws IOException {
		bindedTextureId = 0;
		TextureManager.gl = gl;
		loadTexturesFromProps("textures.properties");
		texturesReady = true;
	}

	private static void loadTexturesFromProps(String propFileName) throws IOException {
		AssetManager assets = Game.getContext().getAssets();
		InputStream propStream = assets.open(propFileName);
		PropertyResourceBundle prop = new PropertyResourceBundle(propStream);
		propStream.close();
		Enumeration<String> keys = prop.getKeys();
		while (keys.hasMoreElements()) {
			String presentationName = keys.nextElement();
			String textureFile = prop.getString(presentationName);
			// glGenTextures writes into an array, so one name needs a one-element array.
			int textureIds[] = new int[1];
			gl.glGenTextures(1, textureIds, 0);
			int textureId = textureIds[0];
			InputStream isTexture = assets.open(textureFile);
			Bitmap bitmap = BitmapFactory.decodeStream(isTexture);
			isTexture.close();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			// Uploads the bitmap as mip level 0 of the bound texture, with the format taken from
			// the bitmap.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

			//TEXTURE_MIN_FILTER - for minification  (texels > pixels)
			//TEXTURE_MAG_FILTER - for magnification (texels < pixels)
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Width and height are read before recycle frees the bitmap's pixels.
			textures.put(presentationName, new CommonTexture(textureId, bitmap.getWidth(), bitmap.getHeight()));

			// GL holds its own copy after texImage2D, so the Java bitmap can be freed.
			bitmap.recycle();
		}
	}

	public static boolean isTexturesReady() {
		return texturesReady;
	}

	public static CommonTexture getTexture(String presentationName) {
		return textures.get(presentationName);
	}

	public static void release() {
		// The flag limits release to loaded textures, so a second release in a row frees nothing.
		if (texturesReady) {
			for (CommonTexture texture : textures.values()) {
				texture.release(gl);
			}
			texturesReady = false;
		}
	}
}
