// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();
}
