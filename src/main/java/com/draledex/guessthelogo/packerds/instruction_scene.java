/*
 * Indices 0 through 2 for regions of the instruction scene's texture pack.
 */
package com.draledex.guessthelogo.packerds;

public interface instruction_scene {
	// ===========================================================
	// Fields
	// ===========================================================
	int BG_ID = 0;
	int CROSS_ID = 1;
	int INSTRUCTION_SCREEN_ID = 2;
}
