/*
 * Checks both mode-selection buttons. Normal at y 185 and hard at y 270 each start GamePlayScene
 * with gm.isHardMode set to match. Game music plays only while sound is on, and the main menu
 * music stops.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeSelectionTest {

	@Test
	public void normalAndHardStartTheGameInTheirMode() {
		Game.toMainMenu();
		ResourceManager rm = ResourceManager.getInstance();
		GameManager gm = GameManager.getInstance();
		Game.tap(400, 185);
		Game.play(6.5f);
		Game.tap(400, 185);
		assertSame(GamePlayScene.getInstance(), Game.current());
		assertFalse(gm.isHardMode);
		assertTrue(rm.musicGamePlay.isPlaying());
		assertFalse(rm.musicMainMenu.isPlaying());

		assertTrue(Game.back());
		assertSame(ModeSelectionScene.getInstance(), Game.current());
		// The mode buttons slide in again; 6.5 seconds puts hard in place before the tap.
		Game.play(6.5f);
		rm.mPrefrenceManager.setSoundON(false);
		Game.tap(400, 270);
		assertSame(GamePlayScene.getInstance(), Game.current());
		assertTrue(gm.isHardMode);
		assertFalse("no game music with sound off", rm.musicGamePlay.isPlaying());

		// The first Back leaves the game for mode selection, and the second returns to the main
		// menu.
		Game.back();
		assertTrue(Game.back());
		assertSame(MainMenu.getInstance(), Game.current());
	}
}
