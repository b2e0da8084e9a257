// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public MoveYModifier(float duration, float fromY, float toY) {
		super(duration, fromY, toY, null, null);
	}

	public MoveYModifier(float duration, float fromY, float toY, IEaseFunction easeFunction) {
		super(duration, fromY, toY, null, easeFunction);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) {
		entity.setY(value);
	}
}
