// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ScaleModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public ScaleModifier(float duration, float fromScale, float toScale) {
		super(duration, fromScale, toScale, null, null);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) {
		entity.setScale(value);
	}
}
