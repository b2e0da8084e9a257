/*
 * Checks that the main menu's instructions screen hides the social panel. It must close both with
 * the cross in its corner and with Back.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

	@Test
	public void instructionsCloseWithTheCrossOrBack() {
		MainActivity activity = Game.toMainMenu();
		Game.tap(400, 270);
		assertSame(InstructionScene.getInstance(), Game.current());
		assertEquals(View.INVISIBLE, activity.socialPanel.getVisibility());
		// The close cross, in camera coordinates.
		Game.tap(110, 70);
		assertSame(MainMenu.getInstance(), Game.current());
		// After the menu returns, its buttons slide in again; seven seconds lets them reach their
		// places before Instructions is tapped again.
		Game.play(7);
		Game.tap(400, 270);
		assertSame(InstructionScene.getInstance(), Game.current());
		assertTrue(Game.back());
		assertSame(MainMenu.getInstance(), Game.current());
	}
}
