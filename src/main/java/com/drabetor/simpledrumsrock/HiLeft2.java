/*
 * Runs a full-screen drum pad screen: touching an image plays one sample through one of two sound
 * managers, and a popup mixer sets the music stream volume, each manager's volume and the first
 * manager's speed. Both managers, their sample IDs, the touch handlers and a looping MediaPlayer
 * are rebuilt in every onResume, and onPause unloads the samples, releases the player and
 * dismisses the mixer popup. The mixer's bar positions go to three SharedPreferences files, which
 * are read back when the managers are created and cleared when the user leaves through a
 * navigation button or the music-player menu item. A popup menu picks which loop the MediaPlayer
 * repeats.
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
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

public class HiLeft2 extends Activity implements OnTouchListener, PopupMenu.OnMenuItemClickListener {
	
	/**
	 * Plays every pad except the two hi-hat pads; VolBar1 sets its volume and VolBar4 its speed.
	 */
	SoundManager snd;
	/**
	 * Plays only the two hi-hat samples, so VolBar2 changes their level without touching the other
	 * pads.
	 */
	SoundManagertwo sndtwo;
	/**
	 * Sample handles come from load in onResume and hold only until onPause calls unloadAll, so
	 * each resume overwrites them with new values.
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
	private int cowbellID;
	private int hiopenID;
	private int hihatID;
	/**
	 * The looping background player; each menu choice releases it and replaces it with a new
	 * instance.
	 */
	private MediaPlayer mp;
	/**
	 * Holds the most recently opened mixer popup so that onPause can dismiss it.
	 */
	PopupWindow popupWindow;
	/**
	 * Set when the mixer opens; the VolBar0 listener reads this field, so the bar can only act
	 * after that assignment.
	 */
	AudioManager audioManager;
	
	/**
	 * requestWindowFeature must come before setContentView, or the title-bar request is not
	 * applied.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);         
		setContentView(R.layout.hihatleft_2);
	     
	}
	
	@Override
	public void onRestart() {
	    super.onRestart();
	    
	}
	
	/**
	 * Everything is wired here rather than in onCreate because onPause unloads the samples and
	 * releases the player, so each return to the screen has to rebuild them and re-register the
	 * listeners.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		/* volume control start */
		
        Button btnOpenPopup = ( Button ) findViewById( R.id.button3 );
        btnOpenPopup.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup layout is inflated with no parent, so the PopupWindow's WRAP_CONTENT
                // size decides its dimensions.
                LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup, null);
                // The local is final so the dismiss handler below can capture it; the field copy
                // on the next line is what onPause uses.
                final PopupWindow popupWindow = new PopupWindow( popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
                HiLeft2.this.popupWindow = popupWindow;
						
				audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);	
					
				// VolBar0 maps directly onto the device's music-stream steps: if the maximum is 15
				// and the current level is 9, the bar gets max 15 and progress 9.
				int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					
			    final SeekBar volControl = (SeekBar)popupView.findViewById(R.id.VolBar0);
			    volControl.setMax(maxVolume);
			    volControl.setProgress(curVolume);

			    // Attached after setProgress, so showing the current level does not write the
			    // volume back to the stream.
			    volControl.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			    	
			      @Override
			      public void onStopTrackingTouch(SeekBar seekBar)
			      {
			      }
			      @Override
			      public void onStartTrackingTouch(SeekBar seekBar)
			      {
			      }
			      @Override
			      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			      {
					  // A flags value of 0 changes the stream level without showing the system
					  // volume panel.
					  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
					
			      }
			    });
				    
				// Each opening of the popup builds a new listener and stores it in the field,
				// replacing the one from the previous opening.
				barChange = new OnSeekBarChangeListener() {
	                @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// The value is saved only when the thumb is released, so dragging does not
						// write a preference on every step.
						SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
						prefs.edit()
						.putInt("seekBarValue", seekBar.getProgress())
						.commit();
					}
					 
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}
					 
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						int id = seekBar.getId();
					    switch (id) {
					        // Progress is divided by the bar's maximum of 100, so a position of 40
					        // gives the manager a volume of 0.4 and the full bar gives 1.0.
					        case R.id.VolBar1: snd.setVolume((float) progress / 100);
					        
					        
					        break;
					    }
					}
				};
				
				   // The maximum of 100 matches the divisor in the listener, which keeps the
				   // volume between 0.0 and 1.0.
				   SeekBar volbar1 = (SeekBar)popupView.findViewById(R.id.VolBar1);	
			       volbar1.setMax(100);
					 
				SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				
				// Without a saved value the bar shows 100, the same default used when the
				// manager's volume is set in onResume.
				int value = prefs.getInt("seekBarValue", 100);
				
				// The listener is attached after setProgress, so restoring the saved value does
				// not call snd.setVolume. onResume has already given the sound manager the stored level.
				volbar1.setProgress(value);
				
				volbar1.setOnSeekBarChangeListener(barChange);
			
				// Works like the VolBar1 listener, but saves to the second preferences file and
				// sets the hi-hat manager's volume.
				barChange2 = new OnSeekBarChangeListener() {
	                @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
						prefs2.edit()
						   .putInt("seekBarValue2", seekBar.getProgress())
						   .commit();
					}
					 
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}
					 
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					          int id = seekBar.getId();
					          switch (id) {
					            // A bar position of 100 gives a hi-hat volume of 1.0; a position
					            // of 25 gives 0.25.
					            case R.id.VolBar2: sndtwo.setVolume((float) progress / 100);
					            break;
					          }
					}
				};
				
				   SeekBar volbar2 = (SeekBar)popupView.findViewById(R.id.VolBar2);	
			       volbar2.setMax(100);
					 
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				
				int value2 = prefs2.getInt("seekBarValue2", 100);
				
				volbar2.setProgress(value2);
				volbar2.setOnSeekBarChangeListener(barChange2);
				
				// The speed listener saves to the fourth preferences file; it sets speed on snd
				// only, so the hi-hat pads keep their normal rate.
				barChange4 = new OnSeekBarChangeListener() {
	                @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
						prefs4.edit()
							  .putInt("seekBarValue4", seekBar.getProgress())
							  .commit();
					}
					 
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}
					 
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					          int id = seekBar.getId();
					          switch (id) {
					            // Dividing by 100 on a bar that reaches 200 gives a speed from 0.0
					            // to 2.0; a position of 150 gives 1.5.
					            case R.id.VolBar4: snd.setSpeed((float) progress / 100);
					            break;
					          }
					}
				};
				
				   SeekBar volbar4 = (SeekBar)popupView.findViewById(R.id.VolBar4);	
			       // The maximum of 200 puts the default of 100, a speed of 1.0, at the middle of
			       // the bar.
			       volbar4.setMax(200);
					 
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
					
				int value4 = prefs4.getInt("seekBarValue4", 100);
					
				volbar4.setProgress(value4);
				volbar4.setOnSeekBarChangeListener(barChange4);
			
                Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
      	
      	        	btnDismiss.setOnClickListener(new Button.OnClickListener(){
                @Override
                public void onClick(View v) {
                       // This dismisses the local popup created in this click.
                       popupWindow.dismiss();
                }});
      	
      	        	// The popup opens below the volume button, shifted 50 pixels right and 40
      	        	// pixels up from the button's bottom-left corner.
      	        	popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
            }});
		
		/* volume control end */
		
		final Button btnStandard = (Button) findViewById(R.id.button1);
        // Each navigation button starts its target screen with the same slide transition, clears
        // all three mixer preference files and finishes this activity.
        btnStandard.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), MainActivity.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2); /** start the new activity driving in**/
				
				SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				
				SharedPreferences.Editor editor = prefs.edit();
				SharedPreferences.Editor editor2 = prefs2.edit();
				SharedPreferences.Editor editor4 = prefs4.edit();
				
				// Clearing all three files means the next read of any mixer key falls back to the
				// default 100: full volume for both managers and a speed of 1.0.
				editor.clear();
				editor2.clear();
				editor4.clear();
				
				// commit writes synchronously, so the files are empty before finish runs.
				editor.commit();
				editor2.commit();
				editor4.commit();
				
			HiLeft2.this.finish();
			}
        });
		// Same sequence as the button above, but the target is HiHat2.
		final Button btnLeft = (Button) findViewById(R.id.button7);
        btnLeft.setOnClickListener(new OnClickListener()
        {  
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), HiHat2.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2); /** start the new activity driving in**/
				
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
				
			HiLeft2.this.finish();
			}
        });
		// Same sequence again, but the target is DrumLeft2.
		final Button btnHihat = (Button) findViewById(R.id.button4);
        btnHihat.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), DrumLeft2.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2); /** start the new activity driving in**/
				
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
				
			HiLeft2.this.finish();
			}
        });
		
		// The hardware volume keys then adjust the music stream, the same stream that VolBar0
		// sets.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// The managers are built with the application context rather than the activity; a new pair
		// is made on every resume after the previous pair was unloaded in onPause.
		snd = new SoundManager(getApplicationContext());
		sndtwo = new SoundManagertwo(getApplicationContext());
		// The stored mixer values apply to the new managers at once, not only when a bar next moves.
		snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
		sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
		snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
		
		// snd loads 15 samples and sndtwo loads 2; each field keeps the handle that play later
		// receives.
		snareID = snd.load(R.raw.snare_1m);
		bassID = snd.load(R.raw.bassmetal_1);
		tom1ID = snd.load(R.raw.tom_1m);
		tom2ID = snd.load(R.raw.tom_2m);
		tom3ID = snd.load(R.raw.tom_4m);
		sidestickID = snd.load(R.raw.sidestick_1);
		rimshotID = snd.load(R.raw.rimshot_1);
		rideID = snd.load(R.raw.cymbal_2j);
		crash2ID = snd.load(R.raw.cymbal_1j);
		crash1ID = snd.load(R.raw.crash_2);
		crash3ID = snd.load(R.raw.tom_3m);
		splashID = snd.load(R.raw.chinese_1);
		chokeID = snd.load(R.raw.choke_1j);
		bell1ID = snd.load(R.raw.bell_1j);
		cowbellID = snd.load(R.raw.cowbell_1);
		hiopenID = sndtwo.load(R.raw.hiopen_1r);
		hihatID = sndtwo.load(R.raw.hihat_1r);
		
		// Each pad reacts only to ACTION_DOWN, so one touch plays the sample once, and moving or
		// lifting the finger does not play it again.
		ImageView img01a = (ImageView) findViewById(R.id.imageView7);
		img01a.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true only for the down event consumes the start of the touch; every
				// later event of that touch returns false.
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(bassID);
					}
			return downState;
				
			}});
		
		// Four images, imageView7, imageView22, imageView1 and imageView2, all play the same bass
		// sample.
		ImageView img01b = (ImageView) findViewById(R.id.imageView22);
		img01b.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(bassID);
					}
			return downState;
				
			}});
		
		ImageView img01 = (ImageView) findViewById(R.id.imageView1);
		img01.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(bassID);
					}
			return downState;
				
			}});
		
		ImageView img02 = (ImageView) findViewById(R.id.imageView2);
		img02.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(bassID);
					}
			return downState;
				
			}});
		
		// The snare pad follows the same pattern as the bass pads.
		ImageView img03 = (ImageView) findViewById(R.id.imageView3);
		img03.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(snareID);
					}
			return downState;
				
			}});
		
		ImageView img04 = (ImageView) findViewById(R.id.imageView4);
		img04.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(tom1ID);
					}
			return downState;
				
			}});
		
		ImageView img05 = (ImageView) findViewById(R.id.imageView5);
		img05.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(tom2ID);
					}
			return downState;
				
			}});
		
		ImageView img06 = (ImageView) findViewById(R.id.imageView6);
		img06.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(tom3ID);
					}
			return downState;
				
			}});
		
		// The cymbal pads play through snd, so the speed bar affects them as well as the drums.
		ImageView img08 = (ImageView) findViewById(R.id.imageView10);
		img08.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(rideID);
					}
			return downState;
				
			}});
		
		ImageView img09 = (ImageView) findViewById(R.id.imageView8);
		img09.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(crash1ID);
					}
			return downState;
				
			}});
		
		ImageView img10 = (ImageView) findViewById(R.id.imageView14);
		img10.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(crash2ID);
					}
			return downState;
				
			}});
		
		ImageView img11 = (ImageView) findViewById(R.id.imageView11);
		img11.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(crash3ID);
					}
			return downState;
				
			}});
		
		ImageView img12 = (ImageView) findViewById(R.id.imageView9);
		img12.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(splashID);
				}
			return downState;
				
			}});
		
		ImageView img13 = (ImageView) findViewById(R.id.imageView13);
		// Both hi-hat pads play through sndtwo, the only manager VolBar2 controls.
		img13.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					sndtwo.play(hihatID);
					}
			return downState;
				
			}});
		
		ImageView img14 = (ImageView) findViewById(R.id.imageView12);
		img14.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					sndtwo.play(hiopenID);
					}
			return downState;
				
			}});
		
		ImageView img15 = (ImageView) findViewById(R.id.imageView17);
		img15.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(bell1ID);
					}
			return downState;
				
			}});
		
		ImageView img17 = (ImageView) findViewById(R.id.imageView20);
		img17.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(chokeID);
					}
			return downState;
				
			}});
		
		// imageView15 and the next image play the same rimshot sample.
		ImageView img18 = (ImageView) findViewById(R.id.imageView15);
		img18.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(rimshotID);
					}
			return downState;
				
			}});
		
		ImageView img19 = (ImageView) findViewById(R.id.imageView16);
		img19.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(rimshotID);
					}
			return downState;
				
			}});
		
		ImageView img20 = (ImageView) findViewById(R.id.imageView19);
		img20.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(sidestickID);
					}
			return downState;
				
			}});
		
		ImageView img21 = (ImageView) findViewById(R.id.imageView18);
		img21.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean downState = false;
				if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
					downState = true;
					
					snd.play(cowbellID);
					}
			return downState;
				
			}});
		
		// A fresh player exists before any loop is picked, so the first menu choice has an
		// instance to release.
		mp = new MediaPlayer();
		
