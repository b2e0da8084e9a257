// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class MoveXModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public MoveXModifier(float duration, float fromX, float toX) {
		super(duration, fromX, toX, null, null);
	}

	public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener) {
		super(duration, fromX, toX, listener, null);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) {
		entity.setX(value);
	}
}
