/*
 * Runs a full-screen drum pad: touching drum images plays short samples, and some images also run
 * a short animation. All wiring happens in onResume, which rebuilds the two sample players,
 * reloads every sample and applies the mixer values saved in three preference files. A mixer popup
 * shows the system music volume bar and three bars for sample volume, hi-hat volume and playback
 * speed; each bar saves its value when released. A popup menu swaps a single looping MediaPlayer
 * between backing loops. Leaving through a navigation button or the music-player menu item clears
 * the saved mixer values, and onPause unloads the samples and releases the player.
 */
package com.drabetor.simpledrumsrock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * Implements PopupMenu.OnMenuItemClickListener so showPopUp can register the activity itself as
 * the handler for loop menu clicks.
 */
public class DrumSet2 extends Activity implements View.OnTouchListener,PopupMenu.OnMenuItemClickListener{
	/**
	 * Sample handles returned by snd.load or sndtwo.load in onResume and later passed to play;
	 * they are reloaded on each resume because onPause unloads every sample.
	 */
	private int snareID;
	private int bassID;
	private int crash1ID;
	private int crash2ID;
	private int crash3ID;
	private int splashID;
	private int hihatID;
	private int chokeID;
	private int bell1ID;
	private int tom1ID;
	private int tom2ID;
	private int tom3ID;
	private int sidestickID;
	private int rideID;
	private int rimshotID;
	private int hiopenID;
	private int cowbellID;
	/**
	 * Assigned each time the mixer popup opens; the VolBar0 listener reads it to change the system
	 * music stream volume.
	 */
	AudioManager audioManager;
	/**
	 * These listeners are rebuilt every time the mixer popup is opened and are kept in fields.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;
	/**
	 * Holds every sample except the two hi-hat sounds, so VolBar1 and the VolBar4 speed bar act
	 * only on these.
	 */
	SoundManager snd;
	/**
	 * Holds only the closed and open hi-hat samples, so VolBar2 sets their volume apart from the
	 * rest of the kit.
	 */
	SoundManagertwo sndtwo;
	/**
	 * The most recently opened mixer popup, kept so onPause can dismiss it.
	 */
	PopupWindow popupWindow;

