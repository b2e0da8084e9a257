/*
 * Fixed indices 0 through 6 for regions of the game-end texture pack, with separate normal and
 * pressed indices for each button.
 */
package com.draledex.guessthelogo.packerds;

public interface game_end_scene {
	// ===========================================================
	// Fields
	// ===========================================================

	int GAME_OVER_SCREEN_ID = 0;
	int NEW_RECORD_ID = 1;
	int PLAY_AGAIN_ID = 2;
	int PLAY_AGAIN_PRESSED_ID = 3;
	int SUBMIT_SCORE_ID = 4;
	int SUBMIT_SCORE_P_ID = 5;
	int BG_ID = 6;
}
