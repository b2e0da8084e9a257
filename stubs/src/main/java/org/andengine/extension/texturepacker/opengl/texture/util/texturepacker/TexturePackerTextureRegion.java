// Stand-in for AndEngine's TexturePacker extension (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;
	private final String mSource;

	public TexturePackerTextureRegion(ITexture texture, int x, int y, int width, int height, int id, String source) {
		super(texture, x, y, width, height);
		mID = id;
		mSource = source;
	}

	public int getID() {
		return mID;
	}

	public String getSource() {
		return mSource;
	}
}
