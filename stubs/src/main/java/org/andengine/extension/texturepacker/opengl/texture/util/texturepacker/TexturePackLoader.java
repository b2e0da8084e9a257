// Stand-in for AndEngine's TexturePacker extension (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads <texture file="x.png"><textureregion id="0" src="a.png" x="0" y="0" width="9" height="9"/>
 * ...</texture> (other attributes ignored); a missing or malformed asset or image throws.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager textureManager, String assetBasePath) {
		mTextureManager = textureManager;
		mAssetBasePath = assetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager assets, String file) throws TexturePackParseException {
		try (InputStream in = assets.open(mAssetBasePath + file)) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			String image = mAssetBasePath + root.getAttribute("file");
			// The image must be a PNG here, because only its header is read for the size;
			// AndEngine's BitmapTexture takes any format Android's BitmapFactory reads.
			BitmapTexture texture = new BitmapTexture(mTextureManager, () -> assets.open(image), TextureOptions.BILINEAR);
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = root.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(texture, attribute(region, "x"), attribute(region, "y"),
						attribute(region, "width"), attribute(region, "height"), attribute(region, "id")));
			}
			return new TexturePack(texture, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int attribute(Element element, String name) {
		return Integer.parseInt(element.getAttribute(name).trim());
	}
}
