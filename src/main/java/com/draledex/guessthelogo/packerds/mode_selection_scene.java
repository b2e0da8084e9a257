/*
 * Indices 0 through 5 for the mode-selection texture pack regions, with separate normal and
 * pressed indices for each button.
 */
package com.draledex.guessthelogo.packerds;

public interface mode_selection_scene {
	// ===========================================================
	// Fields
	// ===========================================================
	int HARD_BTN_ID = 0;
	int HARD_BTN_PRESSED_ID = 1;
	int NORMAL_BTN_ID = 2;
	int NORMAL_BTN_PRESSED_ID = 3;
	int TITLE_ID = 4;
	int BG_ID = 5;
}
