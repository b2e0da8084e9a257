// Stand-in for AndEngine's TexturePacker extension (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<>();
	private final HashMap<String, TexturePackerTextureRegion> mSourceMapping = new HashMap<>();

	public void put(TexturePackerTextureRegion region) {
		mIDMapping.put(region.getID(), region);
		mSourceMapping.put(region.getSource(), region);
	}

	public TexturePackerTextureRegion get(int id) {
		return mIDMapping.get(id);
	}

	public TexturePackerTextureRegion get(String source) {
		return mSourceMapping.get(source);
	}

	public HashMap<Integer, TexturePackerTextureRegion> getIDMapping() {
		return mIDMapping;
	}
}
