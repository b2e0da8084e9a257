/*
 * Taps the main menu's sound button at camera point 55,420, and each tap must flip the saved sound
 * setting, the menu music and the visibility of an off marker. The last steps turn sound off,
 * leave the menu with a tap at 400,270 and come back with back. The menu shown again must still
 * show sound off.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundButtonTest {

	/** The sound-off marker is the main menu's last child. */
	private Entity offMarker() {
		// Reading by index ties the test to attach order: anything attached to MainMenu after the
		// marker makes this cast or check hit the wrong entity.
		return (Entity) MainMenu.getInstance().getChildByIndex(MainMenu.getInstance().getChildCount() - 1);
	}

	@Test
	public void soundFlipsTheSavedSettingAndTheMusic() {
		Game.toMainMenu();
		ResourceManager rm = ResourceManager.getInstance();
		// Sound starts on, so the first tap turns it off and the second turns it back on.
		assertTrue(rm.musicMainMenu.isPlaying());
		Game.tap(55, 420);
		assertFalse(rm.mPrefrenceManager.isSoundON());
		assertFalse(rm.musicMainMenu.isPlaying());
		assertTrue(offMarker().isVisible());

		Game.tap(55, 420);
		assertTrue(rm.mPrefrenceManager.isSoundON());
		assertTrue(rm.musicMainMenu.isPlaying());
		assertFalse(offMarker().isVisible());

		Game.tap(55, 420);
		Game.tap(400, 270);
		Game.back();
		// Coming back must reapply the saved setting to both the marker and the music, not only on
		// a tap.
		assertTrue("the menu shown again shows sound off", offMarker().isVisible());
		assertFalse(rm.musicMainMenu.isPlaying());
	}
}
