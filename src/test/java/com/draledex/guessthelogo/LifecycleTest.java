/*
 * Checks how MainActivity handles pause and resume. Pausing pauses the ad banner, and resuming
 * restarts it and submits the stored high score. A subclass records what SubmitScore receives
 * instead of sending it.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	/** MainActivity as it is, but it keeps the score handed to SubmitScore. */
	public static class ScoreKeepingActivity extends MainActivity {
		/**
		 * -1 means SubmitScore was never called.
		 */
		int submitted = -1;

		@Override
		public void SubmitScore(int score) {
			submitted = score;
		}
	}

	@Test
	public void pauseAndResumeTheBannerAndSubmitTheBest() {
		ActivityController<ScoreKeepingActivity> controller = Robolectric.buildActivity(ScoreKeepingActivity.class).setup();
		ScoreKeepingActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is the second child of the content's root layout; the first is the render
		// surface.
		AdView banner = (AdView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
		// Written after setup, so the 700 that arrives can only have been read at resume.
		ResourceManager.getInstance().mPrefrenceManager.setHighScore(700, "high_score");

		controller.pause();
		assertTrue(banner.isPaused());
		controller.resume();
		assertFalse(banner.isPaused());
		assertEquals(700, activity.submitted);
	}
}
