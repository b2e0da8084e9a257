// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class AlphaModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
		super(duration, fromAlpha, toAlpha, null, null);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) {
		entity.setAlpha(value);
	}
}
