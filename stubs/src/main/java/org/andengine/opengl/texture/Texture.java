// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected int mWidth, mHeight;
	private boolean mLoadedToHardware;

	protected Texture(TextureManager textureManager) {
		mTextureManager = textureManager;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
		// Marked loaded at once; AndEngine only queues the texture and reports it loaded after
		// uploading it.
		mLoadedToHardware = true;
		mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		mLoadedToHardware = false;
		mTextureManager.unloadTexture(this);
	}

	@Override
	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
