/*
 * Checks that exactly one activity answers the launcher intent and that it is MainActivity. It
 * then presses each Kit button and reads the intent that click started.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher opens MainActivity, whose buttons lead to the three kits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainActivityWhichOpensTheThreeKits() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		assertEquals(1, found.size());
		assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

		Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		String[] words = {"Kit 1", "Kit 2", "Kit 3"};
		Class<?>[] kits = {DrumSet1.class, DrumSet2.class, DrumSet3.class};
		for (int i = 0; i < words.length; i++) {
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Kits.buttonWithText(main, words[i]).performClick();
			assertEquals(kits[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
