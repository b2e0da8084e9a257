package com.draledex.guessthelogo.packerds;

/**
 * Region indices into the splash texture pack. Splash.onLoadScene looks sprites up by these.
 */
public interface splash {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final int CHROME_GLOW_ID = 0;
	public static final int CHROME_LOADING_2_ID = 1;
	public static final int COMMENTS_ID = 2;
	public static final int LOADING_SCREEN_ID = 3;
	public static final int ORKUT_ID = 4;
	public static final int PICASA_ID = 5;
	public static final int RSS_ID = 6;
	public static final int BG_ID = 7;
}
