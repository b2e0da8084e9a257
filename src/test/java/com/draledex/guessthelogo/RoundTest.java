/*
 * Plays rounds in both modes through the scene's children. Children 5 and 6 are the doors, 8 and 9
 * the right and wrong marks, 10 the score and 11 the lives, and the last child is the logo. A
 * first answer scores 100 in normal mode and locks the round. A wrong answer lights the right
 * option, costs a life and moves the level to mLevelsTemp. A right answer in hard mode scores 250.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draledex.csv.Level;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A round as a player plays it: doors, logo, four options, then the tap and its score, in normal
 * and in hard mode.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	private Entity child(int index) {
		return (Entity) GamePlayScene.getInstance().getChildByIndex(index);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aRightAnswerScoresAndAWrongOneCostsALife() {
		Game.toMainMenu();
		Game.toRound(false);
		GamePlayScene scene = GamePlayScene.getInstance();
		Level level = Game.level();
		// Compared as sets because the buttons may show the options in any order.
		assertEquals(new HashSet<>(Arrays.asList(level.getOptionOne(), level.getOptionTwo(), level.getOptionThree(), level.getOptionForth())),
				new HashSet<>(Arrays.asList(Game.optionText(1), Game.optionText(2), Game.optionText(3), Game.optionText(4))));
		// Open doors lie fully outside the 800 wide camera, one to the left and one to the right.
		assertTrue("the doors are open", child(5).getX() + child(5).getWidth() <= 0 && child(6).getX() >= 800);
		assertEquals("the logo flew across", 900f, child(scene.getChildCount() - 1).getX(), 0f);

		AnimatedSprite right = Game.answer(true);
		// Tile 2 marks a right answer and tile 3 a wrong one.
		assertEquals(2, right.getCurrentTileIndex());
		assertTrue(child(8).isVisible());
		assertEquals("100", Game.text(child(10)));
		// Once a round is answered, further taps change neither the score nor the wrong mark.
		Game.answer(false);
		assertEquals("further taps do nothing", "100", Game.text(child(10)));
		assertFalse(child(9).isVisible());

		// 10.4 seconds takes the game to the next round's options.
		Game.play(10.4f);
		assertTrue("the doors opened again", child(5).getX() < 0);
		level = Game.level();
		AnimatedSprite wrong = Game.answer(false);
		assertEquals(3, wrong.getCurrentTileIndex());
		assertTrue(child(9).isVisible());
		int lit = 0, lives = 0;
		for (int number = 1; number <= 4; number++) {
			lit += Game.option(number).getCurrentTileIndex() == 2 ? 1 : 0;
		}
		for (int life = 0; life < 3; life++) {
			lives += ((Entity) child(11).getChildByIndex(life)).isVisible() ? 1 : 0;
		}
		assertEquals("the right answer lights up", 1, lit);
		assertEquals(2, lives);
		// The missed level leaves mLevels for mLevelsTemp.
		assertTrue(((List<Level>) Game.field(scene, "mLevelsTemp")).contains(level));
		assertFalse(((List<Level>) Game.field(scene, "mLevels")).contains(level));

		Game.back();
		Game.play(6.5f);
		Game.tap(400, 270);
		// 5.8 seconds after choosing hard the logo has already reached 900, earlier than the 8.6
		// seconds normal mode needs for the options; 5.8 + 2.2 is toRound(true)'s 8 seconds.
		Game.play(5.8f);
		assertEquals("the logo is faster in hard mode", 900f, child(scene.getChildCount() - 1).getX(), 0f);
		Game.play(2.2f);
		Game.answer(true);
		// Back started a new game at 0, so 250 is a single hard-mode right answer.
		assertEquals("250", Game.text(child(10)));
	}
}
