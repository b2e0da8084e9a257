// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class DelayModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, 0, 0, listener, null);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) {
	}
}
