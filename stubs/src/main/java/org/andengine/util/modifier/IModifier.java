// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier by at most the given seconds and returns the seconds it used. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> modifier, T item);

		void onModifierFinished(IModifier<T> modifier, T item);
	}
}
