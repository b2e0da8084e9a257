// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		mModifier = modifier;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity entity) {
		float left = secondsElapsed;
		float used;
		do {
			used = mModifier.onUpdate(left, entity);
			left -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
		} while (used > 0 && left > 0);
		return secondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
