/*
 * Shows a full-screen drum kit where touching drum images plays short samples through two sound
 * managers. A pop-up mixer sets the system music volume, two sample volumes and a playback speed,
 * and an options menu starts looping backing tracks through a MediaPlayer. Nearly all setup
 * happens in onResume: wiring buttons, building the sound managers, applying stored mixer values,
 * loading samples and attaching touch handlers. onPause unloads the samples and releases the
 * player, so each resume rebuilds them. Mixer values live in three private preference files; each
 * is written when its slider is released and cleared when the screen is left through a navigation
 * button or the music-player menu item.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * The drum images each get their own anonymous touch listener in onResume, so the activity's own
 * onTouch only returns false; the menu interface receives clicks from the menu built in showPopUp.
 */
public class DrumLeft3 extends Activity  implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener{

	/**
	 * Assigned when the mixer popup opens and read by that popup's system-volume slider.
	 */
	AudioManager audioManager;
	/**
	 * Holds the most recently opened popup so onPause can dismiss it.
	 */
	PopupWindow popupWindow;

	/**
	 * snd plays every kit piece except the hi-hats, which go through sndtwo, so the hi-hats have a
	 * separate volume slider (VolBar2); the speed slider affects only snd.
	 */
	SoundManager snd;
	SoundManagertwo sndtwo;

