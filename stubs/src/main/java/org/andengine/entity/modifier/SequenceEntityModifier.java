// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another; time left over in a frame goes on to the next one. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		mModifiers = modifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity entity) {
		float left = secondsElapsed;
		while (mCurrentIndex < mModifiers.length) {
			IEntityModifier modifier = mModifiers[mCurrentIndex];
			left -= modifier.onUpdate(left, entity);
			if (!modifier.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return secondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex >= mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
