/*
 * Checks that Utilities.isNetworkConnected follows the connectivity service's active network: true
 * by default under Robolectric, false once it is cleared.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.draledex.utilities.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	@Test
	public void network() {
		MainActivity activity = Game.start();
		assertTrue(Utilities.getInstance().isNetworkConnected());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Utilities.getInstance().isNetworkConnected());
	}
}
