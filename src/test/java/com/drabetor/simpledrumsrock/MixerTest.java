/*
 * Opens the mixer through button3, moves its bars as a finger would, then hits pads and reads the
 * recorded playbacks. VolBar0 must set the music stream volume, VolBar1 the kit volume, VolBar2
 * the hi-hat volume and VolBar4 the kit playback rate. PauseResumeTest reuses openMixer, bar, drag
 * and hit.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Job 3: the mixer popup sets the volumes and the speed, and keeps bars 1, 2 and 4. */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {

	@Test
	public void barsSetVolumesAndSpeedAndComeBackWhenReopened() {
		for (Kits.Screen screen : Kits.SCREENS) {
			String where = screen.toString();
			// Clearing first makes each bar start from its default, which must read 100.
			Kits.clearMixerValues();
			Activity activity = Kits.start(screen).get();
			PopupWindow popup = openMixer(activity);
			assertTrue(where, popup.isShowing());
			assertEquals(where, 100, bar(popup, R.id.VolBar1).getProgress());
			assertEquals(where, 100, bar(popup, R.id.VolBar2).getProgress());
			assertEquals(where, 100, bar(popup, R.id.VolBar4).getProgress());

			drag(bar(popup, R.id.VolBar0), 3);
			drag(bar(popup, R.id.VolBar1), 50);
			drag(bar(popup, R.id.VolBar2), 30);
			drag(bar(popup, R.id.VolBar4), 150);

			AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			assertEquals(where, 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			ShadowSoundPool.Playback snare = hit(activity, R.id.imageView3, false, screen.samples[2]);
			// Each value is the bar's progress divided by 100: 50 gives volume 0.5, 30 gives
			// hi-hat volume 0.3 and 150 gives rate 1.5.
			assertEquals(where, 0.5f, snare.leftVolume, 0.001f);
			assertEquals(where, 0.5f, snare.rightVolume, 0.001f);
			assertEquals(where, 1.5f, snare.rate, 0.001f);
			ShadowSoundPool.Playback hiHat = hit(activity, R.id.imageView13, true, R.raw.hihat_1r);
			assertEquals(where, 0.3f, hiHat.leftVolume, 0.001f);
			// The hi-hat rate stays 1.0, so the speed bar must not affect the hi-hat pool.
			assertEquals(where, 1.0f, hiHat.rate, 0.001f);

			popup.getContentView().findViewById(R.id.dismiss).performClick();
			assertFalse(where, popup.isShowing());

			// After dismissal, reopening must show each bar where the drag left it.
			PopupWindow again = openMixer(activity);
			assertEquals(where, 50, bar(again, R.id.VolBar1).getProgress());
			assertEquals(where, 30, bar(again, R.id.VolBar2).getProgress());
			assertEquals(where, 150, bar(again, R.id.VolBar4).getProgress());
			assertEquals(where, 3, bar(again, R.id.VolBar0).getProgress());
		}
	}

	@Test
	public void speedIsClampedBetweenPointEightAndTwo() {
		Activity activity = Kits.start(Kits.SCREENS[0]).get();
		PopupWindow popup = openMixer(activity);
		drag(bar(popup, R.id.VolBar4), 10);
		// Progress 10 would give rate 0.1, below the floor, so the snare must play at 0.8.
		assertEquals(0.8f, hit(activity, R.id.imageView3, false, R.raw.snare_1j).rate, 0.001f);

		SoundManager manager = new SoundManager(activity);
		int snare = manager.load(R.raw.snare_1j);
		// A separate SoundManager checks the upper bound: a speed of 3.0 must play at 2.0.
		manager.setSpeed(3.0f);
		manager.play(snare);
		SoundPool pool = ReflectionHelpers.getField(manager, "mySound");
		assertEquals(2.0f, shadowOf(pool).getResourcePlaybacks(R.raw.snare_1j).get(0).rate, 0.001f);
	}

	static PopupWindow openMixer(Activity activity) {
		activity.findViewById(R.id.button3).performClick();
		// Takes the application's latest popup window, so it assumes button3 opened the most
		// recent one.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static SeekBar bar(PopupWindow popup, int id) {
		return (SeekBar) popup.getContentView().findViewById(id);
	}

	/** What a finger does on a bar: starts tracking, moves it, lifts. */
	static void drag(SeekBar bar, int progress) {
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		// Wrapping setProgress in both tracking callbacks reproduces a user's drag, whichever
		// callback the screen reacts to. setProgress itself fires onProgressChanged with fromUser
		// false.
		bar.setProgress(progress);
		listener.onStopTrackingTouch(bar);
	}

	static ShadowSoundPool.Playback hit(Activity activity, int pad, boolean hiHat, int sample) {
		ShadowSoundPool pool = Kits.pool(activity, hiHat);
		// Clearing first makes get(0) this touch's playback. If the sample was not played, get(0)
		// throws.
		pool.clearPlayed();
		View view = activity.findViewById(pad);
		Kits.touch(view, MotionEvent.ACTION_DOWN);
		return pool.getResourcePlaybacks(sample).get(0);
	}
}
