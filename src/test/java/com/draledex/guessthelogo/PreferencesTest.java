/*
 * Checks SharedPrefrenceManager's defaults on a fresh install and the effect of each setter on the
 * value read back.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draledex.managers.SharedPrefrenceManager;
import com.draledex.utilities.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void preferences() {
		Game.start();
		SharedPrefrenceManager prefs = ResourceManager.getInstance().mPrefrenceManager;
		assertTrue(prefs.isSoundON());
		prefs.setSoundON(false);
		assertFalse(prefs.isSoundON());
		// setTotal adds to the stored value (30 + 5 = 35), while setNewTotal replaces it.
		prefs.setTotal(30, "coins");
		prefs.setTotal(5, "coins");
		assertEquals(35, prefs.getTotal("coins"));
		prefs.setNewTotal(7, "coins");
		assertEquals(7, prefs.getTotal("coins"));
		// The level count starts at 1, not 0.
		assertEquals(1, prefs.getLevelTotal(AppConstants.LEVEL));
		prefs.setLevelTotal(4, AppConstants.LEVEL);
		assertEquals(4, prefs.getLevelTotal(AppConstants.LEVEL));
		assertFalse(prefs.isRated());
		prefs.setRated();
		assertTrue(prefs.isRated());
		// Direct deal starts on, and setDirectDeal turns it off.
		assertTrue(prefs.isDirectDeal());
		prefs.setDirectDeal();
		assertFalse(prefs.isDirectDeal());
		assertFalse(prefs.isTrue(AppConstants.GAME_EXIT));
		prefs.setTrue(AppConstants.GAME_EXIT, true);
		assertTrue(prefs.isTrue(AppConstants.GAME_EXIT));
		prefs.setHighScore(900, AppConstants.HIGH_SCORE);
		assertEquals(900, prefs.getHighScore(AppConstants.HIGH_SCORE));
	}
}
