/*
 * Keeps one shared instance whose public fields carry the mode, sound flags, score and counters
 * between scenes, which read and write them directly.
 */
package com.draledex.guessthelogo;

public class GameManager {

	private final static GameManager INSTANCE = new GameManager();

	public static GameManager getInstance() {
		return INSTANCE;
	}
	
	public boolean soundMainMenu = false;
	public boolean soundGamePlay = false;
	public boolean isHardMode = false;

	public int gameScore = 0;
	public int adCounter = 0;
	public int modeAdCounter = 0;
	public int rateUsCounter = 0;
	public int selectedFlag=0;
	
}
