/*
 * Full-screen drum pad screen: onResume wires each drum image to play a preloaded sample on
 * touch-down, a button that opens a mixer popup, three buttons that switch to another screen, and
 * a MediaPlayer for backing loops picked from a popup menu. Samples live in two managers: snd
 * holds the kit and sndtwo holds the two hi-hat sounds, so the mixer can set their volumes apart
 * and change the speed of snd alone. Mixer values are saved as ints in three SharedPreferences
 * files. onResume reapplies them, and each screen switch and the music-player menu item clear
 * them. onPause unloads both managers and releases the MediaPlayer, and onResume rebuilds all of
 * them on every resume.
 */
package com.drabetor.simpledrumsrock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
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

public class HiHat3 extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener {
	
	/**
	 * Sound handles returned by snd.load in onResume and passed back to snd.play. They are
	 * reassigned on every resume because the managers are rebuilt then.
	 */
	private int snareID;
	private int bassID;
	private int tom1ID;
	private int tom2ID;
	private int tom3ID;
	private int sidestickID;
	private int rimshotID;
	private int rideID;
	private int crash2ID;
	private int crash1ID;
	private int crash3ID;
	private int splashID;
	private int chokeID;
	private int bell1ID;
	private int bell2ID;
	/**
	 * hiopenID and hihatID come from sndtwo.load, so they belong with sndtwo.play, not snd.play.
	 */
	private int hiopenID;
	private int hihatID;
	
	/**
	 * Backing-loop player. onResume creates a fresh idle instance at its end, each menu pick
	 * releases it and replaces it, and onPause releases it.
	 */
	private MediaPlayer mp;
	
	/**
	 * Assigned when the mixer popup opens. The master bar's listener reads it, and that listener
	 * is only created after the assignment.
	 */
	AudioManager audioManager;	
	/**
	 * Last popup opened, kept so onPause can dismiss it.
	 */
	PopupWindow popupWindow;
		
