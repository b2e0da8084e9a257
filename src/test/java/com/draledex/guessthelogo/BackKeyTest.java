/*
 * Checks that MainActivity passes the Back key to the current scene and returns the scene's
 * answer, and that other keys are not taken.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity hands Back to the current scene and answers what the scene answers. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	@Test
	public void backGoesToTheCurrentScene() {
		MainActivity activity = Game.start();
		// Right after start the splash is current, and it does not take Back.
		assertFalse("the splash does not take Back", Game.back());
		Game.play(12);
		// After twelve seconds the main menu's Play button is in place, so this tap opens mode
		// selection.
		Game.tap(400, 185);
		assertTrue(Game.back());
		assertSame(MainMenu.getInstance(), Game.current());
		// Menu must return false and leave the scene unchanged.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertSame(MainMenu.getInstance(), Game.current());
	}
}
