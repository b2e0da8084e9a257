// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/**
 * A plain View: being attached to a window stands for the GL surface being created. Touches go
 * to the engine, which converts them to camera coordinates.
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setRenderer(Engine engine, IRendererListener listener) {
		mEngine = engine;
		mRendererListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mRendererListener.onSurfaceCreated();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mEngine.onTouch(this, event);
	}
}