	/**
	 * Listeners for the mixer bars, rebuilt each time the popup opens. barChange sets snd volume,
	 * barChange2 sets sndtwo volume and barChange4 sets snd speed.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // requestWindowFeature has to run before setContentView, or the platform throws. All other
	    // wiring is left to onResume.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                           WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.hihat_3);
    }
	
	@Override
	public void onRestart() {
		// Adds nothing beyond the superclass. After a restart, onResume still runs and rebuilds
		// the sound state.
		super.onRestart();
	}	
	
	@Override
	public void onResume() {
		// Runs on every return to the screen and rebuilds all state. It attaches the click
		// listeners, creates new sound managers set to the saved mixer values, loads every sample,
		// attaches touch listeners to the drum images and creates an idle MediaPlayer. It is the
		// counterpart of onPause, which unloads and releases what this method builds.
		super.onResume();
		
		final Button btnOpenPopup = (Button)findViewById(R.id.button3);
		// Each click builds a new popup with the mixer bars, loads the saved values into them and
		// shows it under the button.
		btnOpenPopup.setOnClickListener(new Button.OnClickListener(){
		
			@Override
		   public void onClick(View v) {
				LayoutInflater layoutInflater 
		        = (LayoutInflater)getBaseContext()
		        .getSystemService(LAYOUT_INFLATER_SERVICE);  
				// Inflated without a parent view, since the PopupWindow created next becomes its
				// container.
				View popupView = layoutInflater.inflate(R.layout.popup, null);  
				 // This local popupWindow shadows the field of the same name, which is handed it for
				 // onPause; the dismiss button and showAsDropDown below use this local one.
				 final PopupWindow popupWindow = new PopupWindow(
				   popupView, 
				   LayoutParams.WRAP_CONTENT,  
			            LayoutParams.WRAP_CONTENT);
				 HiHat3.this.popupWindow = popupWindow;
					
				//Volume bar 0 (Master)
				audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			    		
				// The master bar uses the device's own music-stream maximum as its range, so each
				// bar step is one stream volume step. For example, with a stream maximum of 15 the
				// bar runs from 0 to 15.
				final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				int curVolume =  audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			    
				SeekBar volControl = (SeekBar)popupView.findViewById(R.id.VolBar0);
	        	volControl.setMax(maxVolume);
	        	// Starts at the live system volume rather than a saved value, so this bar is not
	        	// persisted in preferences.
	        	volControl.setProgress(curVolume);
	        		        	        		        	        		        	
	        	volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		    		
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Applies every change, whether from the user or from setProgress,
						// straight to the system music volume. Flag 0 asks for no system volume
						// panel.
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
													
					}		        		
		    	});
	        	
	        	//Volume Bar 1 (drum set sounds)
			    	 barChange = new SeekBar.OnSeekBarChangeListener(){
			   			
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// The id check ties this listener to VolBar1. The cast to float binds
						// before the division, so progress 40 gives volume 0.4 rather than the
						// integer 0.
						switch (seekBar.getId()) {	    				
		    			case R.id.VolBar1:		    				
		    					snd.setVolume((float) progress / 100);
		    				break;
		    			}						
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Saves only when the finger lifts, so a drag writes one value instead of
						// one per step.
						SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
						// commit writes synchronously on the UI thread.
						prefs.edit().putInt("seekBarValue", seekBar.getProgress()).commit();
					}		    		
		    	};
			        					        	
				SeekBar volbar1 = (SeekBar)popupView.findViewById(R.id.VolBar1);
		        	// A range of 0 to 100 matches the division by 100 in barChange, so volumes run
		        	// from 0.0 to 1.0.
		        	volbar1.setMax(100);
		        		        	
		        	SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
		        	// With no saved value, as after a screen switch clears the file, the bar
		        	// starts at 100, which is full volume.
		        	int value = prefs.getInt("seekBarValue", 100);
		        	volbar1.setProgress(value);
		        	        			        	        	
		        	// The listener is attached after setProgress, so restoring the saved value
		        	// only moves the bar. onResume has already given snd that volume.
		        	volbar1.setOnSeekBarChangeListener(barChange);
		        	
		        	//Volume Bar 2 (hi-hat sounds)
			    	 barChange2 = new SeekBar.OnSeekBarChangeListener(){
			   			
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						switch (seekBar.getId()) {	    				
		    			case R.id.VolBar2:		    				
		    					// Same mapping as VolBar1 but applied to sndtwo, so only the two
		    					// hi-hat samples change. Progress 25 gives 0.25.
		    					sndtwo.setVolume((float) progress / 100);
		    				break;
		    			}						
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
						// Uses its own file and key, separate from VolBar1. The popup reads it
						// back below, and onResume reads it when it builds sndtwo.
						prefs2.edit().putInt("seekBarValue2", seekBar.getProgress()).commit();
					}		    		
		    	};
			        					        	
				SeekBar volbar2 = (SeekBar)popupView.findViewById(R.id.VolBar2);
		        	volbar2.setMax(100);
		        		        	
		        	SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
		        	int value2 = prefs2.getInt("seekBarValue2", 100);
		        	volbar2.setProgress(value2);
		        	        			        	        	
		        	volbar2.setOnSeekBarChangeListener(barChange2); 
		        	
		        	//Volume Bar 4 (drum set speed)
			    	 barChange4 = new SeekBar.OnSeekBarChangeListener(){
		    			
		 				@Override
		 				public void onProgressChanged(SeekBar seekBar, int progress,
		 						boolean fromUser) {
		 					switch (seekBar.getId()) {	    				
		     			case R.id.VolBar4:		    				
		     					// Speed is progress / 100 on snd only. The bar's 0 to 200 range
		     					// gives 0.0 to 2.0, so 150 plays at 1.5 and the default of 100
		     					// plays at 1.0. The hi-hat samples on sndtwo keep their speed.
		     					snd.setSpeed((float) progress / 100);
		     				break;
		     			}						
		 				}
		 				
		 				@Override
		 				public void onStartTrackingTouch(SeekBar seekBar) {}
		 				
		 				@Override
		 				public void onStopTrackingTouch(SeekBar seekBar) {
		 					SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
		 					// Saved to its own file and key, which onResume reads back into the
		 					// speed of snd.
		 					prefs4.edit().putInt("seekBarValue4", seekBar.getProgress()).commit();
		 				}		    		
		 	    	};
		 			        					        	
		 			SeekBar volbar4 = (SeekBar)popupView.findViewById(R.id.VolBar4);
		 	        	// A maximum of 200 rather than 100 lets speed reach double. The default of
		 	        	// 100 puts the thumb in the middle, at normal speed.
		 	        	volbar4.setMax(200);
		 	        			 	        		        	
		 	        	SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
		 	       	int value4 = prefs4.getInt("seekBarValue4", 100);
		 	       	volbar4.setProgress(value4);
		 	       	        			        	        	
		 	       volbar4.setOnSeekBarChangeListener(barChange4);
	        	
	        	Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
		      btnDismiss.setOnClickListener(new Button.OnClickListener(){
		
		    	 @Override
		       public void onClick(View v) {
		    		 // Dismisses the local popup captured by this listener, which is the one this
		    		 // click created.
		    		 popupWindow.dismiss();
		       }});
	
		       // Anchored on the settings button and shifted 50 pixels right and 40 pixels up from
		       // its lower-left corner.
		       popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
		   }});
		
		final Button btnStandard = (Button)findViewById(R.id.button1);
			// Switches to MainActivity. It starts that activity, sets the transition, wipes the
			// three mixer files so later reads get the default of 100, and then finishes this
			// screen.
			btnStandard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(v.getContext(), MainActivity.class);

				startActivityForResult(intent, 0);
				
				// Called right after starting the activity, so the platform uses these enter and
				// exit animations for this switch.
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				
				SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
				
			    SharedPreferences.Editor mEditor1 = prefs.edit();
			    SharedPreferences.Editor mEditor2 = prefs2.edit();
			    SharedPreferences.Editor mEditor4 = prefs4.edit();
			    
		       // clear marks every key in each file for removal. Nothing reaches the file until
		       // commit.
		       mEditor1.clear();
		       mEditor2.clear();
		       mEditor4.clear();
		       
		       // Each commit writes its file synchronously, before finish runs.
		       mEditor1.commit();
		       mEditor2.commit();
		       mEditor4.commit();
				
				// Removes this screen from the back stack, so pressing back from the new screen
				// does not return here.
				finish();
				
			}});
			
			final Button btnLeft = (Button)findViewById(R.id.button7);
			// Same sequence as the MainActivity button, but it opens HiLeft3.
			btnLeft.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(v.getContext(), HiLeft3.class);

					startActivityForResult(intent, 0);
					
					overridePendingTransition(R.animator.animation1, R.animator.animation2);
					
					SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
					SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
					SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
					
				    SharedPreferences.Editor mEditor1 = prefs.edit();
				    SharedPreferences.Editor mEditor2 = prefs2.edit();
				    SharedPreferences.Editor mEditor4 = prefs4.edit();
				    
			       mEditor1.clear();
			       mEditor2.clear();
			       mEditor4.clear();
			       
			       mEditor1.commit();
			       mEditor2.commit();
			       mEditor4.commit();
					
					finish();
					
				}});
						
			final Button btnHihat = (Button)findViewById(R.id.button4);
			// Same sequence again, opening DrumSet3.
			btnHihat.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(v.getContext(), DrumSet3.class);

					startActivityForResult(intent, 0);
					
					overridePendingTransition(R.animator.animation1, R.animator.animation2);
					
					SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
					SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
					SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
					
				    SharedPreferences.Editor mEditor1 = prefs.edit();
				    SharedPreferences.Editor mEditor2 = prefs2.edit();
				    SharedPreferences.Editor mEditor4 = prefs4.edit();
				    
			       mEditor1.clear();
			       mEditor2.clear();
			       mEditor4.clear();
			       
			       mEditor1.commit();
			       mEditor2.commit();
			       mEditor4.commit();
					
					finish();
					
				}});
				
		// set the music channel
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			
			// new sound manager
			snd = new SoundManager(getApplicationContext());
			// A new pair of managers is built on every resume because onPause unloads the samples
			// of the previous pair. Both use the application context.
			sndtwo = new SoundManagertwo(getApplicationContext());
			// The stored mixer values apply to the new managers at once, not only when a bar next moves.
			snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
			// Reads the same files and keys as the mixer bars, with the same default of 100. A
			// cleared file therefore gives volume 1.0.
			sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
			// The stored int maps as it does on VolBar4, so a saved 50 gives half speed and a
			// cleared file gives 1.0.
			snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
			
		// load the sounds into memory
			snareID = snd.load(R.raw.snare_1m);
			// Every kit sample goes to snd, so the VolBar1 volume and the VolBar4 speed both act
			// on them.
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
			
			// The two hi-hat samples go to sndtwo, which gives them the separate VolBar2 volume.
			hiopenID = sndtwo.load(R.raw.hiopen_1r);
			hihatID = sndtwo.load(R.raw.hihat_1r);
		

			
		// touches on the drum images
			ImageView img01a = (ImageView) findViewById(R.id.imageView7);
			// The touch handlers share one pattern. On ACTION_DOWN they play a sample and return
			// true, which consumes the down event so this view keeps receiving the gesture. Any
			// later action returns false and does nothing. A tap therefore sounds once, on
			// contact, not on release.
			img01a.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						
						snd.play(bassID);
						return true;
					}

					return false;
				}
			});
			
			// A second hit area that also plays the bass drum, without animation.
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
			
			// The images in imageView1, imageView2, imageView7 and imageView22 all play bassID.
			// Only imageView1 and imageView2 animate.
			final ImageView img01 = (ImageView) findViewById(R.id.imageView1);
			img01.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						
						// A new Animation is loaded on each tap. startAnimation replaces any
						// running one, so the motion restarts from the beginning on every hit.
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
						img01.startAnimation(animation);	
						
						snd.play(bassID);
						return true;
					}

					return false;
				}
			});	
			
		final ImageView img02 = (ImageView) findViewById(R.id.imageView2);
			img02.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
						img02.startAnimation(animation);
						
						snd.play(bassID);
						return true;
					}
			
					return false;
				}
			});

		final ImageView img03 = (ImageView) findViewById(R.id.imageView3);
			img03.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
						img03.startAnimation(animation);
						
						// The snare uses the same movedown animation as the toms and the closed
						// hi-hat.
						snd.play(snareID);
						return true;
					}
			
					return false;
				}
			});

		final ImageView img04 = (ImageView) findViewById(R.id.imageView4);
			img04.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
						img04.startAnimation(animation);
						
						// tom1ID, tom2ID and tom3ID each have their own image, and each uses the
						// movedown animation.
						snd.play(tom1ID);
						return true;
					}
			
					return false;
				}
			});
	
		final ImageView img05 = (ImageView) findViewById(R.id.imageView5);
			img05.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
						img05.startAnimation(animation);
						
						snd.play(tom2ID);
						return true;
					}
			
					return false;
				}
			});
				
		final ImageView img06 = (ImageView) findViewById(R.id.imageView6);
			img06.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
						img06.startAnimation(animation);
						
						snd.play(tom3ID);
						return true;
					}
			
					return false;
				}
			});

		// The ride and crash images use rotate animations. The variable numbers differ from the
		// view ids: img08 is imageView10 and img09 is imageView8.
		final ImageView img08 = (ImageView) findViewById(R.id.imageView10);
			img08.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_ride);
						img08.startAnimation(animation);
						
						snd.play(rideID);
						return true;
					}
			
					return false;
				}
			});			

		final ImageView img09 = (ImageView) findViewById(R.id.imageView8);
			img09.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
						img09.startAnimation(animation);
						
						// img09 plays crash1ID and img10 plays crash2ID, both with rotate_left.
						// img11 plays crash3ID with rotate_right.
						snd.play(crash1ID);
						return true;
					}
			
					return false;
				}
			});			

		final ImageView img10 = (ImageView) findViewById(R.id.imageView14);
			img10.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
						img10.startAnimation(animation);
						
						snd.play(crash2ID);
						return true;
					}
			
					return false;
				}
			});			
			
		final ImageView img11 = (ImageView) findViewById(R.id.imageView11);
			img11.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_right);
						img11.startAnimation(animation);
						
						snd.play(crash3ID);
						return true;
					}
			
					return false;
				}
			});

		final ImageView img12 = (ImageView) findViewById(R.id.imageView9);
			img12.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation);
						img12.startAnimation(animation);
						
						// The splash uses myanimation, and the bass images use myanimation2.
						snd.play(splashID);
						return true;
					}
			
					return false;
				}
			});	
			
		final ImageView img13 = (ImageView) findViewById(R.id.imageView13);
			img13.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
						img13.startAnimation(animation);
						
						// The closed hi-hat plays from sndtwo, the manager its ID came from.
						sndtwo.play(hihatID);
						return true;
					}
			
					return false;
				}
			});		
		
		final ImageView img14 = (ImageView) findViewById(R.id.imageView12);
			img14.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
										
						// The open hi-hat also plays from sndtwo, without animation.
						sndtwo.play(hiopenID);
						return true;
					}
			
					return false;
				}
			});
			
			// The bell, choke, rimshot and side-stick images below play without animation. Two
			// separate images, imageView15 and imageView16, both play rimshotID.
			final ImageView img15 = (ImageView) findViewById(R.id.imageView17);
				img15.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
															
							snd.play(bell1ID);
							return true;
						}
				
						return false;
					}
				});						

			final ImageView img16 = (ImageView) findViewById(R.id.imageView18);
				img16.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
															
							snd.play(bell2ID);
							return true;
						}
				
						return false;
					}
				});							
				
			final ImageView img17 = (ImageView) findViewById(R.id.imageView20);
				img17.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
															
							snd.play(chokeID);
							return true;
						}
				
						return false;
					}
				});								
									
			final ImageView img18 = (ImageView) findViewById(R.id.imageView15);
				img18.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
															
							snd.play(rimshotID);
							return true;
						}
				
						return false;
					}
				});	
				
			final ImageView img19 = (ImageView) findViewById(R.id.imageView16);
				img19.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
															
							snd.play(rimshotID);
							return true;
						}
				
						return false;
					}
				});					
				
			final ImageView img20 = (ImageView) findViewById(R.id.imageView19);
				img20.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
															
							snd.play(sidestickID);
							return true;
						}
				
						return false;
					}
				});									
				
		// create a mediaplayer object
			mp = new MediaPlayer();
																	
		}

			@Override
			public boolean onTouch(View v, MotionEvent event) {return false;}
	
		/**
		 * Recreated on every onResume. They hold the loaded samples and the volume and speed set
		 * from the mixer.
		 */
		SoundManager snd;
		SoundManagertwo sndtwo;
				
