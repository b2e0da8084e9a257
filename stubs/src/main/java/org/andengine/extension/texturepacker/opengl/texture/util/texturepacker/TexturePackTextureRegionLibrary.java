// Stand-in for AndEngine's TexturePacker extension (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<>();

	public void put(TexturePackerTextureRegion region) {
		mIDMapping.put(region.getID(), region);
	}

	public TexturePackerTextureRegion get(int id) {
		return mIDMapping.get(id);
	}

	public HashMap<Integer, TexturePackerTextureRegion> getIDMapping() {
		return mIDMapping;
	}
}
