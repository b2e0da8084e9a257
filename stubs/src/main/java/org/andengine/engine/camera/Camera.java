// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;
	private HUD mHUD;

	public Camera(float x, float y, float width, float height) {
		set(x, y, x + width, y + height);
	}

	public void set(float xMin, float yMin, float xMax, float yMax) {
		mXMin = xMin;
		mYMin = yMin;
		mXMax = xMax;
		mYMax = yMax;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mXMax - mXMin;
	}

	public float getHeight() {
		return mYMax - mYMin;
	}

	public boolean hasHUD() {
		return mHUD != null;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(HUD hud) {
		mHUD = hud;
		if (hud != null) {
			hud.setCamera(this);
		}
	}
}
