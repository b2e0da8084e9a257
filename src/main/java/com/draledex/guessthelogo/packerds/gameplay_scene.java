/*
 * Constant indices 0 through 7 for regions of the gameplay texture pack; interface fields are
 * implicitly public, static and final.
 */
package com.draledex.guessthelogo.packerds;

public interface gameplay_scene {
	// ===========================================================
	// Fields
	// ===========================================================

	int CORRECT_ANSWERGLOW_ID = 0;
	int IBC_TOP_BAR_ID = 1;
	int LIVES_BTN_ID = 2;
	int WRONG_ANSWER_ID = 3;
	int BG_ID = 4;
	int DOOR_LEFT_ID = 5;
	int DOOR_RIGHT_ID = 6;
	int GREEN_BUTTON_ID = 7;
}
