/*
 * Holds app-wide constants: the reference screen size that layout scaling divides by, store
 * addresses the dialogs open, a preferences name, two colours and short string keys.
 */
package com.draledex.utilities;

import android.graphics.Color;

public class AppConstants {
	/**
	 * Reference width; MultiResolution divides positions by it, so an x of 400 maps to half of any
	 * camera width.
	 */
	public static final int STANDARD_CAMERA_WIDTH = 800;
	public static final int STANDARD_CAMERA_HEIGHT = 480;

	public static final boolean TEST_MODE = false;

	public static final String APPLICATION_CODE = "YOUR_APPLICATION_CODE";

	// Leaderboard
	public static final String LB_ADS_SECTION_ID = "YOUR_LB_ADS_SECTION_ID";
	public static final String ADMOB_AD_ID = "YOUR_ADMOB_AD_ID";
	public static final int GAME_LEVELS = 150;

	/**
	 * Opened by the exit dialog's download button.
	 */
	public static final String EXIT_DIALOG_URI = "https://play.google.com/store/apps/details?id=com.example.airplane.pilot.stunt";
	public static final String MARKET_URI = "https://play.google.com/store/apps/developer?id=Sample+Studio";
	public static final String RATEUS_URI = "https://play.google.com/store/apps/details?id=com.elvevia.crazy.logo.quiz";

	public static final String MY_PREFS = "gtl_pres";

	/**
	 * Packed ARGB ints built by Color.rgb, so alpha is always full.
	 */
	public final static int OPTIONS = Color.rgb(198, 246, 7);
	public final static int SCORE = Color.rgb(255, 0, 0);

	public static final String GAME_EXIT = "game_exit";
	public static final String HIGH_SCORE = "high_score";
	public static final String MAINMENU = "main_menu";
	public static final String LEVEL_UP = "level_up";
	public static final String LEVEL = "level_no";
	public static final String RATE_US = "rate_us";
}
