// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity;

public interface IEntity {
	boolean hasParent();

	IEntity getParent();

	void setParent(IEntity parent);

	void onAttached();

	void onDetached();

	void onUpdate(float secondsElapsed);

	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	void setScale(float scale);

	void setRotation(float rotation);

	void setRotationCenter(float centerX, float centerY);

	void setAlpha(float alpha);
}
