// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mTextureX, mTextureY, mWidth, mHeight;

	/**
	 * Keeps the rectangle only; AndEngine also derives UV coordinates from it.
	 */
	public TextureRegion(ITexture texture, float textureX, float textureY, float width, float height) {
		mTexture = texture;
		mTextureX = textureX;
		mTextureY = textureY;
		mWidth = width;
		mHeight = height;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
