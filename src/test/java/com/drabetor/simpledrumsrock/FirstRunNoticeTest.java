/*
 * Starts DrumSet3 repeatedly and follows the first-run notice through it. The notice must show the
 * cookies text and come back after Back dismisses it. It must stop appearing once its negative
 * button is pressed, which sets isFirstRun to false in localPreferences.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 6: DrumSet3 shows the privacy notice on its first start until OK is pressed. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunNoticeTest {

	@Test
	public void noticeShowsUntilOkIsPressed() {
		AlertDialog notice = startDrumSet3();
		assertTrue(notice.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.link_text_cookies),
				shadowOf(notice).getMessage().toString());

		// Back dismisses the notice without an answer, so the next start must build a new dialog.
		notice.onBackPressed();
		assertFalse(notice.isShowing());
		AlertDialog again = startDrumSet3();
		assertNotSame(notice, again);
		assertTrue(again.isShowing());

		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's dismissal is posted to the main looper, and idling the looper runs it
		// before the state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(again.isShowing());
		assertFalse(Kits.prefs("localPreferences").getBoolean("isFirstRun", true));
		startDrumSet3();
		// The third start creates no dialog, so the latest one is still the notice dismissed
		// above.
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}

	private static AlertDialog startDrumSet3() {
		Robolectric.buildActivity(DrumSet3.class).setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
