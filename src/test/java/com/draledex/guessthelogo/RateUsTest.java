/*
 * Checks how often the rate-us prompt appears. It replaces the 1st end screen and then every fifth
 * one after it, with Back ignored while it shows. "Later" goes on to the end screen. Rating needs
 * a network: offline only a toast appears. Once rated, rate_us is stored and no further prompt
 * appears.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rate-us prompt on the 1st, 6th, 11th ... end screen, until the game is rated. */
@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

	/**
	 * Back first leaves whatever screen the previous call left current. It returns what the end
	 * screen turned into: RateUsScene when the prompt is due, otherwise GameEndScene.
	 */
	private ManagedScene endScreen() {
		Game.back();
		SceneManager.getInstance().showScene(GameEndScene.getInstance());
		return Game.current();
	}

	@Test
	public void thePromptComesEveryFifthEndScreenUntilRated() {
		MainActivity activity = Game.toMainMenu();
		ResourceManager rm = ResourceManager.getInstance();
		assertSame(RateUsScene.getInstance(), endScreen());
		assertTrue("Back does nothing", Game.back());
		assertSame(RateUsScene.getInstance(), Game.current());
		// The Later button, in camera coordinates.
		Game.tap(528, 380);
		assertSame("Later", GameEndScene.getInstance(), Game.current());
		for (int screen = 2; screen <= 5; screen++) {
			assertSame(GameEndScene.getInstance(), endScreen());
		}
		// The sixth end screen: one prompt, then four plain screens.
		assertSame(RateUsScene.getInstance(), endScreen());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The rate button; offline it toasts and stays on the prompt without opening the store.
		Game.tap(272, 380);
		assertEquals("Unable to submit score. Please check your network connectivity!", ShadowToast.getTextOfLatestToast());
		assertSame(RateUsScene.getInstance(), Game.current());
		assertNull(Game.nextStarted());

		shadowOf(cm).setActiveNetworkInfo(network);
		Game.tap(272, 380);
		assertTrue(rm.appRatingAndScorePreference.getBoolean("rate_us", false));
		assertEquals(Intent.ACTION_VIEW, Game.nextStarted().getAction());
		assertSame(GameEndScene.getInstance(), Game.current());
		// Screen 11 would be due for a prompt, so these five plain screens show that rating
		// stopped it.
		for (int screen = 7; screen <= 11; screen++) {
			assertSame(GameEndScene.getInstance(), endScreen());
		}
		assertFalse(RateUsScene.getInstance().hasChildScene());
	}
}
