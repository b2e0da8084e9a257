// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	/** A region of the image's real size at (x, y); an unreadable asset is logged and gives 0x0. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, AssetManager assets, String path, int x, int y) {
		int[] size = { 0, 0 };
		try {
			size = BitmapTexture.readSize(() -> assets.open(path));
		} catch (IOException e) {
			Log.e("AndEngine", "Failed loading asset: " + path, e);
		}
		atlas.addTextureAtlasSource(path);
		return new TextureRegion(atlas, x, y, size[0], size[1]);
	}
}
