// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mLoadedTextures = new HashSet<>();

	public boolean loadTexture(ITexture texture) {
		return mLoadedTextures.add(texture);
	}

	public boolean unloadTexture(ITexture texture) {
		return mLoadedTextures.remove(texture);
	}

}
