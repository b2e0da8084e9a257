/*
 * Checks that a successful sign-in shows the "Please Wait" toast only after a score submission was
 * asked for, not after a request to show the leaderboard.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;

import com.draledex.logo.leaderboard.Leaderboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	@Test
	public void leaderboard() {
		MainActivity activity = Game.start();
		Leaderboard leaderboard = new Leaderboard(activity);
		leaderboard.showLeaderBoard();
		leaderboard.onSignInSuccessful();
		assertEquals(0, ShadowToast.shownToastCount());
		leaderboard.submitScore();
		leaderboard.onSignInSuccessful();
		assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());
	}
}
