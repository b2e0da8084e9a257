/*
 * Clicks each image of the main activity's social panel by view id and reads back the intent it
 * started from Game.nextStarted. The share image must start a chooser that wraps a text intent.
 * Finally, the panel must stay visible after a single tap on the menu, and must be invisible after
 * 6.5 s of frames and a second tap at the same point.
 */
package com.draledex.guessthelogo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elvevia.crazy.logo.quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialPanelTest {

	@Test
	public void panelOpensPagesAndSharesTheStoreLink() {
		MainActivity activity = Game.toMainMenu();
		assertEquals(View.VISIBLE, activity.socialPanel.getVisibility());
		activity.findViewById(R.id.imgfb).performClick();
		// The page is compared as the intent's data string, so FACEBOOK_PAGE must match the URI
		// text exactly.
		assertEquals(MainActivity.FACEBOOK_PAGE, Game.nextStarted().getDataString());
		activity.findViewById(R.id.imggplus).performClick();
		Intent page = Game.nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(MainActivity.GOOGLE_PAGE, page.getDataString());
		activity.findViewById(R.id.imgshare).performClick();
		Intent chooser = Game.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent rides inside the chooser as its EXTRA_INTENT; its text is SHARE_LINK
		// followed by the app's package name, the same package as R.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MainActivity.SHARE_LINK + "com.elvevia.crazy.logo.quiz", share.getStringExtra(Intent.EXTRA_TEXT));

		Game.tap(400, 185);
		// One tap on the menu does not hide the panel by itself.
		assertEquals(View.VISIBLE, activity.socialPanel.getVisibility());
		Game.play(6.5f);
		Game.tap(400, 185);
		assertEquals("hidden during play", View.INVISIBLE, activity.socialPanel.getVisibility());
	}
}
