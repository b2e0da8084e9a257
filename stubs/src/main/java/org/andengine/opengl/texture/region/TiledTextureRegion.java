// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTiles;
	private int mCurrentTileIndex;

	public TiledTextureRegion(ITexture texture, ITextureRegion... tiles) {
		mTexture = texture;
		mTiles = tiles;
	}

	@Override
	public int getTileCount() {
		return mTiles.length;
	}

	@Override
	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void setCurrentTileIndex(int index) {
		mCurrentTileIndex = index;
	}

	@Override
	public ITextureRegion getTextureRegion(int index) {
		return mTiles[index];
	}

	@Override
	public TiledTextureRegion deepCopy() {
		// Clones only the array, so the copy shares its tile objects, which this stub's
		// TextureRegion never changes; AndEngine deep-copies each tile.
		TiledTextureRegion copy = new TiledTextureRegion(mTexture, mTiles.clone());
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}

	@Override
	public float getWidth() {
		return mTiles[mCurrentTileIndex].getWidth();
	}

	@Override
	public float getHeight() {
		return mTiles[mCurrentTileIndex].getHeight();
	}
}