		public void showPopUp(View v) {
		    // Builds the loop menu from R.menu.my_popup on each call and shows it anchored to v.
		    // Item clicks go to onMenuItemClick on this activity.
		    PopupMenu popup = new PopupMenu(this, v);
		    popup.setOnMenuItemClickListener(this);
		    MenuInflater inflater = popup.getMenuInflater();
		    inflater.inflate(R.menu.my_popup, popup.getMenu());
		    popup.show();
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// b stays true for every handled id and becomes false only in the default case. The
			// return value tells the menu whether the click was consumed.
			boolean b = true;
		    switch (item.getItemId()) {
	    	case R.id.mp3_id:
	    		// Opens the music-player app as a new task. It then clears the three mixer files
	    		// as a screen switch does, but this screen stays open. When the user returns,
	    		// onResume sets the managers to the default of 100.
	    		Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
	    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		startActivity(intent);
	    		
	    		SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
    			SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
    			SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
    			
    		    SharedPreferences.Editor mEditor1 = prefs.edit();
    		    SharedPreferences.Editor mEditor2 = prefs2.edit();
    		    SharedPreferences.Editor mEditor4 = prefs4.edit();
    		    
    	       mEditor1.clear();
    	       mEditor2.clear();
    	       mEditor4.clear();
    	       
    	       mEditor1.commit();
    	       mEditor2.commit();
    	       mEditor4.commit();
    	       
	    		break;	    		
	        case R.id.stopplay_id:
	        	// The old player is released before it is replaced. Stop plays the nosound
	        	// resource on a loop in its place, so mp still holds a player for the next case or
	        	// for onPause to release.
	        	mp.release();
	        	mp = MediaPlayer.create(this, R.raw.nosound);
				mp.setLooping(true);
				mp.start();
	            break;	    		    		
	        case R.id.loop1_id:
	        	mp.release();
	        	// Each loop case has the same steps: release the current player, create one from
	        	// its own raw loop, set looping so it repeats until it is replaced or paused, and
	        	// start it.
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
	        	// The items loop13 to loop20 map in order to the resources loop_1m to loop_8m.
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
	        	// The items loop25 to loop32 map in order to the resources loop_1bj to loop_8bj.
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
	        	// Unknown ids return false, so the click is left for other handlers.
	        	b = false;
	        	break;
		    }
		    return b;
		}
				
	    // when the activity has paused the app stops and releases its media
		@Override
		protected void onPause() {
			super.onPause();
			// Drops every sample from both managers. onResume creates new managers and reloads the
			// samples.
			snd.unloadAll();
		    sndtwo.unloadAll();
			// mp is paused only if it is playing at this point, and released either way.
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.pause();
				}
				// A released player cannot be reused. onResume replaces it with a new instance.
				mp.release();
				
				// This check sits inside the mp != null branch, so the popup is dismissed only
				// when mp is non-null. Clearing the field afterwards means a second pause skips
				// it.
				if (popupWindow != null) {
				    popupWindow.dismiss();
				    popupWindow = null;
					}					
				}			
			}
		}
