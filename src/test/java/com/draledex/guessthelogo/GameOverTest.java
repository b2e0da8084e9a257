/*
 * Plays a normal game to its end. One right answer scores 100, then three wrong answers in a row
 * use up the lives and the end screen appears. No further round may be drawn. Replay must restore
 * a zero score and all three lives.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.draledex.csv.Level;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void threeWrongAnswersEndTheGame() {
		Game.toMainMenu();
		ResourceManager rm = ResourceManager.getInstance();
		// Marks the game as rated so the end screen is not replaced by the rate-us prompt.
		rm.editor.putBoolean("rate_us", true).commit();
		Game.toRound(false);
		Game.answer(true);
		for (int life = 3; life > 0; life--) {
			// 10.4 seconds takes the game from an answer to the next round's options, the same
			// wait RoundTest uses.
			Game.play(10.4f);
			assertSame(GamePlayScene.getInstance(), Game.current());
			Game.answer(false);
		}
		// Kept to show that losing the last life draws no new level.
		Level lastAsked = Game.level();
		Game.play(5);
		assertSame(GameEndScene.getInstance(), Game.current());
		assertSame("no round starts once the lives are gone", lastAsked, Game.level());
		assertEquals(100, GameManager.getInstance().gameScore);
		assertEquals("100", Game.text(GameEndScene.getInstance().getChildByIndex(1)));

		// The replay button; the 8.6 seconds after it are the normal-mode wait for the options to
		// slide in.
		Game.tap(400, 397);
		assertSame(GamePlayScene.getInstance(), Game.current());
		Game.play(8.6f);
		Entity score = (Entity) GamePlayScene.getInstance().getChildByIndex(10);
		Entity lives = (Entity) GamePlayScene.getInstance().getChildByIndex(11);
		assertEquals("0", Game.text(score));
		for (int life = 0; life < 3; life++) {
			assertEquals(true, ((Entity) lives.getChildByIndex(life)).isVisible());
		}
	}
}
