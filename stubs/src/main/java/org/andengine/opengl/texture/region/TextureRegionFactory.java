// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(ITexture texture) {
		return new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	/** Splits the texture into columns x rows equal tiles, numbered row by row. */
	public static TiledTextureRegion extractTiledFromTexture(ITexture texture, int tileColumns, int tileRows) {
		int tileWidth = texture.getWidth() / tileColumns;
		int tileHeight = texture.getHeight() / tileRows;
		ITextureRegion[] tiles = new ITextureRegion[tileColumns * tileRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(texture, i % tileColumns * tileWidth, i / tileColumns * tileHeight, tileWidth, tileHeight);
		}
		return new TiledTextureRegion(texture, tiles);
	}
}
