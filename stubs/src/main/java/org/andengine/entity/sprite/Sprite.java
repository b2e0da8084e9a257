// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

	/**
	 * The vbom argument is ignored, whereas AndEngine builds the sprite's vertex buffer with it.
	 */
	public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
		super(x, y);
		mWidth = textureRegion.getWidth();
		mHeight = textureRegion.getHeight();
	}

	public void setWidth(float width) {
		mWidth = width;
	}

	public void setHeight(float height) {
		mHeight = height;
	}

	@Override
	public boolean contains(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent, float localX, float localY) {
		return false;
	}
}
