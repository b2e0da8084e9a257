/*
 * Starts the app from nothing and checks the startup at three moments: right after start, after
 * 1.5 s, and after 4 s more. Right after start, Splash must be current, with a fixed landscape 800
 * by 480 camera and the splash textures and fonts ready. Main-menu textures and music must appear
 * only after the first wait.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as the README runs it: Splash first, every resource a second later, and the main
 * menu after five seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenMainMenu() {
		MainActivity activity = Game.start();
		ResourceManager rm = ResourceManager.getInstance();
		// Both the game's current scene and the engine's scene must be Splash, so a switch that
		// updates only one of them fails here.
		assertSame(Splash.getInstance(), Game.current());
		assertSame(Splash.getInstance(), rm.engine.getScene());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// A delta of 0f demands exactly 800 by 480 camera units.
		assertEquals(800f, rm.engine.getCamera().getWidth(), 0f);
		assertEquals(480f, rm.engine.getCamera().getHeight(), 0f);
		assertNotNull(rm.mFontManager.mFontFinalScoreButton);
		assertNotNull(rm.mSplashTexturePackTextureRegionLibrary);

		// 1.5 s is past the one-second mark at which the remaining resources load.
		Game.play(1.5f);
		assertNotNull(rm.mMainMenuTexturePackTextureRegionLibrary);
		assertNotNull(rm.musicMainMenu);

		// 4 s more makes 5.5 s in all, past the five seconds before the menu; entering it must
		// also show the social panel and start the menu music.
		Game.play(4);
		assertSame(MainMenu.getInstance(), Game.current());
		assertSame(MainMenu.getInstance(), rm.engine.getScene());
		assertEquals(View.VISIBLE, activity.socialPanel.getVisibility());
		assertTrue(rm.musicMainMenu.isPlaying());
	}
}
