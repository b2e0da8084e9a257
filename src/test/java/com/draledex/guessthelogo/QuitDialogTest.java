/*
 * Checks the quit prompt that Back opens on the main menu: its title, message and positive button
 * label. Pressing the negative button must close the prompt and leave the main menu current.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back on the main menu asks before quitting; "Yes" would end the process, so it is not pressed. */
@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {

	@Test
	public void backAsksBeforeQuitting() {
		Game.toMainMenu();
		assertTrue(Game.back());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Idiot's Brand Challenge", shadowOf(dialog).getTitle().toString());
		assertEquals("Do you really want to exit the Game?", shadowOf(dialog).getMessage().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// One 100 ms idle of the main looper before checking that the dialog has closed.
		Game.play(0.1f);
		assertFalse(dialog.isShowing());
		assertSame(MainMenu.getInstance(), Game.current());
	}
}
