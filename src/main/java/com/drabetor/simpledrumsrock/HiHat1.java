/*
 * Runs a full-screen drum pad: touching a pad image plays a preloaded sample, and some pads also
 * run an animation. Drum samples go through snd and the hihat and hiopen samples through sndtwo,
 * so each group has its own volume. onResume builds both managers, applies the volume and speed
 * stored in three private preference files, loads the samples and wires every listener; onPause
 * unloads the samples and releases the loop player, so the two must keep running as a pair. A
 * settings popup edits the media stream volume, the two group volumes and the drum speed, and
 * saves each bar when the finger lifts. A popup menu plays a looping backing track in one
 * MediaPlayer, and three buttons open another screen, clear the stored mixer values and finish
 * this one.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * The activity is its own menu-item listener, so choices from showPopUp arrive at onMenuItemClick;
 * each pad image gets a separate touch listener of its own.
 */
public class HiHat1 extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener  {
	/**
	 * Each of these holds a handle returned by snd.load or sndtwo.load in onResume, and the
	 * matching pad passes it back to play. The handles are refreshed on every resume because
	 * onPause unloads all samples.
	 */
	private int snareID;
	private int tom1ID;
	private int tom2ID;
	private int tom3ID;
	private int rimshotID;
	private int bassID;
	private int sidestickID;
	private int crash1ID;
	private int crash2ID;
	private int crash3ID;
	private int splashID;
	private int bell1ID;
	private int bell2ID;
	private int rideID;
	private int chokeID;
	private int hihatID;
	private int hiopenID;
	/**
	 * snd carries the drum samples plus the drum volume and speed; sndtwo carries only the hihat
	 * and hiopen samples and their own volume. Both are created anew in each onResume.
	 */
	SoundManager snd;
	SoundManagertwo sndtwo;
	/**
	 * Assigned when the popup opens; the stream volume bar's listener reads this field.
	 */
	AudioManager audioManager;
	/**
	 * barChange, barChange2 and barChange4 are replaced with new listeners each time the popup
	 * opens.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;
	/**
	 * This field is reset in onPause. It is handed the popup opened from onResume, which is built
	 * in a local of the same name.
	 */
	PopupWindow popupWindow;
	/**
	 * Backing-track player. onResume creates an empty one, each loop menu choice releases it and
	 * installs a new looping player, and onPause releases it.
	 */
	private  MediaPlayer mp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hihat_1);
	
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// popup opens
		Button btnOpenPopup = (Button)findViewById(R.id.button3);
		btnOpenPopup.setOnClickListener(new Button.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater 
			     = (LayoutInflater)getBaseContext()
			    .getSystemService(LAYOUT_INFLATER_SERVICE);  
				// With no parent view, the popup's size comes from the WRAP_CONTENT values passed
				// to PopupWindow below.
				View popupView = layoutInflater.inflate(R.layout.popup, null);  
				// This is a final local so the dismiss listener can capture it. The dismiss button
				// closes this local.
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
			                           LayoutParams.WRAP_CONTENT,  
			                           LayoutParams.WRAP_CONTENT);  
				// Stored so onPause can dismiss it. A second click overwrites the field with the
				// newer popup.
				HiHat1.this.popupWindow = popupWindow;
				   /* And use below code to manage Popup components. */
				   
				   // Volume control
				  audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
					 // Volume (Max, Current)
					 int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					 // The progress is set before the listener is attached, so opening the popup
					 // does not call setStreamVolume with the level the stream already has.
					 int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					 
					 // Volume (Seekbar)
					 SeekBar volControl = (SeekBar)popupView.findViewById(R.id.VolBar0);
					 // Set the maximum volume
					 volControl.setMax(maxVolume);
					 // Set current volume
					 volControl.setProgress(curVolume);
					 // Seekbar listener
					 volControl.setOnSeekBarChangeListener
					 (new SeekBar.OnSeekBarChangeListener() {
					  // The system keeps the stream level itself, so unlike the mixer bars below,
					  // nothing is written to preferences when a drag ends.
					  @Override
					  public void onStopTrackingTouch(SeekBar seekBar) {
					   // No need to define
					  }
					     
					  @Override
					  public void onStartTrackingTouch(SeekBar seekBar) {
					   // No need to define
					  }
					     
					  // progress is already a stream step because the bar max equals the stream max.
					  // Flag 0 sets the level without showing the system volume panel and without
					  // a feedback sound.
					  @Override
					  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					   // Set the specified volume
					   audioManager.setStreamVolume(
					     AudioManager.STREAM_MUSIC, 
					     progress, 
					     0);
					  }
					 });
				 
					 // Change drum sounds (bar1) volume
					 barChange=new SeekBar.OnSeekBarChangeListener() {
							// The value is saved only when the finger lifts, not on every step, so
							// one drag makes one synchronous commit. The popup reads the same file
							// when it opens.
							public void onStopTrackingTouch(SeekBar seekBar) {
								// Same file and key that the popup setup and onResume read back.
								// The navigation buttons and the music player menu item clear this
								// file.
								SharedPreferences preferences=getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);

								preferences.edit().putInt("seekBarValue", seekBar.getProgress()).commit();
							}

							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							public void onProgressChanged(android.widget.SeekBar seekBar,
									int progress, boolean fromUser) {

								// The switch on the bar id means this listener acts only for
								// VolBar1. Example: progress 75 of 100 gives snd.setVolume(0.75f),
								// and 100 gives 1.0f.
								switch (seekBar.getId()) {
								case R.id.VolBar1:
									snd.setVolume(progress/100.0f);
									break;
								}
							}
						};
						// 1st
						SeekBar volbar1=(SeekBar)popupView.findViewById(R.id.VolBar1);
						// The max is set before the progress, because setProgress clamps to the
						// current max.
						volbar1.setMax(100);
						SharedPreferences preferences=HiHat1.this.getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
						// Default 100 means full drum volume (1.0f) when nothing is stored, for
						// instance right after a navigation button cleared the file.
						int value=preferences.getInt("seekBarValue", 100);
						volbar1.setProgress(value);
						// Attached after setProgress, so restoring the saved value does not call
						// back into snd; onResume has already applied that value.
						volbar1.setOnSeekBarChangeListener(barChange);
			
					 // Change hihat sounds (bar2) volume
						 barChange2=new SeekBar.OnSeekBarChangeListener() {
								public void onStopTrackingTouch(SeekBar seekBar) {
									// A separate file and key from bar1 keep the hihat level apart
									// from the drum level.
									SharedPreferences preferences2=getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);

									preferences2.edit().putInt("seekBarValue2", seekBar.getProgress()).commit();
								}

								public void onStartTrackingTouch(SeekBar seekBar) {

								}

								public void onProgressChanged(android.widget.SeekBar seekBar,
										int progress, boolean fromUser) {

									switch (seekBar.getId()) {
									case R.id.VolBar2:
										// Same scale as bar1, but it reaches only sndtwo. Example:
										// progress 40 gives setVolume(0.4f) for the hihat and
										// hiopen samples, while the drums stay as they are.
										sndtwo.setVolume(progress/100.0f);
										break;
									}
								}
							};
							// 2nd
							SeekBar volbar2=(SeekBar)popupView.findViewById(R.id.VolBar2);
							volbar2.setMax(100);
							SharedPreferences preferences2=HiHat1.this.getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
							int value2=preferences2.getInt("seekBarValue2", 100);
							volbar2.setProgress(value2);
							volbar2.setOnSeekBarChangeListener(barChange2);
					 
				// Change drums speed (bar4) 
						 barChange4=new SeekBar.OnSeekBarChangeListener() {
							public void onStopTrackingTouch(SeekBar seekBar) {
								// Speed is stored in its own file, the one onResume reads to call
								// snd.setSpeed.
								SharedPreferences preferences4=getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);

								preferences4.edit().putInt("seekBarValue4", seekBar.getProgress()).commit();
							}

							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							public void onProgressChanged(android.widget.SeekBar seekBar,
									int progress, boolean fromUser) {

								switch (seekBar.getId()) {
								case R.id.VolBar4:
									// Same divide-by-100 scale, but this bar goes up to 200.
									// Example: progress 50 gives 0.5f, 100 gives 1.0f and 200
									// gives 2.0f.
									snd.setSpeed(progress/100.0f);
									break;
								}
							}
						 };
						// 4th
						 SeekBar volbar4=(SeekBar)popupView.findViewById(R.id.VolBar4);
						 // This must come before setProgress. With the default max of 100, a
						 // stored 150 would be clamped to 100.
						 volbar4.setMax(200);
						 SharedPreferences preferences4=HiHat1.this.getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
						 // Default 100 maps to speed 1.0f, the same default that onResume applies.
						 int value4=preferences4.getInt("seekBarValue4", 100);
						 volbar4.setProgress(value4);
						 volbar4.setOnSeekBarChangeListener(barChange4); 
				
						 // Dismiss popup
						 Button btnDismiss =
							    (Button)popupView.findViewById(R.id.dismiss);
							  // The listener closes the popup it captured, so each popup's own
							  // button closes that popup even after the field points to a newer
							  // one.
							  btnDismiss.setOnClickListener(new Button.OnClickListener(){
							 
							   @Override
							   public void onClick(View v) {
							    popupWindow.dismiss();
							   }});

						 // Anchors the popup below the settings button, moved 50 px right and 40
						 // px up from that position.
						 popupWindow.showAsDropDown(btnOpenPopup, 50, -40); 
			}});
		// Different Drumsets		 						
		Button btnStandard=(Button)findViewById(R.id.button1);
		btnStandard.setOnClickListener(new Button.OnClickListener() {
		
		 public void onClick(View v) {
      			   Intent intent = new Intent(v.getContext(), MainActivity.class);
                   startActivityForResult(intent, 0);
                   // overridePendingTransition has to follow startActivity for it to apply to that
                   // transition.
                   overridePendingTransition(R.animator.animation1, R.animator.animation2);
		// Clear preferneces data
		SharedPreferences preferences=getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
     	SharedPreferences preferences2=getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
         SharedPreferences preferences4=getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
     	
         SharedPreferences.Editor pref = preferences.edit();
         SharedPreferences.Editor pref2 = preferences2.edit();
         SharedPreferences.Editor pref4 = preferences4.edit();
         
         // clear() only marks the editors. Nothing is removed until the commits below write each
         // file synchronously, which happens before finish() runs.
         pref.clear();
         pref2.clear();
         pref4.clear();
         
         pref.commit();
         pref2.commit();
         pref4.commit();
         
         finish();
		 }}); 
		
        // Same steps as button1, but opening HiLeft1.
        Button btnLeft=(Button)findViewById(R.id.button7);
        btnLeft.setOnClickListener(new Button.OnClickListener() {
    		
   		 public void onClick(View v) {
         			   Intent intent = new Intent(v.getContext(), HiLeft1.class);
                      startActivityForResult(intent, 0);
                      overridePendingTransition(R.animator.animation1, R.animator.animation2);	
                      
                      // Clear preferneces data
              		SharedPreferences preferences=getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                 	SharedPreferences preferences2=getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                     SharedPreferences preferences4=getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                 	
                     SharedPreferences.Editor pref = preferences.edit();
                     SharedPreferences.Editor pref2 = preferences2.edit();
                     SharedPreferences.Editor pref4 = preferences4.edit();
                     
                     pref.clear();
                     pref2.clear();
                     pref4.clear();
                     
                     pref.commit();
                     pref2.commit();
                     pref4.commit();
                     
                      finish();
   		 }}); 
        
        // Same steps again, opening DrumSet1.
        Button btnHihat=(Button)findViewById(R.id.button4);
        btnHihat.setOnClickListener(new Button.OnClickListener() {
       		
      		 public void onClick(View v) {
            			   Intent intent = new Intent(v.getContext(), DrumSet1.class);
                         startActivityForResult(intent, 0);
                         overridePendingTransition(R.animator.animation1, R.animator.animation2); 
                       // Clear preferneces data
                 		SharedPreferences preferences=getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                    	SharedPreferences preferences2=getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                        SharedPreferences preferences4=getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                    	
                        SharedPreferences.Editor pref = preferences.edit();
                        SharedPreferences.Editor pref2 = preferences2.edit();
                        SharedPreferences.Editor pref4 = preferences4.edit();
                        
                        pref.clear();
                        pref2.clear();
                        pref4.clear();
                        
                        pref.commit();
                        pref2.commit();
                        pref4.commit();
                        
                         finish();
      		 }}); 
        
		        // Set the hardware volume controls to control our music volume
				setVolumeControlStream(AudioManager.STREAM_MUSIC);
