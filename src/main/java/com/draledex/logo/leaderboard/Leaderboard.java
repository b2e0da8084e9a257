/*
 * Records which leaderboard action was last requested, so that a later sign-in callback can act on
 * it. showLeaderBoard and submitScore each set one flag and clear the other, so at most one is
 * true at a time. onSignInSuccessful then returns at once for a show request and shows a long
 * "Please Wait" toast for a submit request. It does nothing if neither method has been called.
 */
package com.draledex.logo.leaderboard;

import android.widget.Toast;

import com.draledex.guessthelogo.MainActivity;

public class Leaderboard {
	MainActivity mMain;

	// ===========================================================
	// Constants
	// ===========================================================
	private static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";

	// ===========================================================
	// Fields
	// ===========================================================
	boolean isShowLeaderBoard = false, isSubmitScoreLeaderBoard = false;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Leaderboard(MainActivity pMain) {
		super();
		mMain = pMain;

	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void showLeaderBoard() {
		isShowLeaderBoard = true;
		isSubmitScoreLeaderBoard = false;
	}

	public void submitScore() {
		isShowLeaderBoard = false;
		isSubmitScoreLeaderBoard = true;
	}

	public void onSignInSuccessful() {
		if (isShowLeaderBoard) {
			return;
		}
		if (isSubmitScoreLeaderBoard) {
			Toast.makeText(mMain,"Please Wait", Toast.LENGTH_LONG).show();
		}
	}

	public void onScoreSubmited() {

	}

}
