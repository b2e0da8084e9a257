/*
 * Checks that Back during a round ends that game for good. A hard game is started and one answer
 * scored, then Back must return to mode selection, clear hard mode and stop the game music. Twenty
 * seconds later no round of the old game may have come back. A new normal game must then start
 * from a zero score with its own lives.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackDuringPlayTest {

	@Test
	public void backLeavesTheGameForGood() {
		Game.toMainMenu();
		Game.toRound(true);
		Game.answer(true);
		assertTrue(Game.back());
		assertSame(ModeSelectionScene.getInstance(), Game.current());
		assertFalse(GameManager.getInstance().isHardMode);
		assertFalse(ResourceManager.getInstance().musicGamePlay.isPlaying());
		// play(20) idles the main looper for 200 steps of 100 ms, which is long enough for a round
		// timer left running to switch scenes.
		Game.play(20);
		assertSame("no round of the left game goes on", ModeSelectionScene.getInstance(), Game.current());
		// No children means GamePlayScene was unloaded, not just hidden.
		assertEquals(0, GamePlayScene.getInstance().getChildCount());

		// The normal-mode button, as toRound(false) taps it; the twenty seconds above were enough
		// for the buttons to slide in.
		Game.tap(400, 185);
		Game.play(8.6f);
		// Child 10 holds the score; the hard game left 250, so "0" shows the new game did not keep
		// it.
		assertEquals("0", Game.text(GamePlayScene.getInstance().getChildByIndex(10)));
		Game.answer(false);
		Entity lives = (Entity) GamePlayScene.getInstance().getChildByIndex(11);
		assertTrue("a fresh game has three lives", ((Entity) lives.getChildByIndex(1)).isVisible());
	}
}
