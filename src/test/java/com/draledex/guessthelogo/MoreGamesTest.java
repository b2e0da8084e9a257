/*
 * Checks the main menu's more-games button. With no active network it shows a connectivity toast
 * and starts nothing. With the network back it opens the developer's store page with a VIEW intent
 * and stays on the main menu.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {

	@Test
	public void moreGamesOpensTheStoreOnlyOnline() {
		MainActivity activity = Game.toMainMenu();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original network is kept so it can be restored after the offline check.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The more-games button, in camera coordinates.
		Game.tap(400, 350);
		assertEquals("Unable to perform action. Please check your network connectivity!", ShadowToast.getTextOfLatestToast());
		assertNull(Game.nextStarted());

		shadowOf(cm).setActiveNetworkInfo(network);
		Game.tap(400, 350);
		Intent store = Game.nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", store.getDataString());
		assertSame(MainMenu.getInstance(), Game.current());
	}
}
