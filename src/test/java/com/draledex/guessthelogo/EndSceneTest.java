/*
 * Shows GameEndScene directly with chosen scores and checks the best score it stores. It also
 * checks the record mark and that the interstitial is shown on the end screen. The end screen's
 * replay button must start a new game from zero with the game music on.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end screen as GamePlayScene shows it when a game ends with gm.gameScore. */
@RunWith(RobolectricTestRunner.class)
public class EndSceneTest {

	/**
	 * Sets gm.gameScore, shows the end screen, and checks that the score panel, the second child
	 * from the end, displays that score. Returns whether the panel's second child is visible,
	 * which these assertions use as the new-record mark.
	 */
	private boolean endWith(int score) {
		GameManager.getInstance().gameScore = score;
		SceneManager.getInstance().showScene(GameEndScene.getInstance());
		assertSame(GameEndScene.getInstance(), Game.current());
		GameEndScene scene = GameEndScene.getInstance();
		Entity panel = (Entity) scene.getChildByIndex(scene.getChildCount() - 2);
		assertEquals(score + "", Game.text(panel));
		return ((Entity) panel.getChildByIndex(1)).isVisible();
	}

	@Test
	public void theEndScreenKeepsTheBestScore() {
		MainActivity activity = Game.toMainMenu();
		ResourceManager rm = ResourceManager.getInstance();
		// Marks the game as rated, so the rate-us prompt does not take the place of the end
		// screen.
		rm.editor.putBoolean("rate_us", true).commit();
		// Read by reflection because the field is private; it must already be loaded so that
		// showing it can be observed.
		InterstitialAd ad = (InterstitialAd) Game.field(activity, "interstitial");
		assertTrue(ad.isLoaded());
		Game.toRound(false);
		assertTrue("a first game is a record", endWith(300));
		// Showing the interstitial uses up the loaded ad.
		assertFalse("the interstitial was shown", ad.isLoaded());
		assertEquals(300, rm.appRatingAndScorePreference.getInt("high_score", 0));

		assertTrue(Game.back());
		assertSame(MainMenu.getInstance(), Game.current());
		assertFalse(rm.musicGamePlay.isPlaying());
		// Called from the main menu without starting a game; 200 is below 300, so there is no
		// record and the stored best stays 300.
		assertFalse(endWith(200));
		assertEquals(300, rm.appRatingAndScorePreference.getInt("high_score", 0));
		Game.back();
		assertTrue(endWith(500));
		assertEquals(500, rm.appRatingAndScorePreference.getInt("high_score", 0));

		// The replay button on the end screen.
		Game.tap(400, 397);
		assertSame(GamePlayScene.getInstance(), Game.current());
		assertEquals(0, GameManager.getInstance().gameScore);
		assertTrue(rm.musicGamePlay.isPlaying());
	}
}
