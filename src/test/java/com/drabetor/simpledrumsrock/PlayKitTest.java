/*
 * Touches every pad on every screen. The sample that pad i maps to must play exactly once, from
 * the hi-hat pool for the two hi-hat samples and from the kit pool otherwise. No other sample of
 * the kit may play. Touch-down must be consumed; touch-up must be neither consumed nor heard.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Job 2: each pad of each kit screen plays its own sample once per touch-down. */
@RunWith(RobolectricTestRunner.class)
public class PlayKitTest {

	@Test
	public void everyPadPlaysItsSampleOncePerTouchDown() {
		for (Kits.Screen screen : Kits.SCREENS) {
			Activity activity = Kits.start(screen).get();
			ShadowSoundPool kit = Kits.pool(activity, false);
			ShadowSoundPool hiHats = Kits.pool(activity, true);
			for (int i = 0; i < Kits.PADS.length; i++) {
				String where = screen + " pad " + activity.getResources().getResourceEntryName(Kits.PADS[i]);
				int sample = screen.samples[i];
				boolean hiHat = Kits.isHiHat(sample);
				ShadowSoundPool player = hiHat ? hiHats : kit;
				// Both pools are cleared for each pad, so the sums below count only this pad's
				// touches.
				kit.clearPlayed();
				hiHats.clearPlayed();
				View pad = activity.findViewById(Kits.PADS[i]);

				assertTrue(where, Kits.touch(pad, MotionEvent.ACTION_DOWN));
				assertEquals(where, 1, player.getResourcePlaybacks(sample).size());
				assertEquals(where, 1, Kits.playbacks(kit, screen.samples) + Kits.playbacks(hiHats, screen.samples));
				// Animation is asserted only for right-handed screens and ANIMATED pads; other
				// pads are not checked either way.
				if (screen.rightHanded && contains(Kits.ANIMATED, Kits.PADS[i])) {
					assertNotNull(where + " animates", pad.getAnimation());
				}

				assertFalse(where, Kits.touch(pad, MotionEvent.ACTION_UP));
				assertEquals(where, 1, Kits.playbacks(kit, screen.samples) + Kits.playbacks(hiHats, screen.samples));
			}
		}
	}

	private static boolean contains(int[] ids, int id) {
		for (int each : ids) {
			if (each == id) {
				return true;
			}
		}
		return false;
	}
}
