// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class RotationAtModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final float mCenterX, mCenterY;

	public RotationAtModifier(float duration, float fromRotation, float toRotation, float centerX, float centerY) {
		super(duration, fromRotation, toRotation, null, null);
		mCenterX = centerX;
		mCenterY = centerY;
	}

	@Override
	protected void onSetValue(IEntity entity, float value) {
		entity.setRotationCenter(mCenterX, mCenterY);
		entity.setRotation(value);
	}
}
