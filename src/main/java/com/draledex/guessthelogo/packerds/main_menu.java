/*
 * Indices 0 through 9 for the main-menu texture pack regions; each button pairs a normal and a
 * pressed index, and sound has separate on and off indices.
 */
package com.draledex.guessthelogo.packerds;

public interface main_menu {
	// ===========================================================
	// Fields
	// ===========================================================

	int IDIOT_INSTRUCTIONS_ID = 0;
	int IDIOT_INSTRUCTIONS_PRESSED_ID = 1;
	int IDIOT_MORE_GAMES_ID = 2;
	int IDIOT_MORE_GAMES_PRESSED_ID = 3;
	int IDIOT_PLAY_ID = 4;
	int IDIOT_PLAY_PRESSED_ID = 5;
	int TITLE_ID = 6;
	int BG_ID = 7;
	int SOUND_OFF_ID = 8;
	int SOUND_ON_ID = 9;
}