	/**
	 * The single backing-loop player; each menu choice releases it and replaces it, so only one
	 * loop plays at a time.
	 */
	private MediaPlayer mp;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these two calls have to come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drumset_2);
	}	
	@Override
	public void onRestart(){
		// Only defers to the superclass; the real setup is in onResume, which also runs after a
		// restart.
		super.onRestart();		
	}
	@Override
	public void onResume(){
		super.onResume();
		// Setup lives in onResume, not onCreate, because onPause unloads the samples and releases
		// the player, so everything has to be rebuilt each time the screen returns.
		final Button btnOpenPopup = (Button)findViewById(R.id.button3);
		btnOpenPopup.setOnClickListener(new Button.OnClickListener(){

			// Each click inflates a new popup and new bar listeners; the bars start from the
			// values currently saved, not from any earlier popup.
			public void onClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);  
				// Stores the new popup in the field so onPause can dismiss it; the local final
				// copy is what the dismiss button closes.
				DrumSet2.this.popupWindow = popupWindow;

				// The bar range is 0 up to the stream maximum, so progress is used directly as the
				// stream volume index with no scaling.
				audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				int maxVolume =
						audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

				int curVolume = 
						audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

				SeekBar volControl0 = (SeekBar)popupView.findViewById(R.id.VolBar0);
				volControl0.setMax(maxVolume);
				volControl0.setProgress(curVolume);
				volControl0.setOnSeekBarChangeListener(
						new SeekBar.OnSeekBarChangeListener(){

							public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
								// A flags value of 0 requests no system volume UI and no feedback
								// sound while the bar moves.
								audioManager.setStreamVolume(
										AudioManager.STREAM_MUSIC,
										progress,
										0);

							}

							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							public void onStopTrackingTouch(SeekBar seekBar) {

							}});

				barChange = new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// The switch only acts on VolBar1, so the listener does nothing if it is
						// attached to another bar.
						switch(seekBar.getId())
						{
						case R.id.VolBar1:{
							// Maps progress 0..100 to a gain of 0.0..1.0; for example, progress 75
							// gives 0.75.
							float volume = progress/100.0f;
							snd.setVolume(volume);
						} break;
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// The value is saved only when the finger lifts, so changes made while
						// dragging apply at once but are stored once, at the end.
						SharedPreferences myPrefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
						SharedPreferences.Editor editMode = myPrefs.edit();

						editMode.putInt("seekBarValue", seekBar.getProgress());
						editMode.commit();
					}
				};
				SeekBar volbar1 = (SeekBar)popupView.findViewById(R.id.VolBar1);
				volbar1.setMax(100);
				SharedPreferences myPrefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				// With no saved value the bar starts at 100, full volume, which matches the
				// default onResume uses for snd.
				int value = myPrefs.getInt("seekBarValue", 100);
				volbar1.setProgress(value);
				volbar1.setOnSeekBarChangeListener(barChange);

				barChange2 = new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						switch(seekBar.getId())
						{
						case R.id.VolBar2:{
							// Same 0..100 to 0.0..1.0 mapping as VolBar1, applied to the hi-hat
							// manager only.
							float volume2 = progress/100.0f;
							sndtwo.setVolume(volume2);
						} break;
						}
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						SharedPreferences myPrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
						SharedPreferences.Editor editMode2 = myPrefs2.edit();

						editMode2.putInt("seekBarValue2", seekBar.getProgress());
						editMode2.commit();
					}
				};
				SeekBar volbar2 = (SeekBar)popupView.findViewById(R.id.VolBar2);
				volbar2.setMax(100);
				SharedPreferences myPrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				int value2 = myPrefs2.getInt("seekBarValue2", 100);
				volbar2.setProgress(value2);
				volbar2.setOnSeekBarChangeListener(barChange2);

				barChange4 = new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						switch(seekBar.getId())
						{
						case R.id.VolBar4:{
							// The bar's maximum is 200, so rate runs from 0.0 to 2.0; progress 100
							// gives 1.0, and 150 gives 1.5.
							float rate = progress/100.0f;
							snd.setSpeed(rate);
						} break;
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						SharedPreferences myPrefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
						SharedPreferences.Editor editMode4 = myPrefs4.edit();

						editMode4.putInt("seekBarValue4", seekBar.getProgress());
						editMode4.commit();
					}
				};
				SeekBar volbar4 = (SeekBar)popupView.findViewById(R.id.VolBar4);
				// A maximum of 200 with a default of 100 puts the thumb at mid-travel for the
				// neutral speed of 1.0.
				volbar4.setMax(200);
				SharedPreferences myPrefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				int value4 = myPrefs4.getInt("seekBarValue4", 100);
				volbar4.setProgress(value4);
				volbar4.setOnSeekBarChangeListener(barChange4);

				Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
				btnDismiss.setOnClickListener
				(new Button.OnClickListener(){  
					public void onClick(View v) {  
						// Closes the popup created by this click, through the captured local
						// rather than the field.
						popupWindow.dismiss();  
					}});

				// Shows the popup below the mixer button, moved 50 pixels right and 40 pixels up.
				popupWindow.showAsDropDown(btnOpenPopup, 50, -40);

			}});
		{
			// Plain blocks only scope each button's local variable; the three navigation handlers
			// share the same pattern.
			final Button button7 = (Button)findViewById(R.id.button7);
			button7.setOnClickListener(new Button.OnClickListener()  
		{  
			public void onClick(View v) {  

				Intent intent =new Intent(v.getContext(), DrumLeft2.class);
				// The transition override follows the start call so it applies to this launch.
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				// Clearing all three mixer files makes the next drum screen start with every bar
				// at its default of 100.
				SharedPreferences  myPrefs =getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences myPrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences myPrefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				Editor clearPrefs= myPrefs.edit();
				Editor clearPrefs2= myPrefs2.edit();
				Editor clearPrefs4= myPrefs4.edit();
				clearPrefs.clear();
				clearPrefs2.clear();
				clearPrefs4.clear();
				// commit writes synchronously, so the cleared values are on disk before this
				// activity finishes.
				clearPrefs.commit();
				clearPrefs2.commit();
				clearPrefs4.commit();
				// Finishing removes this screen, so Back from DrumLeft2 does not return here;
				// onPause still runs and frees the samples.
				DrumSet2.this.finish();

			}});}
		{
			final Button button4 = (Button)findViewById(R.id.button4);
			button4.setOnClickListener(new Button.OnClickListener()  
		{  
			public void onClick(View v) {  

				// Same sequence as the button7 handler, but the target is HiHat2.
				Intent intent =new Intent(v.getContext(), HiHat2.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences  myPrefs =getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences myPrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences myPrefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				Editor clearPrefs= myPrefs.edit();
				Editor clearPrefs2= myPrefs2.edit();
				Editor clearPrefs4= myPrefs4.edit();
				clearPrefs.clear();
				clearPrefs2.clear();
				clearPrefs4.clear();
				clearPrefs.commit();
				clearPrefs2.commit();
				clearPrefs4.commit();
				DrumSet2.this.finish();

			}});}
		{
			final Button button1 = (Button)findViewById(R.id.button1);
			button1.setOnClickListener(new Button.OnClickListener()  
		{  
			public void onClick(View v) {  

				// Same sequence again, but the target is MainActivity.
				Intent intent =new Intent(v.getContext(), MainActivity.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences  myPrefs =getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences myPrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences myPrefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				Editor clearPrefs= myPrefs.edit();
				Editor clearPrefs2= myPrefs2.edit();
				Editor clearPrefs4= myPrefs4.edit();
				clearPrefs.clear();
				clearPrefs2.clear();
				clearPrefs4.clear();
				clearPrefs.commit();
				clearPrefs2.commit();
				clearPrefs4.commit();
				DrumSet2.this.finish();

			}});}

		// Points the hardware volume keys at the music stream, the same stream the VolBar0 bar
		// controls.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// New managers are created on every resume because onPause unloaded the previous ones.
		snd = new SoundManager(getApplicationContext());
		sndtwo = new SoundManagertwo(getApplicationContext());
		// The stored mixer values apply to the new managers at once, not only when a bar next moves.
		snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
		sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
		snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
		// Each load takes a raw resource and returns the handle stored in the matching field; the
		// two hi-hat samples load into sndtwo.
		snareID = snd.load(R.raw.snare_1m);
		bassID = snd.load(R.raw.bassmetal_1);
		tom1ID = snd.load(R.raw.tom_1m);
		tom2ID = snd.load(R.raw.tom_2m);
		tom3ID = snd.load(R.raw.tom_4m);
		sidestickID = snd.load(R.raw.sidestick_1);
		rimshotID = snd.load(R.raw.rimshot_1);
		rideID = snd.load(R.raw.cymbal_2j);
		crash2ID = snd.load(R.raw.cymbal_1j);
		crash1ID= snd.load(R.raw.crash_2);
		crash3ID = snd.load(R.raw.tom_3m);
		splashID = snd.load(R.raw.chinese_1);
		chokeID = snd.load(R.raw.choke_1j);
		bell1ID= snd.load(R.raw.bell_1j);
		cowbellID = snd.load(R.raw.cowbell_1);
		hiopenID = sndtwo.load(R.raw.hiopen_1r);
		hihatID = sndtwo.load(R.raw.hihat_1r);
		// Four images play the bass sample: these first two without animation, imageView1 and
		// imageView2 with one.
		final ImageView img01a = (ImageView)findViewById(R.id.imageView7);
		img01a.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				// Only ACTION_DOWN plays a sound, so holding or dragging a finger never repeats
				// it. Returning true on down keeps the rest of the gesture coming to this
				// listener.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bassID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img01b = (ImageView)findViewById(R.id.imageView22);
		img01b.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bassID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img01 = (ImageView)findViewById(R.id.imageView1);
		img01.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The animation is loaded on every tap; starting a new animation on the view
					// replaces one still running, so quick taps restart it.
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.myanimation2);
					img01.startAnimation(animation);
					snd.play(bassID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img02 = (ImageView)findViewById(R.id.imageView2);
		img02.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.myanimation2);
					img02.startAnimation(animation);
					snd.play(bassID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img03 = (ImageView)findViewById(R.id.imageView3);
		img03.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The snare, toms, imageView11 and the closed hi-hat share the movedown
					// animation.
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.movedown);
					img03.startAnimation(animation);
					snd.play(snareID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img04 = (ImageView)findViewById(R.id.imageView4);
		img04.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.movedown);
					img04.startAnimation(animation);
					snd.play(tom1ID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img05 = (ImageView)findViewById(R.id.imageView5);
		img05.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.movedown);
					img05.startAnimation(animation);
					snd.play(tom2ID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img06 = (ImageView)findViewById(R.id.imageView6);
		img06.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.movedown);
					img06.startAnimation(animation);
					snd.play(tom3ID);
					handled = true;
				}
				return handled;
			}
		});

		final ImageView img08 = (ImageView)findViewById(R.id.imageView10);
		img08.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Only the ride image uses rotate_ride.
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.rotate_ride);
					img08.startAnimation(animation);
					snd.play(rideID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img09 = (ImageView)findViewById(R.id.imageView8);
		img09.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Both crash images, imageView8 and imageView14, use rotate_left.
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.rotate_left);
					img09.startAnimation(animation);
					snd.play(crash1ID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img10 = (ImageView)findViewById(R.id.imageView14);
		img10.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.rotate_left);
					img10.startAnimation(animation);
					snd.play(crash2ID);
					handled = true;
				}
				return handled;
			}
		});		
		final ImageView img11 = (ImageView)findViewById(R.id.imageView11);
		img11.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.movedown);
					img11.startAnimation(animation);
					snd.play(crash3ID);
					handled = true;
				}
				return handled;
			}
		});	

		final ImageView img12 = (ImageView)findViewById(R.id.imageView9);
		img12.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The splash image uses myanimation, while the bass images use myanimation2.
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.myanimation);
					img12.startAnimation(animation);
					snd.play(splashID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img13 = (ImageView)findViewById(R.id.imageView13);
		img13.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.animator.movedown);
					img13.startAnimation(animation);
					// Plays through sndtwo, so this hit follows the VolBar2 volume rather than
					// VolBar1.
					sndtwo.play(hihatID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img14 = (ImageView)findViewById(R.id.imageView12);
		img14.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The open hi-hat has no animation and also plays through sndtwo.
					sndtwo.play(hiopenID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img15 = (ImageView)findViewById(R.id.imageView17);
		img15.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(bell1ID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img17 = (ImageView)findViewById(R.id.imageView20);
		img17.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(chokeID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img18 = (ImageView)findViewById(R.id.imageView15);
		img18.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Both imageView15 and imageView16 play the rimshot sample.
					snd.play(rimshotID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img19 = (ImageView)findViewById(R.id.imageView16);
		img19.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(rimshotID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img20 = (ImageView)findViewById(R.id.imageView19);
		img20.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					snd.play(sidestickID);
					handled = true;
				}
				return handled;
			}
		});
		final ImageView img21 = (ImageView)findViewById(R.id.imageView18);
		img21.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Like the other plain pads, the cowbell only plays its sample on touch-down,
					// with no animation.
					snd.play(cowbellID);
					handled = true;
				}
				return handled;
			}
		});
		// An empty player is created so the first menu choice has a non-null object to release
		// before it builds a loop player.
		mp = new MediaPlayer();
	}
	/**
	 * Declines every event, leaving it to the view's own handling.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	public void showPopUp(View v) {
		// The menu is anchored to the view that was clicked, and the activity receives the item
		// clicks.
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.my_popup, popup.getMenu());
		popup.show();
	}
	public boolean onMenuItemClick(MenuItem item) {
		// Every loop case releases the current player before creating the next. Without this, the
		// old loop would keep playing alongside the new one.
		switch(item.getItemId()){
		case R.id.stopplay_id:
			// The stop entry does not stop playback; it swaps in the nosound resource, looped, in
			// the same way as the other entries.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nosound);
			mp.setLooping(true);
			mp.start();
			return true;
		case R.id.loop1_id:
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
		case R.id.mp3_id:
			// Opens the device music player in a new task and clears the saved mixer values, but
			// unlike the navigation buttons it does not finish this activity.
			Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			SharedPreferences  myPrefs =getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
			SharedPreferences myPrefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
			SharedPreferences myPrefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
			Editor clearPrefs= myPrefs.edit();
			Editor clearPrefs2= myPrefs2.edit();
			Editor clearPrefs4= myPrefs4.edit();
			clearPrefs.clear();
			clearPrefs2.clear();
			clearPrefs4.clear();
			clearPrefs.commit();
			clearPrefs2.commit();
			clearPrefs4.commit();
			return true;
		}
		// Unmatched item IDs return false, marking the click as not handled here.
		return false;
	}
	@Override
	protected void onPause(){
		super.onPause();
		// Samples are released whenever the screen leaves the foreground, and onResume loads them
		// again. The loop player is paused only if it is currently playing, and released either way.
		snd.unloadAll();
		sndtwo.unloadAll();
		// mp is assigned in onResume, so it is set here after any normal resume.
		if(mp!=null)
		{
			if(mp.isPlaying()) mp.pause();
			// After release the field still refers to the released player; the next onResume
			// replaces it before the menu can use it.
			mp.release();
			// The popup check sits inside the player check, so it runs only when mp is non-null.
			if(popupWindow!=null)
			{
				popupWindow.dismiss();
				// Clearing the field makes a later onPause skip a second dismiss.
				popupWindow = null;
			}
		}
	}

}
