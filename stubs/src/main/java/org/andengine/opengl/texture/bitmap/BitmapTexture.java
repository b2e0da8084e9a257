// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
	public BitmapTexture(TextureManager textureManager, IInputStreamOpener inputStreamOpener, TextureOptions textureOptions) throws IOException {
		super(textureManager);
		int[] size = readSize(inputStreamOpener);
		mWidth = size[0];
		mHeight = size[1];
	}

	/** Width and height of a PNG image, from its IHDR header. */
	public static int[] readSize(IInputStreamOpener opener) throws IOException {
		byte[] header;
		try (InputStream in = opener.open()) {
			header = in.readNBytes(24);
		}
		ByteBuffer buffer = ByteBuffer.wrap(header);
		if (header.length == 24 && buffer.getInt(0) == 0x89504E47 && buffer.getInt(12) == 0x49484452) {
			return new int[] { buffer.getInt(16), buffer.getInt(20) };
		}
		throw new IOException("Not a PNG image");
	}
}
