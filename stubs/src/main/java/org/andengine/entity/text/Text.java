// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final IFont mFont;
	private CharSequence mText;

	/**
	 * maxCharacterCount is ignored, so any length fits, unlike AndEngine, whose setText throws
	 * once text exceeds that maximum.
	 */
	public Text(float x, float y, IFont font, CharSequence text, int maxCharacterCount, VertexBufferObjectManager vbom) {
		super(x, y);
		mFont = font;
		setText(text);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence text) {
		mText = text;
		Paint paint = new Paint();
		paint.setTypeface(mFont.getTypeface());
		paint.setTextSize(mFont.getSize());
		mWidth = paint.measureText(text.toString());
		Paint.FontMetrics metrics = paint.getFontMetrics();
		mHeight = metrics.descent - metrics.ascent;
	}
}
