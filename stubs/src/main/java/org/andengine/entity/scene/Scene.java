// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * A child scene updates after this one (alone if modal for updates) and gets touches first. Areas
 * are tried last registered first; with binding on, the area that took an ACTION_DOWN (or a MOVE,
 * with move binding) gets the later MOVEs and the UP even outside itself.
 */
public class Scene extends Entity {
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	/**
	 * Stored but never read here, since no background is drawn; AndEngine skips drawing its
	 * background when this is false.
	 */
	private boolean mBackgroundEnabled = true;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	/**
	 * Stored but never read, and no scene touch listener is ever called, unlike AndEngine, which
	 * offers touches left over by the areas to one and can bind it on ACTION_DOWN.
	 */
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private ITouchArea mBoundTouchArea;

	public void setChildScene(Scene childScene) {
		setChildScene(childScene, false, false, false);
	}

	/**
	 * modalDraw is ignored because nothing is drawn; in AndEngine it keeps this scene from drawing
	 * under the child.
	 */
	public void setChildScene(Scene childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		mChildScene = childScene;
		mChildSceneModalUpdate = modalUpdate;
		mChildSceneModalTouch = modalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setBackgroundEnabled(boolean enabled) {
		mBackgroundEnabled = enabled;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(secondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(secondsElapsed);
		}
	}

	public void registerTouchArea(ITouchArea area) {
		mTouchAreas.add(area);
	}

	public boolean unregisterTouchArea(ITouchArea area) {
		if (mBoundTouchArea == area) {
			mBoundTouchArea = null;
		}
		return mTouchAreas.remove(area);
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = enabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		mTouchAreaBindingOnActionDownEnabled = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		mTouchAreaBindingOnActionMoveEnabled = enabled;
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		if (mChildScene != null) {
			if (mChildScene.onSceneTouchEvent(event)) {
				return true;
			}
			if (mChildSceneModalTouch) {
				return false;
			}
		}
		int action = event.getAction();
		if (action == TouchEvent.ACTION_DOWN) {
			mBoundTouchArea = null;
		} else if (mBoundTouchArea != null && (mTouchAreaBindingOnActionDownEnabled || mTouchAreaBindingOnActionMoveEnabled)) {
			ITouchArea area = mBoundTouchArea;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				mBoundTouchArea = null;
			}
			return onAreaTouchEvent(area, event);
		}
		ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (mTouchAreas.contains(area) && area.contains(event.getX(), event.getY()) && onAreaTouchEvent(area, event)) {
				if (action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled
						|| action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouchEvent(ITouchArea area, TouchEvent event) {
		float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
		return area.onAreaTouched(event, local[0], local[1]);
	}
}
