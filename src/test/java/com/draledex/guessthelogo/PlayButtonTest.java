/*
 * Sends real MotionEvents to the render surface instead of calling the scene directly. It checks
 * that the surface maps them back to camera coordinates, so Play switches both SceneManager and
 * the engine to mode selection.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play, tapped as a finger taps it: on the render surface, in the surface's own pixels. */
@RunWith(RobolectricTestRunner.class)
public class PlayButtonTest {

	@Test
	public void playOpensModeSelection() {
		MainActivity activity = Game.toMainMenu();
		ViewGroup content = activity.findViewById(android.R.id.content);
		View surface = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Camera points are scaled to surface pixels: on a 1600 pixel wide surface, x 400 becomes
		// 400 * 1600 / 800 = 800.
		float x = 400 * surface.getWidth() / 800f, y = 185 * surface.getHeight() / 480f;
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		assertSame(ModeSelectionScene.getInstance(), Game.current());
		assertSame(ModeSelectionScene.getInstance(), ResourceManager.getInstance().engine.getScene());
	}
}
