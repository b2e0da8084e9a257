// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Listener told of the start on the first update; each update sets from + (to - from) * ease;
 * the last sets exactly "to", then the listener is told of the finish.
 */
public abstract class BaseModifier<T> implements IModifier<T> {
	private final float mDuration, mFrom, mTo;
	private final IModifierListener<T> mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected BaseModifier(float duration, float from, float to, IModifierListener<T> listener, IEaseFunction easeFunction) {
		mDuration = duration;
		mFrom = from;
		mTo = to;
		mListener = listener;
		mEaseFunction = easeFunction;
	}

	protected abstract void onSetValue(T item, float value);

	@Override
	public float onUpdate(float secondsElapsed, T item) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, item);
			}
		}
		float left = mDuration - mSecondsElapsed;
		if (secondsElapsed < left) {
			mSecondsElapsed += secondsElapsed;
			float percentage = mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
			onSetValue(item, mFrom + (mTo - mFrom) * percentage);
			return secondsElapsed;
		}
		mSecondsElapsed = mDuration;
		mFinished = true;
		onSetValue(item, mTo);
		if (mListener != null) {
			mListener.onModifierFinished(this, item);
		}
		return Math.max(left, 0);
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