	/**
	 * These listeners are recreated each time the popup opens and attached to that popup's freshly
	 * inflated sliders.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;

	/**
	 * Player for the backing loop; each loop menu pick releases it and replaces it.
	 */
	private MediaPlayer mp;
	/**
	 * Sample IDs returned by load are only meaningful to the manager that produced them; hihatID
	 * and hiopenID come from sndtwo and must be played through it.
	 */
	private int crash1ID;
	private int crash2ID;
	private int crash3ID;
	private int snareID;
	private int tom1ID;
	private int tom2ID;
	private int tom3ID;
	private int sidestickID;
	private int bell2ID;
	private int bassID;
	private int bell1ID;
	private int rideID;
	private int splashID;
	private int rimshotID;
	private int chokeID;
	private int hiopenID;
	private int hihatID;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the window feature request
		// fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.drumleft_3);
	}



	@Override
	public void onRestart(){
		super.onRestart();
	}


	@Override
	public void onResume(){
		super.onResume();

		// onResume runs on every return to the screen, so each listener set here replaces the one
		// from the previous resume.
		final Button btnOpenPopup = (Button) findViewById(R.id.button3);
		btnOpenPopup.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The popup is inflated anew on every click, so its sliders always start from the
				// current stream volume and the stored preference values.
				LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final View popupView = layoutInflater.inflate(R.layout.popup, null);  
				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
				// The popup is also kept in the field, because the local variable is invisible to
				// onPause.
				DrumLeft3.this.popupWindow = popupWindow;

				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

				// The system slider uses the stream's own index range, e.g. with a maximum of 15
				// the progress 0–15 is passed straight to setStreamVolume.
				int maxVolume = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				int curVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);

						final SeekBar seek_bar = (SeekBar) popupView.findViewById(R.id.VolBar0);
						seek_bar.setMax(maxVolume);
						seek_bar.setProgress(curVolume);
						seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								// A flag value of 0 changes the volume without showing the system
								// volume panel.
								audioManager.setStreamVolume(
										AudioManager.STREAM_MUSIC, progress, 0);
							}
						});          

						// Sample volume is progress divided by 100, e.g. progress 75 gives 0.75;
						// the id switch ignores any other bar this listener is attached to.
						barChange = new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								switch (seekBar.getId()) {
								case R.id.VolBar1:
									snd.setVolume((float) progress / 100);

									break;
								default:
									break;
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								// The value is saved only when a drag ends, not on each step;
								// commit writes it synchronously.
								final SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
								prefs.edit().putInt("seekBarValue", seekBar.getProgress()).commit();
							}            
						};

						SeekBar volbar1 = (SeekBar) popupView.findViewById(R.id.VolBar1);
						volbar1.setMax(100);
						SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
						// With nothing stored the default 100 puts the bar at its far right,
						// matching the volume of 1.0 applied in onResume.
						int value = prefs.getInt("seekBarValue", 100);
						volbar1.setProgress(value);
						// Progress is restored before the listener is attached, so restoring the
						// slider position triggers no volume change.
						volbar1.setOnSeekBarChangeListener(barChange);

						barChange2 = new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								switch (seekBar.getId()) {
								case R.id.VolBar2:
									// Same scaling as VolBar1 but applied to sndtwo, so it affects
									// only the two hi-hat samples.
									sndtwo.setVolume((float) progress / 100);

									break;
								default:
									break;
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								final SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
								prefs2.edit().putInt("seekBarValue2", seekBar.getProgress()).commit();
							}            
						};

						SeekBar volbar2 = (SeekBar) popupView.findViewById(R.id.VolBar2);
						volbar2.setMax(100);
						SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
						int value2 = prefs2.getInt("seekBarValue2", 100);
						volbar2.setProgress(value2);
						volbar2.setOnSeekBarChangeListener(barChange2);        

						// Speed is progress divided by 100 on a 0–200 bar, so it ranges 0.0 to
						// 2.0, e.g. 150 gives 1.5 and the stored default 100 gives 1.0; the far
						// left passes 0.0.
						barChange4 = new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								switch (seekBar.getId()) {
								case R.id.VolBar4:
									snd.setSpeed((float) progress / 100);
									break;
								default:
									break;
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								final SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
								prefs4.edit().putInt("seekBarValue4", seekBar.getProgress()).commit();
							}            
						};

						SeekBar volbar4 = (SeekBar) popupView.findViewById(R.id.VolBar4);
						// A maximum of 200 rather than 100 lets the default 100 sit in the middle,
						// allowing both slower and faster playback.
						volbar4.setMax(200);
						SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
						int value4 = prefs4.getInt("seekBarValue4", 100);
						volbar4.setProgress(value4);
						volbar4.setOnSeekBarChangeListener(barChange4);        

						Button btnDismiss = (Button) popupView.findViewById(R.id.dismiss);
						btnDismiss.setOnClickListener(new Button.OnClickListener(){						
							@Override
							public void onClick(View v) {
								// Dismisses the popup created by this click, which the lambda
								// captures, not whatever the field currently holds.
								popupWindow.dismiss();
							}
						});
						// The popup hangs below the mixer button, shifted 50 pixels right and 40
						// pixels up.
						popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
			}
		});




		// Each navigation button starts its target screen, clears all three mixer preference files
		// so the next screen starts at defaults, and finishes this activity.
		final Button btnStandard = (Button) findViewById(R.id.button1);
		btnStandard.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {

				Intent j  = new Intent(v.getContext(),MainActivity.class);
				startActivityForResult(j, 0); 
				// The transition override has to follow the start call to apply to this switch.
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				SharedPreferences.Editor editor2 = prefs2.edit();
				SharedPreferences.Editor editor4 = prefs4.edit();
				// clear only marks the editor; nothing is removed until commit runs.
				editor.clear();
				editor2.clear();
				editor4.clear();
				editor.commit();
				editor2.commit();
				editor4.commit();  
				finish();
			}

		});


		// Same sequence as the first navigation button, targeting DrumSet3.
		final Button btnLeft = (Button) findViewById(R.id.button7);
		btnLeft.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {

				Intent j  = new Intent(v.getContext(),DrumSet3.class);
				startActivityForResult(j, 0); 
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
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

		
		// Same sequence again, targeting HiLeft3.
		final Button btnHihat = (Button) findViewById(R.id.button4);
		btnHihat.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {

				Intent j  = new Intent(v.getContext(),HiLeft3.class);
				startActivityForResult(j, 0); 
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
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


		// Hardware volume keys on this screen adjust the music stream, the same stream the mixer's
		// first slider controls.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// New managers are built on every resume because onPause unloaded the previous managers'
		// samples.
		snd = new SoundManager(getApplicationContext());
		sndtwo = new SoundManagertwo(getApplicationContext());
		// The stored mixer values apply to the new managers at once, not only when a bar next moves.
		snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
		sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
		snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);

		// These IDs are reassigned on every resume, so touch handlers must read the fields at play
		// time and not copy them earlier.
		snareID = snd.load(R.raw.snare_1m);
		bassID = snd.load(R.raw.bassdrum_1);
		tom1ID = snd.load(R.raw.tom_1m);
		tom2ID = snd.load(R.raw.tom_2m);
		tom3ID = snd.load(R.raw.tom_3m);
		sidestickID = snd.load(R.raw.sidestick_1);
		rimshotID = snd.load(R.raw.rimshot_1);
		rideID = snd.load(R.raw.cymbal_2j);
		crash2ID = snd.load(R.raw.cymbal_1j);
		crash1ID = snd.load(R.raw.crash_2);
		crash3ID = snd.load(R.raw.crash_3);
		splashID = snd.load(R.raw.splash_1);
		chokeID = snd.load(R.raw.choke_1j);
		bell1ID = snd.load(R.raw.bell_1j);
		bell2ID = snd.load(R.raw.bell_1r);

		
		// The hi-hat samples are loaded into the second manager, so they follow VolBar2's volume
		// and ignore the speed bar.
		hiopenID = sndtwo.load(R.raw.hiopen_1r);
		hihatID = sndtwo.load(R.raw.hihat_1r);

		// Every drum handler plays only on ACTION_DOWN and returns true there to claim the
		// gesture; moves and releases return false and play nothing, so holding a finger down
		// sounds once.
		ImageView img01a = (ImageView) findViewById(R.id.imageView7);
		img01a.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bassID);
					result = true;
				}
				return result;
			}
		});
		

		ImageView img01b = (ImageView) findViewById(R.id.imageView22);
		img01b.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bassID);
					result = true;
				}
				return result;
			}
		});

		
		ImageView img01 = (ImageView) findViewById(R.id.imageView1);
		img01.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bassID);
					result = true;
				}
				return result;
			}
		});

		

		// This is the fourth image tied to bassID, after imageView7, imageView22 and imageView1,
		// so several areas of the picture sound the bass drum.
		ImageView img02 = (ImageView) findViewById(R.id.imageView2);
		img02.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bassID);
					result = true;
				}
				return result;
			}
		});

		
		ImageView img03 = (ImageView) findViewById(R.id.imageView3);
		img03.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(snareID);
					result = true;
				}
				return result;
			}
		});

		
		ImageView img04 = (ImageView) findViewById(R.id.imageView4);
		img04.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(tom1ID);
					result = true;
				}
				return result;
			}
		});
		
		
		ImageView img05 = (ImageView) findViewById(R.id.imageView5);
		img05.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(tom2ID);
					result = true;
				}
				return result;
			}
		});

		

		ImageView img06 = (ImageView) findViewById(R.id.imageView6);
		img06.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(tom3ID);
					result = true;
				}
				return result;
			}
		});

		
		
		
		ImageView img08 = (ImageView) findViewById(R.id.imageView10);
		img08.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rideID);
					result = true;
				}
				return result;
			}
		});
		

		

		ImageView img09 = (ImageView) findViewById(R.id.imageView8);
		img09.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(crash1ID);
					result = true;
				}
				return result;
			}
		});
		

		ImageView img10 = (ImageView) findViewById(R.id.imageView14);
		img10.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(crash2ID);
					result = true;
				}
				return result;
			}
		});
		
		

		ImageView img11 = (ImageView) findViewById(R.id.imageView11);
		img11.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(crash3ID);
					result = true;
				}
				return result;
			}
		});

		
		ImageView img12 = (ImageView) findViewById(R.id.imageView9);
		img12.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(splashID);
					result = true;
				}
				return result;
			}
		});
		

		

		// Both hi-hat images use sndtwo with sndtwo's IDs; playing these IDs through snd would
		// address a different sample table.
		ImageView img13 = (ImageView) findViewById(R.id.imageView13);
		img13.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					sndtwo.play(hihatID);
					result = true;
				}
				return result;
			}
		});
		
		ImageView img14 = (ImageView) findViewById(R.id.imageView12);
		img14.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					sndtwo.play(hiopenID);
					result = true;
				}
				return result;
			}
		});
		
		
		ImageView img15 = (ImageView) findViewById(R.id.imageView17);
		img15.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bell1ID);
					result = true;
				}
				return result;
			}
		});
		

		
		ImageView img16 = (ImageView) findViewById(R.id.imageView18);
		img16.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bell2ID);
					result = true;
				}
				return result;
			}
		});

		
		ImageView img17 = (ImageView) findViewById(R.id.imageView20);
		img17.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(chokeID);
					result = true;
				}
				return result;
			}
		});

	
		
		ImageView img18 = (ImageView) findViewById(R.id.imageView15);
		img18.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rimshotID);
					result = true;
				} 
				return result;
			}
		});

		
		// A second image shares rimshotID with imageView15.
		ImageView img19 = (ImageView) findViewById(R.id.imageView16);
		img19.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rimshotID);
					result = true;
				}
				return result;
			}
		});
		

		
		ImageView img20 = (ImageView) findViewById(R.id.imageView19);
		img20.setOnTouchListener(new View.OnTouchListener(){ 
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(sidestickID);
					result = true;
				}
				return result;
			}
		}); 
		
		
		// A fresh idle player is created so the first loop pick has something to release before
		// creating its own.
		mp = new MediaPlayer();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}


	/**
	 * Builds and inflates a new menu on each call; item clicks go to onMenuItemClick through this
	 * activity.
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
		// Returns true for every item listed below and false otherwise, so unknown items pass on
		// to default handling.
		boolean eventConsumed=true;
		switch (item.getItemId()) {
		case R.id.mp3_id:

			// Opens the music player in a new task and clears the three mixer files, but this
			// screen stays open and keeps its current slider-driven settings until the popup is
			// reopened.
			Intent mp3player = new Intent(android.provider.MediaStore.INTENT_ACTION_MUSIC_PLAYER);
			mp3player.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(mp3player);	
			SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
			SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
			SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			SharedPreferences.Editor editor2 = prefs2.edit();
			SharedPreferences.Editor editor4 = prefs4.edit();
			editor.clear();
			editor2.clear();
			editor4.clear();
			editor.commit();
			editor2.commit();
			editor4.commit();  

			break;
		case R.id.stopplay_id:
			// Stopping is done by swapping in the looping nosound resource, so mp stays a live,
			// started player that the next pick can release.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nosound);
			mp.setLooping(true);	
			mp.start();
			break;
		// Each loop case releases the old player first so only one loop plays, then create returns
		// a player already prepared for start; loop1–8 use the r resources, loop13–20 the m ones
		// and loop25–32 the bj ones.
		case R.id.loop1_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_1r);
			mp.setLooping(true);
			mp.start();	

			break;
		case R.id.loop2_id:
			mp.release();	
			mp = MediaPlayer.create(this, R.raw.loop_2r);
			mp.setLooping(true);
			mp.start();				
			break;
		case R.id.loop3_id:			
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_3r);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop4_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_4r);
			mp.setLooping(true);
			mp.start();
			break;
		case R.id.loop5_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_5r);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop6_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_6r);
			mp.setLooping(true);
			mp.start();				
			break;
		case R.id.loop7_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_7r);
			mp.setLooping(true);
			mp.start();	

			break;
		case R.id.loop8_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_8r);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop13_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_1m);
			mp.setLooping(true);
			mp.start();	

			break;
		case R.id.loop14_id:
			mp.release();	
			mp = MediaPlayer.create(this, R.raw.loop_2m);
			mp.setLooping(true);
			mp.start();				
			break;
		case R.id.loop15_id:			
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_3m);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop16_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_4m);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop17_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_5m);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop18_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_6m);
			mp.setLooping(true);
			mp.start();				
			break;
		case R.id.loop19_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_7m);
			mp.setLooping(true);
			mp.start();	

			break;
		case R.id.loop20_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_8m);
			mp.setLooping(true);
			mp.start();
			break;

		case R.id.loop25_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_1bj);
			mp.setLooping(true);
			mp.start();	

			break;
		case R.id.loop26_id:
			mp.release();	
			mp = MediaPlayer.create(this, R.raw.loop_2bj);
			mp.setLooping(true);
			mp.start();				
			break;
		case R.id.loop27_id:			
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_3bj);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop28_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_4bj);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop29_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_5bj);
			mp.setLooping(true);
			mp.start();	
			break;
		case R.id.loop30_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_6bj);
			mp.setLooping(true);
			mp.start();				
			break;
		case R.id.loop31_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_7bj);
			mp.setLooping(true);
			mp.start();	

			break;
		case R.id.loop32_id:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.loop_8bj);
			mp.setLooping(true);
			mp.start();
			break;



		default:
			// Unknown item: report it as not consumed.
			eventConsumed=false;
		}
		return eventConsumed;
	}


	@Override
	protected void onPause(){
		super.onPause();
		// Samples are unloaded here and reloaded by onResume, so the managers are never used
		// between a pause and the next resume.
		snd.unloadAll();
		sndtwo.unloadAll();
		if (mp != null) {		
			// Pausing before release stops the loop at once; release frees the player's resources.
			if (mp.isPlaying()) mp.pause();
			mp.release();
			// The popup is dropped so the next resume starts without one and the field no longer
			// holds a dismissed window.
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}	         
		}		
	}
}
