package ru.sh.device;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GL thread: a Robolectric shadow of GLSurfaceView that keeps the renderer
 * the activity gives its view. It starts no thread; the device stand-in creates the surface and
 * draws the frames through it.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
	private GLSurfaceView.Renderer renderer;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	public void surfaceCreated(GL10 gl) {
		renderer.onSurfaceCreated(gl, null);
	}

	public void drawFrame(GL10 gl) {
		renderer.onDrawFrame(gl);
	}
}
