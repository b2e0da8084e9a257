// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;

	/**
	 * antiAlias and color are ignored here; AndEngine renders its glyphs with both.
	 */
	public Font(FontManager fontManager, ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
		mFontManager = fontManager;
		mTexture = texture;
		mTypeface = typeface;
		mSize = size;
	}

	@Override
	public Typeface getTypeface() {
		return mTypeface;
	}

	@Override
	public float getSize() {
		return mSize;
	}

	@Override
	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}
}
