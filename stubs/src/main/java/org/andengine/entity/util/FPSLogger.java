// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Logs nothing. */
public class FPSLogger implements IUpdateHandler {
	@Override
	public void onUpdate(float secondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
