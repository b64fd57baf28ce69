/*
 * Runs each screen through pause and stop, then restart and resume. The first case has a loop
 * playing and the second has none. The loop player must end, the open mixer must close and both
 * pools must be nulled. After resuming, pads must play again, and mixer levels set before pausing
 * must still apply.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 7: leaving a screen stops its loop, closes the open mixer and unloads its samples; coming
 * back reloads them.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

	@Test
	public void pauseStopsTheLoopClosesTheMixerAndResumeReloadsThePads() {
		// Robolectric's MediaPlayer knows no media unless told, and this class has no @Before, so
		// it sets the provider here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		for (Kits.Screen screen : Kits.SCREENS) {
			String where = screen.toString();
			ActivityController<? extends Activity> controller = Kits.start(screen);
			Activity activity = controller.get();
			LoopsTest.click(LoopsTest.openLoops(activity), R.id.loop1_id);
			MediaPlayer loop = LoopsTest.player(activity);
			// Holding the manager objects lets the null checks after stop inspect the managers the
			// screen used while running.
			Object kit = ReflectionHelpers.getField(activity, "snd");
			Object hiHats = ReflectionHelpers.getField(activity, "sndtwo");
			PopupWindow mixer = MixerTest.openMixer(activity);

			// Mirrors leaving the screen. The asserts only require the release to happen by the
			// end of stop, not in which step.
			controller.pause().stop();
			assertEquals(where, ShadowMediaPlayer.State.END, shadowOf(loop).getState());
			assertFalse(where, mixer.isShowing());
			assertNull(where, ReflectionHelpers.getField(kit, "mySound"));
			assertNull(where, ReflectionHelpers.getField(hiHats, "newSound"));

			controller.restart().resume();
			// imageView3 and imageView12 play samples[2] and hiopen_1r, so the hits reach the kit
			// pool and the hi-hat pool.
			Kits.touch(activity.findViewById(R.id.imageView3), MotionEvent.ACTION_DOWN);
			Kits.touch(activity.findViewById(R.id.imageView12), MotionEvent.ACTION_DOWN);
			assertTrue(where, Kits.pool(activity, false).wasResourcePlayed(screen.samples[2]));
			assertTrue(where, Kits.pool(activity, true).wasResourcePlayed(R.raw.hiopen_1r));
		}
	}

	@Test
	public void pauseWithNoLoopReleasesThePlayerClosesTheMixerAndResumeKeepsItsLevels() {
		for (Kits.Screen screen : Kits.SCREENS) {
			String where = screen.toString();
			Kits.clearMixerValues();
			ActivityController<? extends Activity> controller = Kits.start(screen);
			Activity activity = controller.get();
			// The player present before any loop is chosen must also be released.
			MediaPlayer idle = LoopsTest.player(activity);
			PopupWindow mixer = MixerTest.openMixer(activity);
			MixerTest.drag(MixerTest.bar(mixer, R.id.VolBar1), 50);
			MixerTest.drag(MixerTest.bar(mixer, R.id.VolBar2), 30);
			MixerTest.drag(MixerTest.bar(mixer, R.id.VolBar4), 150);

			controller.pause().stop();
			assertEquals(where, ShadowMediaPlayer.State.END, shadowOf(idle).getState());
			assertFalse(where, mixer.isShowing());

			controller.restart().resume();
			ShadowSoundPool.Playback snare = MixerTest.hit(activity, R.id.imageView3, false, screen.samples[2]);
			assertEquals(where, 0.5f, snare.leftVolume, 0.001f);
			assertEquals(where, 1.5f, snare.rate, 0.001f);
			assertEquals(where, 0.3f, MixerTest.hit(activity, R.id.imageView13, true, R.raw.hihat_1r).leftVolume, 0.001f);
		}
	}
}
