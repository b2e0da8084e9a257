// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
