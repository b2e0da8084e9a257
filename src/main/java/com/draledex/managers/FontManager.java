/*
 * Builds and loads the three fonts used for button, score and final-score text. The constructor
 * only stores the activity, so initializeAndLoadFonts must run before any public Font field is
 * read; until then those fields are null. Each font gets its own 256 by 256 atlas with bilinear
 * filtering and premultiplied alpha from the activity's texture manager. All three are constructed
 * first and loaded afterwards. MyColors holds fixed opaque color ints.
 */
package com.draledex.managers;

import android.graphics.Color;
import android.graphics.Typeface;

import com.draledex.guessthelogo.MainActivity;
import com.draledex.utilities.AppConstants;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontManager {

	// ===========================================================
	// Constants
	// ===========================================================
	Typeface face;
	public static final String FONT_PATH = "font/";

	// ===========================================================
	// Fields
	// ===========================================================
	private BitmapTextureAtlas mFontButtonTexture,
			mFontScoreButtonTexture,mFontFinalScoreButtonTexture;
	public Font mFontButton, mFontScoreButton, mFontFinalScoreButton;

	private MainActivity mMain;

	// ===========================================================
	// Constructors
	// ===========================================================

	public FontManager(MainActivity pMain) {

		mMain = pMain;

	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void initializeAndLoadFonts() throws Exception {
		FontFactory.setAssetBasePath(FONT_PATH);
		// This typeface is shared by the score and final-score fonts; the button font uses the
		// system bold default instead.
		face = Typeface.createFromAsset(mMain.getAssets(),
				"fonts/handel_gothic_bt.ttf");
		this.mFontButtonTexture = new BitmapTextureAtlas(
				this.mMain.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontScoreButtonTexture = new BitmapTextureAtlas(
				this.mMain.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mFontFinalScoreButtonTexture = new BitmapTextureAtlas(
				this.mMain.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Arguments after the typeface are size 24, antialiasing on, and the text color from
		// AppConstants.OPTIONS.
		mFontButton = new Font(this.mMain.getFontManager(),
				this.mFontButtonTexture, Typeface.DEFAULT_BOLD, 24,
				true, AppConstants.OPTIONS);
		mFontScoreButton = new Font(this.mMain.getFontManager(),
				this.mFontScoreButtonTexture, face, 24, true, AppConstants.SCORE);
		// The final-score font is twice the score font's size, at 48, and drawn in SCORE_RED.
		mFontFinalScoreButton = new Font(this.mMain.getFontManager(),
				this.mFontFinalScoreButtonTexture, face, 48, true, MyColors.SCORE_RED);

		// A font is not ready for drawing until load() has run on it.
		mFontButton.load();
		mFontScoreButton.load();
		mFontFinalScoreButton.load();

	}

	/**
	 * Color.rgb fills in full alpha; for example SCORE_RED packs 255, 75, 0 into 0xFFFF4B00.
	 */
	public static class MyColors {
		public static final int SEARCHSKIPCOLOR = Color.rgb(76, 41, 27);
		public static final int BUTTONTEXTCOLOR = Color.rgb(255, 214, 156);
		public static final int SCORECOLOR = Color.rgb(255, 174, 19);
		public static final int SCORE_WHITE = Color.rgb(255, 255, 255);
		public static final int LEVEL_NO = Color.rgb(211, 0, 195);
		public static final int SCORE_RED = Color.rgb(255, 75, 0);
	};

}
