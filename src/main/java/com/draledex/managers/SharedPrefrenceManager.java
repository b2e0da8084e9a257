package com.draledex.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one preferences file named after the app package, opened in private mode on every
 * call. Each key must keep one type, because reading a boolean key with getInt, or the reverse,
 * throws ClassCastException.
 */
public class SharedPrefrenceManager {
	// ===========================================================
	// Constants
	// ===========================================================
	private static String PREFS_NAME = "";
	private static String KEY_TUTORIAL = "DA_TUTORIAL";

	// ===========================================================
	// Fields
	// ===========================================================
	private Context mContext;
	private String RATE_US = "RATE_US";
	private String DIRECT_DEAL = "DIRECT_DEAL";

	// ===========================================================
	// Constructors
	// ===========================================================

	public SharedPrefrenceManager(Context pContext) {

		mContext = pContext;
		// PREFS_NAME is static, so every instance uses the name set by the most recent
		// constructor.
		PREFS_NAME = mContext.getApplicationContext().getPackageName();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void setDirectDeal() {
		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// commit() writes synchronously on the calling thread. Its success result is ignored here
		// and in every setter.
		SharedPreferences.Editor editor = settings.edit();
		// DIRECT_DEAL reads true until this runs once, and nothing here sets it back to true.
		editor.putBoolean(DIRECT_DEAL, false);
		// Commit the edits!
		editor.commit();
	}

	public boolean isDirectDeal() {
		// Restore preferences
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings
				.getBoolean(DIRECT_DEAL, true /* Default value. */);
	}

	public void setRated() {
		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// RATE_US reads false until this runs, and this class never sets it back to false.
		editor.putBoolean(RATE_US, true);
		// Commit the edits!
		editor.commit();
	}

	public boolean isRated() {
		// Restore preferences
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings
				.getBoolean(RATE_US, false /* Default value. */);
	}

	public int getTotal(String KEY) {
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return settings.getInt(KEY, 0);

	}

	public void setTotal(int pTotal, String Key) {
		// Adds to the stored value rather than replacing it: stored 30 plus pTotal 5 saves 35. The
		// int sum can overflow. The read and the write are separate, so concurrent calls can lose
		// an increment.
		pTotal = pTotal + getTotal(Key);
		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(Key, pTotal);
		// Commit the edits!
		editor.commit();

	}

	/**
	 * Replaces the stored value outright, unlike setTotal.
	 */
	public void setNewTotal(int pTotal, String Key) {

		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(Key, pTotal);
		// Commit the edits!
		editor.commit();

	}

	public int getLevelTotal(String pKey) {

		// Restore preferences
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// A missing level key reads as 1, not 0.
		return settings.getInt(pKey, 1);

	}

	public void setLevelTotal(int pLevelTotal, String pKey) {

		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(pKey, pLevelTotal);

		editor.commit();

	}

	/**
	 * Always overwrites, even with a lower score. Callers must compare with getHighScore first.
	 */
	public void setHighScore(int pScore, String pKey) {

		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(pKey, pScore);
		// Commit the edits!
		editor.commit();

	}

	public int getHighScore(String pKey) {

		// Restore preferences
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings.getInt(pKey, 0);

	}

	public boolean isTrue(String pKey) {
		// Restore preferences

		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// A missing key reads as false.
		return settings.getBoolean(pKey, false);
	}

	public void setTrue(String pKey, Boolean pBool) {

		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(pKey, pBool);

		// Commit the edits!
		editor.commit();
	}

	public boolean isSoundON() {

		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// Sound is on until it is explicitly turned off.
		return settings.getBoolean("SOUND", true);
	}

	public void setSoundON(Boolean pBool) {

		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SOUND", pBool);

		// Commit the edits!
		editor.commit();

	}

}