/*Ends Image onTouch and all sound buttons*/	
	}
	
	/**
	 * Returns false, so any event passed to this handler is not consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	return false;
	}
	
	/**
	 * The menu's clicks go to this activity, so a selection reaches onMenuItemClick.
	 */
	public void showPopUp(View v) {
		 
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.my_popup, popup.getMenu());
		popup.show();
	}
		 
	/**
	 * Returns true for every item handled by a case and false for any other item, so unhandled
	 * items fall through to default handling.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		
		boolean eventConsumed = false;
		
		switch (item.getItemId()) {
		     	
		    case R.id.mp3_id:

		    	// Opens the system music player in a new task; this activity stays open, but the
		    	// mixer preferences are still cleared below.
		    	Intent intent = new Intent(android.provider.MediaStore.INTENT_ACTION_MUSIC_PLAYER);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		    	startActivity(intent);
		    	

            	// As with the navigation buttons, the three mixer files are emptied, so later
            	// reads return the default of 100.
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
		    	
		    	eventConsumed = true;
		    	break;
		    // Each loop case follows the same order: release the current player, create one for
		    // the chosen resource, set looping, start. Releasing first keeps only one player alive
		    // at a time.
		    case R.id.stopplay_id:
		         mp.release();
		         // Choosing this item starts the nosound resource looping in place of whatever
		         // loop was playing.
		         mp = MediaPlayer.create(this, R.raw.nosound);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    // loop1 to loop8 use the r-suffixed resources, loop13 to loop20 the m-suffixed ones,
		    // and loop25 to loop32 the bj-suffixed ones.
		    case R.id.loop1_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_1r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    case R.id.loop2_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_2r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    case R.id.loop3_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_3r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    case R.id.loop4_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_4r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    case R.id.loop5_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_5r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    case R.id.loop6_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_6r);
		         mp.setLooping(true);
		         mp.start();

				eventConsumed = true;
				break;
		    case R.id.loop7_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_7r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;
		    case R.id.loop8_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_8r);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    // Menu IDs and resource numbers differ here: loop13_id plays loop_1m, and each
		    // following ID moves one step further along the same set.
		    case R.id.loop13_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_1m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop14_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_2m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop15_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_3m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop16_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_4m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop17_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_5m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop18_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_6m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop19_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_7m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop20_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_8m);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    // loop25_id plays loop_1bj, and each following case continues in order up to
		    // loop32_id.
		    case R.id.loop25_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_1bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop26_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_2bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop27_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_3bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop28_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_4bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop29_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_5bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop30_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_6bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop31_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_7bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    case R.id.loop32_id:
		         mp.release();
		         mp = MediaPlayer.create(this, R.raw.loop_8bj);
		         mp.setLooping(true);
		         mp.start();
		    	
				eventConsumed = true;
				break;	
		    }
		    return eventConsumed;
		}
	
	/**
	 * Tears down what onResume built: the samples of both managers, the looping player and the
	 * mixer popup, so the next resume starts from fresh objects.
	 */
	@Override
	protected void onPause() {
		
		super.onPause();
		// Each manager is unloaded here and recreated in onResume, so every load is matched by one
		// unload before the handles are reused.
		snd.unloadAll();
		sndtwo.unloadAll();
		if(mp!=null){
			// The player is paused only while it is playing. It is released and the popup
			// dismissed either way.
			if(mp.isPlaying()){
				mp.pause();
			}
			mp.release();
			
			// The popup is dismissed here, so it does not stay on screen after the activity is
			// paused.
			if(popupWindow != null ) 
			{
			    popupWindow.dismiss();
			    // Setting the field to null keeps a later onPause from dismissing the same popup
			    // again.
			    popupWindow = null;
			    
			}
		}
			
	}
	
	 /**
	  * These listener fields are filled each time the mixer opens and hold the most recent
	  * listener for each bar.
	  */
	 SeekBar.OnSeekBarChangeListener barChange;	
	 SeekBar.OnSeekBarChangeListener barChange2;
	 SeekBar.OnSeekBarChangeListener barChange3;
	 SeekBar.OnSeekBarChangeListener barChange4;	
}
