/*
 * Drives the loops popup on every screen and checks the MediaPlayer held in the activity's mp
 * field. Each item must release the old player and leave a new one looping the matching resource.
 * The music-player item must start the system player in a new task and empty the mixer files.
 * PauseResumeTest reuses openLoops, click and player.
 */
package com.drabetor.simpledrumsrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.Menu;
import android.widget.PopupMenu;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/** Job 4: the loops menu starts each backing loop, stops it, and opens the music player. */
@RunWith(RobolectricTestRunner.class)
public class LoopsTest {

	/**
	 * ITEMS[i] must start LOOPS[i]; both hold 25 entries. The stop item maps to nosound, so
	 * stopping also replaces the player with a silent loop.
	 */
	static final int[] ITEMS = {R.id.loop1_id, R.id.loop2_id, R.id.loop3_id, R.id.loop4_id,
			R.id.loop5_id, R.id.loop6_id, R.id.loop7_id, R.id.loop8_id, R.id.loop13_id,
			R.id.loop14_id, R.id.loop15_id, R.id.loop16_id, R.id.loop17_id, R.id.loop18_id,
			R.id.loop19_id, R.id.loop20_id, R.id.loop25_id, R.id.loop26_id, R.id.loop27_id,
			R.id.loop28_id, R.id.loop29_id, R.id.loop30_id, R.id.loop31_id, R.id.loop32_id,
			R.id.stopplay_id};
	static final int[] LOOPS = {R.raw.loop_1r, R.raw.loop_2r, R.raw.loop_3r, R.raw.loop_4r,
			R.raw.loop_5r, R.raw.loop_6r, R.raw.loop_7r, R.raw.loop_8r, R.raw.loop_1m,
			R.raw.loop_2m, R.raw.loop_3m, R.raw.loop_4m, R.raw.loop_5m, R.raw.loop_6m,
			R.raw.loop_7m, R.raw.loop_8m, R.raw.loop_1bj, R.raw.loop_2bj, R.raw.loop_3bj,
			R.raw.loop_4bj, R.raw.loop_5bj, R.raw.loop_6bj, R.raw.loop_7bj, R.raw.loop_8bj,
			R.raw.nosound};

	@Before
	public void mediaIsKnown() {
		// The host's part: Robolectric's player needs to be told that media exists.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void eachItemReplacesTheLoopAndTheMusicPlayerItemClearsTheMixer() {
		for (Kits.Screen screen : Kits.SCREENS) {
			Activity activity = Kits.start(screen).get();
			PopupMenu menu = openLoops(activity);
			for (int i = 0; i < ITEMS.length; i++) {
				String where = screen + " " + activity.getResources().getResourceEntryName(ITEMS[i]);
				// The player is captured before every click, including the first. Each item must
				// therefore replace whatever player the screen held and leave the old one in END,
				// which is the released state.
				MediaPlayer before = player(activity);
				assertTrue(where, click(menu, ITEMS[i]));
				MediaPlayer now = player(activity);
				assertNotSame(where, before, now);
				assertEquals(where, ShadowMediaPlayer.State.END, shadowOf(before).getState());
				assertEquals(where, LOOPS[i], shadowOf(now).getSourceResId());
				assertTrue(where, now.isLooping());
				assertTrue(where, now.isPlaying());
			}

			// Values are stored just before the click, so the emptiness check passes only if this
			// item cleared them.
			Kits.storeMixerValues();
			assertTrue(screen.toString(), click(menu, R.id.mp3_id));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screen.toString(), MediaStore.INTENT_ACTION_MUSIC_PLAYER, started.getAction());
			assertTrue(screen.toString(), (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			assertTrue(screen.toString(), Kits.mixerValuesCleared());
		}
	}

	static PopupMenu openLoops(Activity activity) {
		Kits.buttonWithText(activity, "Loops").performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(shadowOf(menu).isShowing());
		return menu;
	}

	static boolean click(PopupMenu popup, int item) {
		Menu menu = popup.getMenu();
		// Calls the screen's own listener directly with the real menu item. The result is whether
		// the screen handled that item.
		return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(item));
	}

	static MediaPlayer player(Activity activity) {
		return ReflectionHelpers.getField(activity, "mp");
	}
}
