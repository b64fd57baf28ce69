/*
 * Shared fixture for the screen tests. Entry i of KIT1, KIT2 and KIT3 is the sample that PADS[i]
 * must play. Each Screen ties a screen class to its table, its handedness and the screens its
 * switch buttons open. The helpers start a screen, reach its sound pools through private field
 * names, send touches, count playbacks and store, clear or check the mixer preference files.
 */
package com.drabetor.simpledrumsrock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** The twelve kit screens, what each must do, and the user's touches on them. */
final class Kits {

	/** Pad view ids, in the order of the sample tables below. */
	static final int[] PADS = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
			R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9,
			R.id.imageView10, R.id.imageView11, R.id.imageView12, R.id.imageView13, R.id.imageView14,
			R.id.imageView15, R.id.imageView16, R.id.imageView17, R.id.imageView18, R.id.imageView19,
			R.id.imageView20, R.id.imageView22};

	/**
	 * The kit tables hold duplicates because several pads share a sample; playbacks removes them
	 * before counting.
	 */
	static final int[] KIT1 = {R.raw.bassdrum_1j, R.raw.bassdrum_1j, R.raw.snare_1j, R.raw.tom_2j,
			R.raw.chinese_1, R.raw.tom_4j, R.raw.bassdrum_1j, R.raw.crash_2, R.raw.splash_1,
			R.raw.cymbal_2j, R.raw.crash_3, R.raw.hiopen_1r, R.raw.hihat_1r, R.raw.cymbal_1j,
			R.raw.rimshot_1j, R.raw.rimshot_1j, R.raw.bell_1j, R.raw.bell_1r, R.raw.sidestick_1,
			R.raw.choke_1j, R.raw.bassdrum_1j};
	static final int[] KIT2 = {R.raw.bassmetal_1, R.raw.bassmetal_1, R.raw.snare_1m, R.raw.tom_1m,
			R.raw.tom_2m, R.raw.tom_4m, R.raw.bassmetal_1, R.raw.crash_2, R.raw.chinese_1,
			R.raw.cymbal_2j, R.raw.tom_3m, R.raw.hiopen_1r, R.raw.hihat_1r, R.raw.cymbal_1j,
			R.raw.rimshot_1, R.raw.rimshot_1, R.raw.bell_1j, R.raw.cowbell_1, R.raw.sidestick_1,
			R.raw.choke_1j, R.raw.bassmetal_1};
	static final int[] KIT3 = {R.raw.bassdrum_1, R.raw.bassdrum_1, R.raw.snare_1m, R.raw.tom_1m,
			R.raw.tom_2m, R.raw.tom_3m, R.raw.bassdrum_1, R.raw.crash_2, R.raw.splash_1,
			R.raw.cymbal_2j, R.raw.crash_3, R.raw.hiopen_1r, R.raw.hihat_1r, R.raw.cymbal_1j,
			R.raw.rimshot_1, R.raw.rimshot_1, R.raw.bell_1j, R.raw.bell_1r, R.raw.sidestick_1,
			R.raw.choke_1j, R.raw.bassdrum_1};

	/** Pads that a right-handed screen animates when it plays them. */
	static final int[] ANIMATED = {R.id.imageView1, R.id.imageView2, R.id.imageView3,
			R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView8, R.id.imageView9,
			R.id.imageView10, R.id.imageView11, R.id.imageView13, R.id.imageView14};

	/**
	 * clearMixerValues and mixerValuesCleared walk exactly these three files, so a file added to
	 * storeMixerValues must be listed here too.
	 */
	static final String[] PREF_FILES = {"mySharedPrefsFilename", "mySharedPrefsFilename2",
			"mySharedPrefsFilename4"};

	/** A screen, its samples, whether it is right-handed, and where button7 and button4 go. */
	static final class Screen {
		final Class<? extends Activity> type;
		final int[] samples;
		final boolean rightHanded;
		/**
		 * Same family, other hand: DrumSet and DrumLeft swap, and HiHat and HiLeft swap.
		 */
		final Class<? extends Activity> twin;
		/**
		 * Same hand, other family: DrumSet and HiHat swap, and DrumLeft and HiLeft swap.
		 */
		final Class<? extends Activity> hiHatTwin;

		Screen(Class<? extends Activity> type, int[] samples, boolean rightHanded,
				Class<? extends Activity> twin, Class<? extends Activity> hiHatTwin) {
			this.type = type;
			this.samples = samples;
			this.rightHanded = rightHanded;
			this.twin = twin;
			this.hiHatTwin = hiHatTwin;
		}

		@Override
		public String toString() {
			return type.getSimpleName();
		}
	}

	/**
	 * Each of the twelve screens appears once, and both links are symmetric. For example,
	 * DrumSet1.twin is DrumLeft1 and DrumLeft1.twin is DrumSet1.
	 */
	static final Screen[] SCREENS = {
			new Screen(DrumSet1.class, KIT1, true, DrumLeft1.class, HiHat1.class),
			new Screen(DrumSet2.class, KIT2, true, DrumLeft2.class, HiHat2.class),
			new Screen(DrumSet3.class, KIT3, true, DrumLeft3.class, HiHat3.class),
			new Screen(DrumLeft1.class, KIT1, false, DrumSet1.class, HiLeft1.class),
			new Screen(DrumLeft2.class, KIT2, false, DrumSet2.class, HiLeft2.class),
			new Screen(DrumLeft3.class, KIT3, false, DrumSet3.class, HiLeft3.class),
			new Screen(HiHat1.class, KIT1, true, HiLeft1.class, DrumSet1.class),
			new Screen(HiHat2.class, KIT2, true, HiLeft2.class, DrumSet2.class),
			new Screen(HiHat3.class, KIT3, true, HiLeft3.class, DrumSet3.class),
			new Screen(HiLeft1.class, KIT1, false, HiHat1.class, DrumLeft1.class),
			new Screen(HiLeft2.class, KIT2, false, HiHat2.class, DrumLeft2.class),
			new Screen(HiLeft3.class, KIT3, false, HiHat3.class, DrumLeft3.class),
	};

	private Kits() {
	}

	static ActivityController<? extends Activity> start(Screen screen) {
		// setup() runs create, start, postCreate, resume and visible, so the screen is laid out
		// and its pads accept touches.
		return Robolectric.buildActivity(screen.type).setup();
	}

	/** The kit pool (SoundManager) or the hi-hat pool (SoundManagertwo) of a running screen. */
	static ShadowSoundPool pool(Activity screen, boolean hiHat) {
		// Reads private fields by name, so renaming snd, sndtwo, mySound or newSound breaks every
		// caller.
		Object manager = ReflectionHelpers.getField(screen, hiHat ? "sndtwo" : "snd");
		SoundPool pool = ReflectionHelpers.getField(manager, hiHat ? "newSound" : "mySound");
		return shadowOf(pool);
	}

	static boolean isHiHat(int sample) {
		// Only these two samples belong to the hi-hat pool; every other sample is expected in the
		// kit pool.
		return sample == R.raw.hiopen_1r || sample == R.raw.hihat_1r;
	}

	static boolean touch(View pad, int action) {
		long now = SystemClock.uptimeMillis();
		// Sends one event at (10, 10) with no meta state. It returns whether the pad consumed it.
		return pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/** How many of the given samples a pool has played, counting each playback. */
	static int playbacks(ShadowSoundPool pool, int[] samples) {
		int count = 0;
		// Deduping stops a shared sample from being counted several times. KIT1 lists bassdrum_1j
		// four times, so one play would otherwise count as four.
		for (int sample : dedupe(samples)) {
			count += pool.getResourcePlaybacks(sample).size();
		}
		return count;
	}

	private static ArrayList<Integer> dedupe(int[] samples) {
		ArrayList<Integer> unique = new ArrayList<>();
		for (int sample : samples) {
			if (!unique.contains(sample)) {
				unique.add(sample);
			}
		}
		return unique;
	}

	static Button buttonWithText(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Matches the first view whose text contains the string, ignoring case. It throws if
		// nothing matches, and the cast fails if the match is not a Button.
		return (Button) found.get(0);
	}

	static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/** Stores a mixer value in each of the three files the screens keep them in. */
	static void storeMixerValues() {
		// Each file gets its own key, and commit writes synchronously, so all three files are
		// non-empty before the screen acts.
		prefs("mySharedPrefsFilename").edit().putInt("seekBarValue", 40).commit();
		prefs("mySharedPrefsFilename2").edit().putInt("seekBarValue2", 40).commit();
		prefs("mySharedPrefsFilename4").edit().putInt("seekBarValue4", 40).commit();
	}

	static void clearMixerValues() {
		for (String file : PREF_FILES) {
			prefs(file).edit().clear().commit();
		}
	}

	static boolean mixerValuesCleared() {
		for (String file : PREF_FILES) {
			// Any leftover key fails the check, not only the mixer keys.
			if (!prefs(file).getAll().isEmpty()) {
				return false;
			}
		}
		return true;
	}
}
