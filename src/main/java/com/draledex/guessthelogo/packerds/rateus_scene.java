/*
 * Indices 0 through 5 for the rate-us texture pack regions, with separate normal and pressed
 * indices for each button.
 */
package com.draledex.guessthelogo.packerds;

public interface rateus_scene {
	// ===========================================================
	// Fields
	// ===========================================================

	int MAYBE_LATER_BTN_ID = 0;
	int MAYBE_LATER_BTN_PRESSED_ID = 1;
	int RATE_US_BTN_ID = 2;
	int RATE_US_BTN_PRESSED_ID = 3;
	int RATE_US_ID = 4;
	int BG_ID = 5;
}