//		        Load our sound into memory
				snd = new SoundManager(getApplicationContext());
				// Both managers are built from the application context. The previous pair's
				// samples were unloaded in onPause.
				sndtwo = new SoundManagertwo(getApplicationContext());
				// The stored mixer values apply to the new managers at once, not only when a bar next moves.
				snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
				sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
				// Example: a stored seekBarValue4 of 150 gives setSpeed(1.5f), and an empty file
				// gives 100, so 1.0f.
				snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
				// Volume and speed are applied before any sample loads. Every drum sample goes
				// into snd, so bar1 and bar4 change them all.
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
				// Only these two samples go into sndtwo, so bar2 changes just their level.
				hiopenID = sndtwo.load(R.raw.hiopen_1r);
				hihatID = sndtwo.load(R.raw.hihat_1r);
//		        Play the sound
				ImageView img01a = (ImageView)findViewById(R.id.imageView7);
		        // Every pad listener works the same way. On ACTION_DOWN it may start an animation,
		        // plays its sample and returns true, so the rest of the gesture comes back to this
		        // listener. Every other action returns false, so a sample sounds once per touch,
		        // not again on drag or release.
		        img01a.setOnTouchListener(new Button.OnTouchListener() { 
		        	
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        	
		        			snd.play(bassID);
		        			
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        // imageView7, imageView22, imageView1 and imageView2 all play bassID; only the
		        // last two animate.
		        ImageView img01b = (ImageView)findViewById(R.id.imageView22);
		        img01b.setOnTouchListener(new Button.OnTouchListener() { 
		        	
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(bassID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
	
		        // The animating pads load the animation again on every touch and start it on their
		        // own view before playing, which restarts any animation still running.
		        ImageView img01 = (ImageView)findViewById(R.id.imageView1);
		        img01.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
		        			img01.startAnimation(animation);
		        			snd.play(bassID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img02 = (ImageView)findViewById(R.id.imageView2);
		        img02.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
		        			img02.startAnimation(animation);		        			
		        			snd.play(bassID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img03 = (ImageView)findViewById(R.id.imageView3);
		        img03.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
		        			img03.startAnimation(animation);
		        			snd.play(snareID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img04 = (ImageView)findViewById(R.id.imageView4);
		        img04.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
		        			img04.startAnimation(animation);
		        			snd.play(tom1ID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img05 = (ImageView)findViewById(R.id.imageView5);
		        img05.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_right);
		        			img05.startAnimation(animation);
		        			snd.play(tom2ID);	
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img06 = (ImageView)findViewById(R.id.imageView6);
		        img06.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
		        			img06.startAnimation(animation);
		        			snd.play(tom3ID);
		        				        					        			
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        // The local number and the view id differ from here on; for example, img08 is
		        // imageView10.
		        ImageView img08 = (ImageView)findViewById(R.id.imageView10);
		        img08.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){ 
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_ride);
		        			img08.startAnimation(animation);
		        			snd.play(rideID);
		        			return true;
		        		
		        	}
					return false;
		        	}
		        	});
		        ImageView img09 = (ImageView)findViewById(R.id.imageView8);
		        img09.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
		        			img09.startAnimation(animation);
		        			snd.play(crash1ID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img10 = (ImageView)findViewById(R.id.imageView14);
		        img10.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
		        			img10.startAnimation(animation);
		        			snd.play(crash2ID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img11 = (ImageView)findViewById(R.id.imageView11);
		        img11.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_right);
		        			img11.startAnimation(animation);
		        			snd.play(crash3ID);
		        		
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img12 = (ImageView)findViewById(R.id.imageView9);
		        img12.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation);
		        			img12.startAnimation(animation);
		        			snd.play(splashID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img13 = (ImageView)findViewById(R.id.imageView13);
		        img13.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
		        			img13.startAnimation(animation);
		        			// The hihat pads play through sndtwo, so bar2 sets their level, not
		        			// bar1.
		        			sndtwo.play(hihatID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img14 = (ImageView)findViewById(R.id.imageView12);
		        img14.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			// The hiopen pad plays with no animation.
		        			sndtwo.play(hiopenID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img15 = (ImageView)findViewById(R.id.imageView17);
		        img15.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(bell1ID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img16 = (ImageView)findViewById(R.id.imageView18);
		        img16.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(bell2ID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img17 = (ImageView)findViewById(R.id.imageView20);
		        img17.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(chokeID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        // imageView15 and imageView16 both play rimshotID.
		        ImageView img18 = (ImageView)findViewById(R.id.imageView15);
		        img18.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(rimshotID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img19 = (ImageView)findViewById(R.id.imageView16);
		        img19.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(rimshotID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        ImageView img20 = (ImageView)findViewById(R.id.imageView19);
		        img20.setOnTouchListener(new Button.OnTouchListener() { 
		        	@Override
		        	public boolean onTouch(View v, MotionEvent event) {
		        		if(event.getAction() == MotionEvent.ACTION_DOWN){
		        			snd.play(sidestickID);
		        			return true;
		        	}
					return false;
		        	}
		        	});
		        // An empty player gives the first loop choice and onPause an instance to release.
		        // It gets no data source and is not started.
		        mp = new MediaPlayer();    
		      }

		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		      return false;
		    }

		
		    /**
		     * Builds a PopupMenu anchored at v from R.menu.my_popup, with this activity as the
		     * click listener, so the chosen item reaches onMenuItemClick.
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
		  	 boolean eventConsumed = false;
		  	 switch (item.getItemId()) {
		  	 
		  	  case R.id.mp3_id:{
		  	   // Opens a music player app by action string in a new task. This screen is not
		  	   // finished; when it resumes, onResume reads the three cleared files and applies
		  	   // their defaults.
		  	   Intent mp3Intent = new Intent("android.intent.action.MUSIC_PLAYER");
		  	   mp3Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  	   startActivity(mp3Intent);
		  	// Clear preferneces data
		  		SharedPreferences preferences=getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
		      	SharedPreferences preferences2=getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
		          SharedPreferences preferences4=getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
		      	
		          SharedPreferences.Editor pref = preferences.edit();
		          SharedPreferences.Editor pref2 = preferences2.edit();
		          SharedPreferences.Editor pref4 = preferences4.edit();
		          
		          pref.clear();
		          pref2.clear();
		          pref4.clear();
		          
		          pref.commit();
		          pref2.commit();
		          pref4.commit();
		  	   // Clearing here uses the same three files and commits as the navigation buttons.
		  	   eventConsumed = true;
		  	   break;}
		  	 
		  	 case R.id.stopplay_id:
		  		 // Swaps the current loop for the nosound resource, looped like the others, which
		  		 // leaves a live player in mp for the next case or onPause to release.
		  		 mp.release();
		  		 mp = MediaPlayer.create(this, R.raw.nosound);
		  		 mp.setLooping(true);
		  		 mp.start();
		  	  eventConsumed = true;
		  	  break;
		  	
		  	 case R.id.loop1_id:
		  		 mp.release();
		  		 // The release comes first so the previous loop stops and its resources are freed
		  		 // before mp points to the new player.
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
		  		mp = MediaPlayer.create(this,  R.raw.loop_8r);
		  		mp.setLooping(true);
		  		mp.start();
		  	  eventConsumed = true;
		  	  break;
		  	 
		  	 // The loops with m and bj suffixes below follow the same four steps; only the
		  	 // resource changes.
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
		  	 // Tells the menu whether the choice was handled.
		  	 return eventConsumed;
		  	 }
		    
		    @Override
		    
		    protected void onPause() {
		    	super.onPause();
		    	// Because of this unload, onResume has to build new managers and load every sample
		    	// again.
		    	snd.unloadAll();
		    	sndtwo.unloadAll();
		    	// Only a playing loop is paused here. The player is released and the popup field
		    	// reset either way.
		    	if (mp != null)
		    	{
		    	// Pausing first stops a playing loop before release frees the player.
		    	if (mp.isPlaying()) mp.pause();
		    	mp.release();
		    	// Dismissing keeps the popup from outliving this window, and clearing the field
		    	// stops a later pause from dismissing it again.
		    	if(popupWindow != null)
		        {
		            popupWindow.dismiss();
		            popupWindow = null;
		        }
		    	}
		    }
		    	
}
