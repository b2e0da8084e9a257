// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	private final ArrayList<String> mTextureAtlasSources = new ArrayList<>();

	/**
	 * textureOptions is ignored, and sources are kept as bare asset paths, never drawn into the
	 * atlas.
	 */
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		super(textureManager);
		mWidth = width;
		mHeight = height;
	}

	void addTextureAtlasSource(String source) {
		mTextureAtlasSources.add(source);
	}

	public void clearTextureAtlasSources() {
		mTextureAtlasSources.clear();
	}
}
