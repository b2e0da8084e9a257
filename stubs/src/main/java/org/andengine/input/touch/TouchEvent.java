// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private float mX, mY;
	private int mAction;

	/**
	 * Always allocates a new event and drops pointerID and motionEvent; AndEngine takes events
	 * from a pool and keeps both.
	 */
	public static TouchEvent obtain(float x, float y, int action, int pointerID, MotionEvent motionEvent) {
		TouchEvent event = new TouchEvent();
		event.mX = x;
		event.mY = y;
		event.mAction = action;
		return event;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}

}
