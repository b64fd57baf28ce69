/*
 * Runs one full-screen drum-kit screen: touching an image plays a sample through one of two sound
 * managers, a popup mixer sets the device music volume, the kit volume, the hi-hat volume and the
 * kit speed, and a popup menu starts or replaces a looping backing track. onResume builds all of
 * this each time the screen comes forward: it creates both managers, loads the samples, installs
 * the listeners and creates a fresh MediaPlayer. onPause unloads the samples and releases the
 * player, so the two methods must stay paired. Mixer positions are saved to three private
 * preference files when a drag ends and read back with a default of 100 on every resume and
 * whenever the mixer opens. The three navigation buttons and the music-player menu item clear
 * those files.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * Each image gets its own anonymous touch listener in onResume, and showPopUp registers this
 * activity as the menu-item listener.
 */
public class HiLeft3 extends Activity
 implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener {
	
	/**
	 * Sample IDs returned by the load calls in onResume and passed to play by the touch listeners.
	 * They are reassigned on every resume because onPause unloads all samples. hiopenID and
	 * hihatID come from sndtwo and the rest from snd, so an ID must only be played on the manager
	 * that loaded it.
	 */
	private int bassID, snareID, tom1ID, tom2ID, tom3ID, sidestickID, rimshotID, 
		    splashID,crash1ID,crash2ID,crash3ID,rideID,bell1ID,bell2ID,chokeID,hiopenID,hihatID;
	/**
	 * Assigned when the mixer popup opens and used by the VolBar0 listener to set the music stream
	 * level.
	 */
	AudioManager audioManager;
	/**
	 * barChange, barChange2 and barChange4 are rebuilt each time the mixer popup opens and
	 * attached to VolBar1, VolBar2 and VolBar4.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;
	/**
	 * Recreated in every onResume. snd carries the kit samples and takes the VolBar1 volume and
	 * VolBar4 speed, while sndtwo carries the hi-hat samples and takes the VolBar2 volume.
	 */
	SoundManager snd;
	SoundManagertwo sndtwo;
	/**
	 * Holds the most recently opened mixer popup so that onPause can dismiss it.
	 */
	PopupWindow popupWindow;
	/**
	 * The backing-loop player, replaced in every onResume. Each menu case releases it before
	 * creating the next one, so only one loop plays at a time.
	 */
	private MediaPlayer mp;
	
	
	/**
	 * Only prepares the window. The title feature is requested before setContentView, because
	 * requesting it after content is added throws. Sounds and listeners are set up in onResume
	 * instead, so they are rebuilt after each pause.
	 */
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.hihatleft_3);	
		
	}
	
	/**
	 * Only defers to the superclass. onResume, which follows a restart, reloads everything that
	 * onPause freed.
	 */
	public void onRestart()
	{
		super.onRestart();
		
	}
	
	/**
	 * Wires the mixer button, the three navigation buttons, both sound managers with their
	 * samples, every drum image and a fresh loop player. Because onPause unloads samples and
	 * releases the player, all of this must run here on every resume rather than once in onCreate.
	 */
	public void onResume()
	{
		super.onResume();
		
		// create a button that inflates the pop up menu in Android
				final Button btnOpenPopup = (Button)findViewById(R.id.button3);
				// Every click inflates and shows a new popup. Its bars are filled from the current
				// device volume and the saved preference values, so the popup always opens showing
				// the current settings.
				btnOpenPopup.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {				
						// We need to get the instance of the LayoutInflater
						LayoutInflater layoutInflater 
						  = (LayoutInflater)getBaseContext()
						  .getSystemService(LAYOUT_INFLATER_SERVICE);
						View popupView 
						   = layoutInflater.inflate(R.layout.popup, null);
						final PopupWindow popupWindow 
						   = new PopupWindow(popupView, 
						                  LayoutParams.WRAP_CONTENT,  
			                      LayoutParams.WRAP_CONTENT);
						// The local final copy is what the dismiss button closes, and the field
						// copy is what onPause closes.
						HiLeft3.this.popupWindow = popupWindow;
		
						
						//Volumecontrol
						
						audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
							
					    //Media-Volume
						final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
						// The bar shares its range with the stream itself. For example, if the
						// device reports a maximum of 15, the bar runs from 0 to 15 and a current
						// level of 7 places the thumb at 7.
						int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						
							//Seekbar Einstellungen					
							final SeekBar volControl = (SeekBar)popupView.findViewById(R.id.VolBar0);
							volControl.setMax(maxVolume);
							volControl.setProgress(curVolume);
							
							volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {								
								@Override
								public void onStopTrackingTouch(SeekBar seekBar) {				
								}								
								@Override
								public void onStartTrackingTouch(SeekBar seekBar) {	
								}								
								@Override
								public void onProgressChanged(SeekBar seekBar,
										int progress, boolean fromUser) {
									// The progress value is passed straight through as the stream
									// index. Flags 0 means the system volume panel is not shown
									// while dragging.
									audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
								}
							});	
					//Seekbar Listenererstellung 1
												
							barChange = new SeekBar.OnSeekBarChangeListener() {
							
								// Override onStopTrackingTouch() here
							    public void onStopTrackingTouch(SeekBar seekBar) {
									
								    // Get a SharedPreferences object
								    Context context = getBaseContext();
				
								    // Saving only when a drag ends writes one final value instead
								    // of one per step. commit writes synchronously, so the value
								    // is stored before the next onResume reads it.
								    final SharedPreferences prefs = context.getSharedPreferences(
								        "mySharedPrefsFilename", 
								        Context.MODE_PRIVATE
								    );			    	

								    // The value from the SeekBar
								    int seekBarValue = seekBar.getProgress();
					
								    // Commit the key/value pair to your SharedPreferences
								    prefs.edit().putInt(
								        "seekBarValue", 
								        seekBarValue
								    ).commit();
								
								}
							
								// Implement onStartTrackingTouch() here
							    public void onStartTrackingTouch(SeekBar seekBar) { }
							
							    // Only VolBar1 changes anything here. If this listener were
							    // attached to any other bar, it would do nothing.
							    @Override
							    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {	        
							    	switch (seekBar.getId()) {							            			            
        				            case(R.id.VolBar1):						            
						            	// Converts the 0–100 bar into the 0.0–1.0 range passed to
						            	// setVolume. For example, progress 40 gives 0.4.
						            	snd.setVolume(progress / 100.0f);			
						               	break;
						            default:
						                break;
							    	}		
							    }
							};

							
							// setProgress runs before the listener is attached, so restoring the
							// saved value does not call onProgressChanged. The manager already
							// received this level in onResume.
							SeekBar volbar1 = (SeekBar)popupView.findViewById(R.id.VolBar1);
							volbar1.setMax(100);
							Context context = getBaseContext();
							final SharedPreferences prefs = context.getSharedPreferences(
							        "mySharedPrefsFilename", 
							        Context.MODE_PRIVATE);				
							// The value falls back to 100, which is full volume (1.0), when the
							// key is absent. That happens on first use and after any of the
							// clearing paths below.
							int seekBarValue = prefs.getInt("seekBarValue", 100);
							volbar1.setProgress(seekBarValue);
							volbar1.setOnSeekBarChangeListener(barChange); 
							
							
					//Seekbar Listenererstellung 2
							
							barChange2 = new SeekBar.OnSeekBarChangeListener() {
								
								// Override onStopTrackingTouch() here
								public void onStopTrackingTouch(SeekBar seekBar) {
								
								// Get a SharedPreferences object
								Context context = getBaseContext();

								// Same save-on-release pattern as the first bar, but in a separate
								// file and key, so the three bars never overwrite each other.
								final SharedPreferences prefs2 = context.getSharedPreferences(
										"mySharedPrefsFilename2", 
										Context.MODE_PRIVATE
										);			    	

								// The value from the SeekBar
								int seekBarValue2 = seekBar.getProgress();

								// Commit the key/value pair to your SharedPreferences
								prefs2.edit().putInt(
										"seekBarValue2", 
										seekBarValue2
										).commit();

								}

								// Implement onStartTrackingTouch() here
								public void onStartTrackingTouch(SeekBar seekBar) { }

								@Override
								public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {	        
									switch (seekBar.getId()) {							            			            
									case(R.id.VolBar2):						            
										// Only the hi-hat samples loaded into sndtwo follow this
										// bar. For example, progress 25 sets their volume to 0.25
										// and leaves the kit unchanged.
										sndtwo.setVolume(progress / 100.0f);			
										break;
									default:
										break;
									}		
								}
							};

							
							SeekBar volbar2 = (SeekBar)popupView.findViewById(R.id.VolBar2);
							volbar2.setMax(100);
							Context context2 = getBaseContext();
							final SharedPreferences prefs2 = context2.getSharedPreferences(
									"mySharedPrefsFilename2", 					      
									Context.MODE_PRIVATE);				
							// Like VolBar1, this defaults to 100 (volume 1.0) when nothing is
							// stored.
							int seekBarValue2 = prefs2.getInt("seekBarValue2", 100);
							volbar2.setProgress(seekBarValue2);
							volbar2.setOnSeekBarChangeListener(barChange2); 
									
					//Seekbar Listenererstellung 4
									
									barChange4 = new SeekBar.OnSeekBarChangeListener() {
												
									// Override onStopTrackingTouch() here
									public void onStopTrackingTouch(SeekBar seekBar) {
													
									// Get a SharedPreferences object
									Context context4 = getBaseContext();
									
									// Saves the speed bar to a fourth file name, which is also one
									// of the three files the navigation paths clear.
									final SharedPreferences prefs4 = context4.getSharedPreferences(
											"mySharedPrefsFilename4", 
											Context.MODE_PRIVATE
											);			    	
									
									// The value from the SeekBar
									int seekBarValue4 = seekBar.getProgress();
									
									// Commit the key/value pair to your SharedPreferences
									prefs4.edit().putInt(
											"seekBarValue4", 
											seekBarValue4
											).commit();
											
									}
										
									// Implement onStartTrackingTouch() here
									public void onStartTrackingTouch(SeekBar seekBar) { }
											
									@Override
									public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {	        
								    	switch (seekBar.getId()) {							            			            
								    				case(R.id.VolBar4):						            
								    					// The bar runs from 0 to 200, so speed ranges from
								    					// 0.0 to 2.0. For example, 150 gives 1.5 and the
								    					// default of 100 gives 1.0.
								    					snd.setSpeed(progress / 100.0f);			
								    				break;
								    				default:
								    				break;
								    		    }		
								    }
									};
													
								SeekBar volbar4 = (SeekBar)popupView.findViewById(R.id.VolBar4);
								// This bar alone has a maximum of 200, so its default of 100 sits
								// at the midpoint, unlike the two volume bars where 100 is the
								// top.
								volbar4.setMax(200);
								Context context4 = getBaseContext();
								final SharedPreferences prefs4 = context4.getSharedPreferences(
											"mySharedPrefsFilename4", 
											Context.MODE_PRIVATE);				
								int seekBarValue4 = prefs4.getInt("seekBarValue4", 100);
								volbar4.setProgress(seekBarValue4);
								volbar4.setOnSeekBarChangeListener(barChange4); 
						
						// dismiss the popup window when Dismiss Popup Button is clicked
						Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
						// The local popupWindow captured here is the one this click created, not
						// whatever the field holds later.
						btnDismiss.setOnClickListener(new Button.OnClickListener(){
							@Override
							public void onClick(View v) {
								popupWindow.dismiss();	
								}
							});	
							
						// The PopupWindow is displayed under the Button, + offsets
						popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
					}
				});
		

		// Each of the three navigation buttons follows the same order: start the next screen, set
		// the transition animation, clear the three mixer files, then finish this activity. A
		// later visit to this screen therefore starts from the defaults of 100.
		Button btnStandard = (Button)findViewById(R.id.button1);
		btnStandard.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {	
				
				Intent intent = new Intent(v.getContext(),MainActivity.class);
				// Request code 0 is passed, but this activity finishes right after, so no result
				// is handled here.
				startActivityForResult(intent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				
				//Gespeicherte Reglerwerte löschen
				SharedPreferences prefs = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename", 
				        Context.MODE_PRIVATE);
				// The three files cleared here are the same names the mixer bars write and
				// onResume reads.
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename2", 
				        Context.MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename4", 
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
				
				// Finishing takes this screen off the back stack. The onPause that follows unloads
				// its samples and releases its loop.
				finish();
								
			}
		});	
		

		// Same clear-and-finish sequence as button1, but it opens HiHat3.
		Button btnLeft = (Button)findViewById(R.id.button7);
		btnLeft.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {	
				
				Intent HihatL = new Intent(v.getContext(),HiHat3.class);
				startActivityForResult(HihatL, 0);				
				overridePendingTransition(R.animator.animation1, R.animator.animation2);		
				
				//Gespeicherte Reglerwerte löschen
				SharedPreferences prefs = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename", 
				        Context.MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename2", 
				        Context.MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename4", 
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
		
		// Same clear-and-finish sequence as button1, but it opens DrumLeft3.
		Button btnHihat = (Button)findViewById(R.id.button4);
		btnHihat.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {	
				
				Intent HihatL = new Intent(v.getContext(),DrumLeft3.class);
				startActivityForResult(HihatL, 0);				
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				
				//Gespeicherte Reglerwerte löschen
				SharedPreferences prefs = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename", 
				        Context.MODE_PRIVATE);
				SharedPreferences prefs2 = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename2", 
				        Context.MODE_PRIVATE);
				SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
				        "mySharedPrefsFilename4", 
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
			
		//Volumekontrolle auf Media stellen
		setVolumeControlStream(AudioManager.STREAM_MUSIC);	
		
		//Sounds laden und vorbereiten		
		
		snd = new SoundManager(getApplicationContext());
		// Both managers are rebuilt here on every resume to replace the ones onPause unloaded.
		// Their saved mixer levels are applied next, before any sample is loaded.
		sndtwo = new SoundManagertwo(getApplicationContext());
		// The stored mixer values apply to the new managers at once, not only when a bar next moves.
		snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
		sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
		// A stored speed of 100 gives a playback rate of 1.0, and the maximum of 200 gives 2.0.
		snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
		// Everything except the two hi-hat samples goes into snd, so the VolBar1 volume and the
		// VolBar4 speed apply to all of them together.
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
	    // The hi-hat samples go into sndtwo so that VolBar2 can set their level apart from the
	    // rest of the kit. The VolBar4 speed is set only on snd, so it does not reach these two.
	    hiopenID = sndtwo.load(R.raw.hiopen_1r);
	    hihatID = sndtwo.load(R.raw.hihat_1r);
	    
	    //Laden der Bilder mit "OnTouchListeners"
	    
		ImageView img01a = (ImageView)findViewById(R.id.imageView7);
		// Each image listener follows this pattern. It plays its sample only for ACTION_DOWN and
		// returns true so that the view keeps receiving the gesture. Moves, ups and any other
		// action codes return false, so a held or sliding finger never retriggers the sound.
		img01a.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
	    		int etype = event.getAction();
	    		boolean handled = false; 
				switch (etype) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(bassID);
					handled = true;
					break; 	          
				} return handled;
			}
		});	
		
	    // Four different images (imageView7, imageView22, imageView1 and imageView2) all play the
	    // bass drum sample.
	    ImageView img01b = (ImageView)findViewById(R.id.imageView22);
	    img01b.setOnTouchListener(new View.OnTouchListener(){
	    	public boolean onTouch(View v, MotionEvent event) {
	    		int etype = event.getAction();
	    		boolean handled = false; 
	    		switch (etype) { 
	    		case MotionEvent.ACTION_DOWN: 
	    			snd.play(bassID);
	    			handled = true;
	    			break; 
	    		} return handled;
	    	}
	    });	
		
		ImageView img01 = (ImageView)findViewById(R.id.imageView1);
		img01.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(bassID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
		
		ImageView img02 = (ImageView)findViewById(R.id.imageView2);
		img02.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(bassID);
					handled = true;
	            break;
				}  return handled;
			}
		});
		
		ImageView img03 = (ImageView)findViewById(R.id.imageView3);					
		img03.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(snareID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
				
		ImageView img04 = (ImageView)findViewById(R.id.imageView4);
		img04.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(tom1ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
		
		ImageView img05 = (ImageView)findViewById(R.id.imageView5);
		img05.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(tom2ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
		
		ImageView img06 = (ImageView)findViewById(R.id.imageView6);
		img06.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(tom3ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});		

		ImageView img08 = (ImageView)findViewById(R.id.imageView10);
		img08.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(rideID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});				
		
		ImageView img09 = (ImageView)findViewById(R.id.imageView8);
		img09.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(crash1ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});	
		
		ImageView img10 = (ImageView)findViewById(R.id.imageView14);
		img10.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(crash2ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
		
		ImageView img11 = (ImageView)findViewById(R.id.imageView11);
		img11.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN:  
					snd.play(crash3ID);
					handled = true;
	            break;
				} return handled;
			}
		});				
		
		ImageView img12 = (ImageView)findViewById(R.id.imageView9);
		img12.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN:  
					snd.play(splashID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
		
		ImageView img13 = (ImageView)findViewById(R.id.imageView13);
		img13.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 		
					 // This sample is played through sndtwo because hihatID was loaded there.
					 sndtwo.play(hihatID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});
		
		ImageView img14 = (ImageView)findViewById(R.id.imageView12);
		img14.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 		
					 sndtwo.play(hiopenID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});	
	
		ImageView img15 = (ImageView)findViewById(R.id.imageView17);
		img15.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(bell1ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});			
		
		ImageView img16 = (ImageView)findViewById(R.id.imageView18);
		img16.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN:  
					snd.play(bell2ID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});	

		ImageView img17 = (ImageView)findViewById(R.id.imageView20);
		img17.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN:  
					snd.play(chokeID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});	

		ImageView img18 = (ImageView)findViewById(R.id.imageView15);
		img18.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN: 
					snd.play(rimshotID);
					handled = true;
	            break;
				} return handled;
			}
		});	

		// Like imageView15 above, this image plays the rimshot sample, so two images share one
		// sound.
		ImageView img19 = (ImageView)findViewById(R.id.imageView16);
		img19.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN:  
					snd.play(rimshotID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});	

		ImageView img20 = (ImageView)findViewById(R.id.imageView19);
		img20.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				int etyp = event.getAction();
				boolean handled = false; 
				switch (etyp) { 
				case MotionEvent.ACTION_DOWN:  
					snd.play(sidestickID);
					handled = true;
	            break; 	          
				} return handled;
			}
		});	

		// A new idle player is created so that the first menu choice has a non-null player to
		// release before creating its loop.
		mp = new MediaPlayer();
		
	}

	/**
	 * As the activity-level touch callback, this consumes nothing and returns false for every
	 * event. Drum taps are handled by the per-image listeners.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}	
	
	//Hier das Popup Menu	
		
	    public void showPopUp(View v) {
	    // Builds a menu from my_popup anchored to the given view, and sends item clicks to
	    // onMenuItemClick below.
	    PopupMenu popup = new PopupMenu(this, v);
	    popup.setOnMenuItemClickListener(this);
	    MenuInflater inflater = popup.getMenuInflater();
	    inflater.inflate(R.menu.my_popup, popup.getMenu());
	    popup.show();
	 }
	 
	 @Override
	 public boolean onMenuItemClick(MenuItem item) {
	  // A handled item returns true after its case breaks. Unknown IDs fall to the default case
	  // and return false, so the menu system can try other handlers.
	  switch (item.getItemId()) {
	  case R.id.mp3_id: //Mp3 Player Mediaplayer id
			
			Intent intent = new Intent(android.provider.MediaStore.INTENT_ACTION_MUSIC_PLAYER);
			// The music player is started with FLAG_ACTIVITY_NEW_TASK, so it opens in its own task
			// rather than on top of this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);	
            
            //Gespeicherte Reglerwerte löschen
			SharedPreferences prefs = getBaseContext().getSharedPreferences(
			        "mySharedPrefsFilename", 
			        Context.MODE_PRIVATE);
			SharedPreferences prefs2 = getBaseContext().getSharedPreferences(
			        "mySharedPrefsFilename2", 
			        Context.MODE_PRIVATE);
			SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
			        "mySharedPrefsFilename4", 
			        Context.MODE_PRIVATE);
			
			// Leaving for the music player clears the same three mixer files as the navigation
			// buttons. This screen does not finish here, so the next onResume reads the defaults
			// of 100.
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
	    
	    case R.id.stopplay_id: //Stop Player
	        //play the silent sound in a loop instead
	    mp.release();
	    // Stopping replaces the current loop with a silent looping resource rather than leaving no
	    // player. The field therefore always holds a live player for the next case to release.
	    mp = MediaPlayer.create(this, R.raw.nosound);
		mp.setLooping(true);
		mp.start();       
	    break;
	    
	    case R.id.loop1_id:
	    // Every loop case follows this order: release the old player, create one for the chosen
	    // resource, enable looping, then start. Skipping the release would leave the previous loop
	    // playing and holding its resources.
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
	    // Unrecognised items return false, and no player is touched.
	    return false;
	  }
	  return true;
	    }
	    
	    @Override
		protected void onPause() {
			super.onPause();
			
			// Unloading here is why every sample ID is reassigned in onResume: IDs from before a
			// pause are not reused.
			snd.unloadAll();
			sndtwo.unloadAll();
			
			
			//Entfernen der Loops
			if ( mp != null ) {
				// The player is paused only while it is playing, and released either way.
				if ( mp.isPlaying() ) {
				mp.pause();
				}
				// The released player is not set to null, and onResume replaces it with a new one
				// before any menu case can use it again.
				mp.release();
				// The mixer popup is dismissed and the field cleared inside the non-null player
				// check, so a popup left open does not outlive the pause.
				if (popupWindow != null)
				{
				popupWindow.dismiss();
				popupWindow = null;
				}
			}
		}
}
