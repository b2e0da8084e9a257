package com.draledex.guessthelogo;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayButtonTest {

	@Test
	public void playOpensModeSelection() {
		Game.toMainMenu();
		Game.tap(400, 185);
		assertSame(ModeSelectionScene.getInstance(), Game.current());
		assertSame(ModeSelectionScene.getInstance(), ResourceManager.getInstance().engine.getScene());
	}
}
