// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * onUpdate runs the modifiers (dropping finished ones), the update handlers, then the children,
 * each over a copy, visible or not. Scene coordinates add up positions; scale/rotation ignored.
 */
public class Entity implements IEntity {
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation, mRotationCenterX, mRotationCenterY, mAlpha = 1;
	private boolean mVisible = true;

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	@Override
	public boolean hasParent() {
		return mParent != null;
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(IEntity parent) {
		mParent = parent;
	}

	/**
	 * This stub attaches a child that already has a parent and leaves it in the old parent's list,
	 * while AndEngine throws IllegalStateException.
	 */
	public void attachChild(IEntity child) {
		mChildren.add(child);
		child.setParent(this);
		child.onAttached();
	}

	public boolean detachChild(IEntity child) {
		if (!mChildren.remove(child)) {
			return false;
		}
		child.setParent(null);
		child.onDetached();
		return true;
	}

	public void detachChildren() {
		for (IEntity child : new ArrayList<>(mChildren)) {
			detachChild(child);
		}
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int index) {
		return mChildren.get(index);
	}

	@Override
	public void onAttached() {
	}

	@Override
	public void onDetached() {
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(secondsElapsed);
			}
		}
		for (IEntity child : new ArrayList<>(mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(secondsElapsed);
			}
		}
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setX(float x) {
		mX = x;
	}

	@Override
	public void setY(float y) {
		mY = y;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	@Override
	public void setScale(float scale) {
		mScaleX = scale;
		mScaleY = scale;
	}

	@Override
	public void setRotation(float rotation) {
		mRotation = rotation;
	}

	@Override
	public void setRotationCenter(float centerX, float centerY) {
		mRotationCenterX = centerX;
		mRotationCenterY = centerY;
	}

	@Override
	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		mEntityModifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		mUpdateHandlers.add(handler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler handler) {
		return mUpdateHandlers.remove(handler);
	}

	public float[] convertLocalToSceneCoordinates(float x, float y) {
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			x += entity.getX();
			y += entity.getY();
		}
		return new float[] { x, y };
	}

	public float[] convertSceneToLocalCoordinates(float x, float y) {
		float[] origin = convertLocalToSceneCoordinates(0, 0);
		return new float[] { x - origin[0], y - origin[1] };
	}
}
