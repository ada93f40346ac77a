// AndEngine GLES1 stand-in: the engine's view; it draws nothing and hands touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = this.mEngine.getCamera();
		final float x = pMotionEvent.getX() * camera.getWidth() / this.getWidth();
		final float y = pMotionEvent.getY() * camera.getHeight() / this.getHeight();
		this.mEngine.onTouchEvent(new TouchEvent(pMotionEvent.getAction(), x, y));
		return true;
	}
}
