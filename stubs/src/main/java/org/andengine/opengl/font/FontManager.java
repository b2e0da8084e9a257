// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.font;

import java.util.HashSet;

public class FontManager {
	private final HashSet<IFont> mLoadedFonts = new HashSet<>();

	public boolean loadFont(IFont font) {
		return mLoadedFonts.add(font);
	}
}
