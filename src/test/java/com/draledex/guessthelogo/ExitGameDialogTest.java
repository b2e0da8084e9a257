/*
 * Checks the exit dialog built around MainActivity. Its download button starts a VIEW intent for
 * AppConstants.EXIT_DIALOG_URI and leaves the dialog open. Its No button closes it.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.draledex.utilities.AppConstants;
import com.draledex.utilities.ExitGameDialog;
import com.elvevia.crazy.logo.quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitGameDialogTest {

	@Test
	public void exitDialog() {
		MainActivity activity = Game.start();
		// The constructor shows the dialog itself, so the test picks it up from ShadowDialog.
		new ExitGameDialog(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_download).performClick();
		Intent store = Game.nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(AppConstants.EXIT_DIALOG_URI, store.getDataString());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
	}
}
