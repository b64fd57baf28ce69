/*
 * For every screen and each of its three switch buttons, starts a fresh screen, stores mixer
 * values and clicks the button. It then checks the started target, both transition animations, the
 * cleared mixer files and that the screen is finishing.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 5: button1, button7 and button4 open the other screens and close the one left. */
@RunWith(RobolectricTestRunner.class)
public class SwitchScreensTest {

	@Test
	public void buttonsOpenTheirScreenClearTheMixerAndFinish() {
		for (Kits.Screen screen : Kits.SCREENS) {
			int[] buttons = {R.id.button1, R.id.button7, R.id.button4};
			// button1 always leads to MainActivity; the other two buttons follow the Screen's twin
			// and hiHatTwin.
			Class<?>[] targets = {MainActivity.class, screen.twin, screen.hiHatTwin};
			for (int i = 0; i < buttons.length; i++) {
				String where = screen + " " + targets[i].getSimpleName();
				// A fresh screen is needed for each button because every click finishes the screen
				// it was made on.
				Activity activity = Kits.start(screen).get();
				Kits.storeMixerValues();

				activity.findViewById(buttons[i]).performClick();

				ShadowActivity shadow = shadowOf(activity);
				assertEquals(where, targets[i].getName(),
						shadow.getNextStartedActivity().getComponent().getClassName());
				assertEquals(where, R.animator.animation1, shadow.getPendingTransitionEnterAnimationResourceId());
				assertEquals(where, R.animator.animation2, shadow.getPendingTransitionExitAnimationResourceId());
				assertTrue(where, Kits.mixerValuesCleared());
				assertTrue(where, activity.isFinishing());
			}
		}
	}
}
