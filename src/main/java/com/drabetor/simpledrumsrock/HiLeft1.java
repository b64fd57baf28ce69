/*
 * Runs a full-screen drum-kit screen. Touching a kit image plays a sampled hit, a popup mixer sets
 * levels, and a menu chooses looping backing tracks. onResume does all setup: it wires the mixer
 * popup and the navigation buttons, builds two sound managers, applies the stored mixer levels,
 * loads each sample and attaches a touch handler to each pad image. onPause undoes this by
 * unloading the samples and releasing the loop player. Mixer levels live in three
 * SharedPreferences files; the seek bars write them when released, and the navigation and
 * music-player actions clear them.
 */
package com.drabetor.simpledrumsrock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

/**
 * Implements OnMenuItemClickListener so showPopUp can pass this activity as the PopupMenu
 * listener, routing loop choices to onMenuItemClick.
 */
public class HiLeft1 extends Activity implements OnTouchListener,
		OnMenuItemClickListener {

	/**
	 * Plays every kit sample except the two hi-hat sounds; its volume follows VolBar1 and its
	 * speed follows VolBar4.
	 */
	SoundManager snd;
	/**
	 * Plays only the open and closed hi-hat samples, so VolBar2 sets their level apart from the
	 * rest of the kit.
	 */
	SoundManagertwo sndtwo;

	/**
	 * These sample handles come from load in onResume. They are refilled on each resume because
	 * onPause calls unloadAll on both managers.
	 */
	private int snareID;
	private int bassID;
	private int tom1ID;
	private int tom2ID;
	private int tom3ID;
	private int sidestickID;
	private int rimshotID;
	private int rideID;
	private int crash1ID;
	private int crash2ID;
	private int crash3ID;
	private int splashID;
	private int chokeID;
	private int bell1ID;
	private int bell2ID;
	private int hiopenID;
	private int hihatID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hihatleft_1);
	}

	public void onRestart() {
		super.onRestart();
	}

	/**
	 * Setup lives here rather than in onCreate so that the samples and loop player released in
	 * onPause are rebuilt each time the activity returns to the foreground. Every listener is
	 * attached again on each pass.
	 */
	public void onResume() {
		super.onResume();

		final Button btnOpenPopup = (Button) findViewById(R.id.button3);
		btnOpenPopup.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each press of button3 inflates a fresh popup view, so each time it opens, every
				// bar position is re-read from the audio system or from preferences.
				final LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				final View popupView = layoutInflater.inflate(R.layout.popup,
						null);
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Kept in the field so that onPause can dismiss a popup that is still showing.
				HiLeft1.this.popupWindow = popupWindow;

				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

				// The bar's range is the device's own step count for the music stream, so one bar
				// step equals one volume step, and the bar starts at the current level.
				int maxVolume = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				int curVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);

				// VolBar0 drives the device music-stream volume, while VolBar1, VolBar2 and
				// VolBar4 drive the two sound managers.
				SeekBar volControl = (SeekBar) popupView
						.findViewById(R.id.VolBar0);

				volControl.setMax(maxVolume);
				volControl.setProgress(curVolume);
				volControl
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {

							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								// Flag 0 changes the stream volume without showing the system
								// volume panel.
								audioManager.setStreamVolume(
										AudioManager.STREAM_MUSIC, progress, 0);
							}
						});

				// Progress is applied to snd live, as progress divided by 100, so 75 gives 0.75f.
				// The value is saved only when the finger lifts, so the file holds the last
				// released position.
				barChange = new OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {
						SharedPreferences prefs = getBaseContext()
								.getSharedPreferences("mySharedPrefsFilename",
										Context.MODE_PRIVATE);
						// commit writes synchronously, so the position is stored before the
						// callback returns.
						prefs.edit()
								.putInt("seekBarValue", seekBar.getProgress())
								.commit();
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The id check limits this listener to VolBar1, even though it could be
						// attached elsewhere.
						switch (seekBar.getId()) {
						case R.id.VolBar1:
							snd.setVolume(progress / 100f);

							break;
						}
					}
				};
				// A range of 0 to 100 lets progress divided by 100 cover volumes 0.0 to 1.0.
				SeekBar volbar1 = (SeekBar) popupView
						.findViewById(R.id.VolBar1);
				volbar1.setMax(100);

				// Restore preferences
				SharedPreferences prefs = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename",
								Context.MODE_PRIVATE);
				// The default of 100 applies when the file has no key, as after a navigation
				// button clears it, and maps to full volume 1.0f.
				int value = prefs.getInt("seekBarValue", 100);
				// Progress is restored before the listener is attached, so restoring does not push
				// the value to snd again; the onResume calls already applied it.
				volbar1.setProgress(value);

				volbar1.setOnSeekBarChangeListener(barChange);

				barChange2 = new OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {

						SharedPreferences prefs2 = getBaseContext()
								.getSharedPreferences("mySharedPrefsFilename2",
										Context.MODE_PRIVATE);
						prefs2.edit()
								.putInt("seekBarValue2", seekBar.getProgress())
								.commit();

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						switch (seekBar.getId()) {
						case R.id.VolBar2:
							// Only the hi-hat manager follows this bar, on the same 0 to 100 scale
							// as VolBar1.
							sndtwo.setVolume(progress / 100f);
							break;
						}
					}
				};

				SeekBar volbar2 = (SeekBar) popupView
						.findViewById(R.id.VolBar2);
				volbar2.setMax(100);

				// Restore preferences
				SharedPreferences prefs2 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename2",
								Context.MODE_PRIVATE);
				int value2 = prefs2.getInt("seekBarValue2", 100);
				volbar2.setProgress(value2);

				volbar2.setOnSeekBarChangeListener(barChange2);

				barChange4 = new OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {

						SharedPreferences prefs4 = getBaseContext()
								.getSharedPreferences("mySharedPrefsFilename4",
										Context.MODE_PRIVATE);
						prefs4.edit()
								.putInt("seekBarValue4", seekBar.getProgress())
								.commit();

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						switch (seekBar.getId()) {
						case R.id.VolBar4:
							snd.setSpeed(progress / 100f);

							break;
						}
					}
				};
				SeekBar volbar4 = (SeekBar) popupView
						.findViewById(R.id.VolBar4);
				// With a maximum of 200, speed runs from 0.0 to 2.0: the default 100 maps to 1.0f
				// and position 150 maps to 1.5f.
				volbar4.setMax(200);

				// Restore preferences
				SharedPreferences prefs4 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename4",
								Context.MODE_PRIVATE);
				int value4 = prefs4.getInt("seekBarValue4", 100);
				volbar4.setProgress(value4);

				volbar4.setOnSeekBarChangeListener(barChange4);

				Button btnDismiss = (Button) popupView
						.findViewById(R.id.dismiss);
				btnDismiss.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});

				// Shows the popup 50 pixels right of, and 40 pixels above, its usual drop-down
				// spot under button3.
				popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
			}
		});

		// --- Buttons Select ---

		Button btnStandard = (Button) findViewById(R.id.button1);
		btnStandard.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens MainActivity, then clears all three mixer files so the stored levels fall
				// back to their defaults of 100 when next read, and finally finishes this screen.
				Intent intent = new Intent(v.getContext(), MainActivity.class);

				startActivityForResult(intent, 0);

				// Called right after starting the activity so that this transition uses these two
				// animators.
				overridePendingTransition(R.animator.animation1,
						R.animator.animation2);

				SharedPreferences prefs = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename",
								Context.MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename2",
								Context.MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename4",
								Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = prefs.edit();
				SharedPreferences.Editor editor2 = prefs2.edit();
				SharedPreferences.Editor editor4 = prefs4.edit();

				// Each commit runs synchronously, so the three files are empty before finish is
				// called.
				editor.clear();
				editor2.clear();
				editor4.clear();

				editor.commit();
				editor2.commit();
				editor4.commit();
				finish();
			}
		});

		Button btnLeft = (Button) findViewById(R.id.button7);
		btnLeft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same sequence as button1, but opens HiHat1.
				Intent intent = new Intent(v.getContext(), HiHat1.class);

				startActivityForResult(intent, 0);

				overridePendingTransition(R.animator.animation1,
						R.animator.animation2);

				SharedPreferences prefs = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename",
								Context.MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename2",
								Context.MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename4",
								Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = prefs.edit();
				SharedPreferences.Editor editor2 = prefs2.edit();
				SharedPreferences.Editor editor4 = prefs4.edit();

				editor.clear();
				editor2.clear();
				editor4.clear();

				editor.commit();
				editor2.commit();
				editor4.commit();
				finish();
			}
		});

		Button btnHihat = (Button) findViewById(R.id.button4);
		btnHihat.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same sequence as button1, but opens DrumLeft1.
				Intent intent = new Intent(v.getContext(), DrumLeft1.class);

				startActivityForResult(intent, 0);

				overridePendingTransition(R.animator.animation1,
						R.animator.animation2);

				SharedPreferences prefs = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename",
								Context.MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename2",
								Context.MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext()
						.getSharedPreferences("mySharedPrefsFilename4",
								Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = prefs.edit();
				SharedPreferences.Editor editor2 = prefs2.edit();
				SharedPreferences.Editor editor4 = prefs4.edit();

				editor.clear();
				editor2.clear();
				editor4.clear();

				editor.commit();
				editor2.commit();
				editor4.commit();
				finish();
			}
		});

		// Set the hardware buttons to control the music
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Load the sound
		snd = new SoundManager(getApplicationContext());
		sndtwo = new SoundManagertwo(getApplicationContext());
		// The stored mixer values apply to the new managers at once, not only when a bar next moves.
		snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
		sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
		// Uses the same divide-by-100 scaling as the bars: a stored 150 gives speed 1.5f, and an
		// empty file gives 1.0f.
		snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);

		// Create sound effect objects
		snareID = snd.load(R.raw.snare_1j);
		bassID = snd.load(R.raw.bassdrum_1j);
		tom1ID = snd.load(R.raw.tom_2j);
		tom2ID = snd.load(R.raw.chinese_1);
		tom3ID = snd.load(R.raw.tom_4j);
		sidestickID = snd.load(R.raw.sidestick_1);
		rimshotID = snd.load(R.raw.rimshot_1j);
		rideID = snd.load(R.raw.cymbal_2j);
		crash2ID = snd.load(R.raw.cymbal_1j);
		crash1ID = snd.load(R.raw.crash_2);
		crash3ID = snd.load(R.raw.crash_3);
		splashID = snd.load(R.raw.splash_1);
		chokeID = snd.load(R.raw.choke_1j);
		bell1ID = snd.load(R.raw.bell_1j);
		bell2ID = snd.load(R.raw.bell_1r);
		hiopenID = sndtwo.load(R.raw.hiopen_1r);
		hihatID = sndtwo.load(R.raw.hihat_1r);

		// Kick======================

		ImageView img01a = (ImageView) findViewById(R.id.imageView7);
		// imageView7, imageView22, imageView1 and imageView2 all play the same bass sample, giving
		// the kick several touch areas.
		img01a.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// getAction is compared without masking, so only a plain ACTION_DOWN plays the
				// hit. Returning true claims the gesture for this image, and the later events of
				// that gesture return false.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					snd.play(bassID);
					return true;
				}
				return false;
			}
		});

		ImageView img01b = (ImageView) findViewById(R.id.imageView22);
		img01b.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					snd.play(bassID);
					return true;
				}
				return false;
			}
		});

		ImageView img01 = (ImageView) findViewById(R.id.imageView1);
		img01.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					snd.play(bassID);
					return true;
				}
				return false;
			}
		});

		ImageView img02 = (ImageView) findViewById(R.id.imageView2);
		img02.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					snd.play(bassID);
					return true;
				}
				return false;
			}
		});

		// SNARE==========================

		ImageView img03 = (ImageView) findViewById(R.id.imageView3);
		img03.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(snareID);
					return true;
				}
				return false;
			}
		});

		// HITOM===========================

		ImageView img04 = (ImageView) findViewById(R.id.imageView4);
		img04.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(tom1ID);
					return true;
				}
				return false;
			}
		});

		// MIDTOM===========================

		ImageView img05 = (ImageView) findViewById(R.id.imageView5);
		img05.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(tom2ID);
					return true;
				}
				return false;
			}
		});

		// LOTOM===========================

		ImageView img06 = (ImageView) findViewById(R.id.imageView6);
		img06.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(tom3ID);
					return true;
				}
				return false;
			}
		});

		// RIDE=====================

		ImageView img08 = (ImageView) findViewById(R.id.imageView10);
		img08.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rideID);
					return true;
				}
				return false;
			}
		});

		// CRASH-L 1==========================

		ImageView img09 = (ImageView) findViewById(R.id.imageView8);
		img09.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(crash1ID);
					return true;
				}
				return false;
			}
		});

		// CRASH-L 2==========================

		ImageView img10 = (ImageView) findViewById(R.id.imageView14);
		img10.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(crash2ID);
					return true;
				}
				return false;
			}
		});

		// CRASH-R=================================

		ImageView img11 = (ImageView) findViewById(R.id.imageView11);
		img11.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(crash3ID);
					return true;
				}
				return false;
			}
		});

		// SPLASH===================================

		ImageView img12 = (ImageView) findViewById(R.id.imageView9);
		img12.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(splashID);
					return true;
				}
				return false;
			}
		});

		// HIHAT-R==============================================

		ImageView img13 = (ImageView) findViewById(R.id.imageView13);
		img13.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Both hi-hat images play through sndtwo, so their level follows VolBar2
					// rather than VolBar1.
					sndtwo.play(hihatID);
					return true;
				}
				return false;
			}
		});

		// HIHAT-OPEN==============================================

		ImageView img14 = (ImageView) findViewById(R.id.imageView12);
		img14.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					sndtwo.play(hiopenID);
					return true;
				}
				return false;
			}
		});

		// BELL==================

		ImageView img15 = (ImageView) findViewById(R.id.imageView17);
		img15.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bell1ID);
					return true;
				}
				return false;
			}
		});

		// BELL==================

		ImageView img16 = (ImageView) findViewById(R.id.imageView18);
		img16.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bell2ID);
					return true;
				}
				return false;
			}
		});

		// CHOKE==================

		ImageView img17 = (ImageView) findViewById(R.id.imageView20);
		img17.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(chokeID);
					return true;
				}
				return false;
			}
		});

		// RIMSHOT==================

		ImageView img18 = (ImageView) findViewById(R.id.imageView15);
		// imageView15 and imageView16 both play the rimshot sample.
		img18.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rimshotID);
					return true;
				}
				return false;
			}
		});

		// RIMSHOT==================

		ImageView img19 = (ImageView) findViewById(R.id.imageView16);
		img19.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rimshotID);
					return true;
				}
				return false;
			}
		});

		// SIDESTICK==================

		ImageView img20 = (ImageView) findViewById(R.id.imageView19);
		img20.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(sidestickID);
					return true;
				}
				return false;
			}
		});

		// Gives the loop menu a player to release before it creates the first chosen loop.
		mp = new MediaPlayer();
	}

	/**
	 * Returns false, so events handed to the activity as a listener are not consumed; each pad
	 * image has its own listener above.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Set when the popup opens and read later by the VolBar0 listener to change the stream volume.
	 */
	AudioManager audioManager;
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;
	/**
	 * Holds the last popup created by button3; onPause dismisses it and clears the field.
	 */
	PopupWindow popupWindow;
	/**
	 * The single loop player; every menu case releases it before replacing it, so at most one loop
	 * plays at a time.
	 */
	private MediaPlayer mp;

	/**
	 * Builds the loop menu from R.menu.my_popup anchored to v, with this activity as listener so
	 * that choices arrive in onMenuItemClick.
	 */
	public void showPopUp(View v) {
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.my_popup, popup.getMenu());
		popup.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.mp3_id:

			// Opens the system music player in a new task, then clears the three mixer files just
			// as the navigation buttons do. This screen is not finished and stays open.
			Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

			SharedPreferences prefs = getBaseContext().getSharedPreferences(
					"mySharedPrefsFilename", Context.MODE_PRIVATE);
			SharedPreferences prefs2 = getBaseContext().getSharedPreferences(
					"mySharedPrefsFilename2", Context.MODE_PRIVATE);
			SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
					"mySharedPrefsFilename4", Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			SharedPreferences.Editor editor2 = prefs2.edit();
			SharedPreferences.Editor editor4 = prefs4.edit();

			editor.clear();
			editor2.clear();
			editor4.clear();

			editor.commit();
			editor2.commit();
			editor4.commit();
			return true;

		case R.id.stopplay_id:
			// Replaces the current loop with R.raw.nosound played on repeat, so the field still
			// holds a player.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nosound);
			mp.setLooping(true);
			mp.start();

			return true;

		// ===== LOOPSSTANDARD ===========================================
		case R.id.loop1_id:
			// Every loop case follows one pattern: release the current player, create one for the
			// chosen raw file, turn on looping, then start. The 24 loop ids map to three groups of
			// eight files.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_1r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop2_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_2r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop3_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_3r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop4_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_4r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop5_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_5r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop6_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_6r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop7_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_7r);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop8_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_8r);
			mp.setLooping(true);
			mp.start();

			return true;

		// ===== LOOPSDIFF ===========================================
		case R.id.loop13_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_1m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop14_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_2m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop15_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_3m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop16_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_4m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop17_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_5m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop18_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_6m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop19_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_7m);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop20_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_8m);
			mp.setLooping(true);
			mp.start();

			return true;

		// ===== LOOPSBOOM =======================================
		case R.id.loop25_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_1bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop26_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_2bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop27_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_3bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop28_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_4bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop29_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_5bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop30_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_6bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop31_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_7bj);
			mp.setLooping(true);
			mp.start();

			return true;

		case R.id.loop32_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_8bj);
			mp.setLooping(true);
			mp.start();

			return true;

		default:
			// Unknown ids return false so the menu event is not marked as handled.
			return false;

		}
	}

	@Override
	protected void onPause() {
		// Samples are unloaded here and loaded again in onResume, so the pad handles always match
		// sounds loaded in the current pass.
		super.onPause();

		// Release the sounds from sound manager
		snd.unloadAll();
		sndtwo.unloadAll();
		// The player is paused only when it is playing, and released either way.
		if (mp != null) {

			if (mp.isPlaying()) mp.pause();
			mp.release();

			// Dismissing here keeps the popup from outliving the paused screen, and clearing the
			// field stops a later pause from dismissing it again.
			if (popupWindow != null) {

				popupWindow.dismiss();
				popupWindow = null;
			}
		}
	}
}
