/*
 * Runs a full-screen drum kit: onResume builds two sound managers, loads seventeen samples and
 * wires each drum image so a finger press plays one sample. snd carries most drums and sndtwo
 * carries the two hi-hat samples, so each group has its own volume. Three SharedPreferences files
 * hold the mixer values; a popup writes them and onResume reads them back. A popup menu swaps a
 * single looping MediaPlayer between backing loops. onPause unloads both managers and releases the
 * player, so onResume rebuilds everything on each return, while the three nav buttons and the
 * music player item wipe the saved mixer values.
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
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * Implements PopupMenu.OnMenuItemClickListener so showPopUp can pass this activity as the menu's
 * listener.
 */
public class DrumLeft2 extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener  {
	
	/**
	 * A new one is created in each onResume and emptied by unloadAll in onPause. It holds every
	 * sample except the two hi-hat ones, which go to sndtwo, so VolBar1 and VolBar2 can level the
	 * two groups apart.
	 */
	SoundManager snd;
	SoundManagertwo sndtwo;
	/**
	 * Each ID field holds the value returned by load in onResume and is only meaningful to the
	 * manager that loaded it. hihatID and hiopenID belong to sndtwo and the rest to snd. All are
	 * replaced on every onResume because onPause unloads all samples.
	 */
	private int snareID ;
	private int tom1ID;
	private int tom2ID;
	private int tom3ID;
	private int sidestickID;
	private int rimshotID;
	private int crash1ID;
	private int crash2ID;
	private int crash3ID;
	private int splashID;
	private int rideID;
	private int chokeID;
	private int bell1ID;
	private int cowbellID;
	private int hihatID;
	private int hiopenID;
	private int bassID;
	/**
	 * The backing-loop player. onResume gives it a fresh empty player, onMenuItemClick releases
	 * and replaces it for each choice, and onPause releases it.
	 */
	private MediaPlayer mp;
	/**
	 * Set when the mixer popup opens so onPause can dismiss it, and null when none is open.
	 */
	PopupWindow popupWindow;
	AudioManager audioManager;
	/**
	 * These listener fields are rebuilt each time the popup opens. Each one writes its own
	 * preferences file when its bar is released.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
	 super.onCreate(savedInstanceState);
	 // The title feature has to be requested before setContentView, so this call comes ahead of
	 // the layout.
	 requestWindowFeature(Window.FEATURE_NO_TITLE);	
	 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
	 // Only the layout is set here. All listeners and sounds are set up in onResume so they are
	 // rebuilt after each onPause.
	 setContentView(R.layout.drumleft_2);
	 
	}
	
	@Override 
	public void onRestart() {
	super.onRestart();
	
	
	}
	
	@Override
	public void onResume() {
	super.onResume();
	
	
	// This runs on every resume, so the click listener is replaced each time rather than added
	// again.
	final Button btnOpenPopup = (Button)findViewById(R.id.button3);
	btnOpenPopup.setOnClickListener(new View.OnClickListener(){
	
	public void onClick(View v) {
	//Open popup window
	
	
		
		LayoutInflater layoutInflater 
		 = (LayoutInflater)getBaseContext()
		  .getSystemService(LAYOUT_INFLATER_SERVICE);  
		View popupView = layoutInflater.inflate(R.layout.popup, null);  
		// This local popup is captured by the dismiss button below. It is also handed to the
		// popupWindow field that onPause checks.
		final PopupWindow popupWindow = new PopupWindow(
		  popupView, 
		  LayoutParams.WRAP_CONTENT,  
		  LayoutParams.WRAP_CONTENT);
		DrumLeft2.this.popupWindow = popupWindow;
		
		 audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

		 // VolBar0 uses the device music stream's own scale: its max is the stream maximum and it
		 // starts at the current level. For example, with a stream max of 15 and a current level
		 // of 7, the bar starts at 7 of 15. It is never saved to preferences because the system
		 // keeps this volume itself.
		 int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		 int curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		 
		 final SeekBar VolBar0 = (SeekBar)popupView.findViewById(R.id.VolBar0);
		 VolBar0.setMax(maxVol); 
		 VolBar0.setProgress(curVol);

		 VolBar0.setOnSeekBarChangeListener(
		     new SeekBar.OnSeekBarChangeListener() {
		 
		  @Override
		  public void onStopTrackingTouch(SeekBar seekBar) {

		  }
		 
		  @Override
		  public void onStartTrackingTouch(SeekBar seekBar) {
		   
		  }
		 
		  @Override
		  public void onProgressChanged(SeekBar seekBar, int progress,
		    boolean fromUser) {
		   // Sets the system music volume with flags 0, so no system volume UI appears. fromUser
		   // is not checked, but setProgress above runs before this listener is attached.
		   audioManager.setStreamVolume(
		     AudioManager.STREAM_MUSIC, 
		     progress, 0);
		   
		  }});
		 
		 
		 // barChange sets snd's volume to progress divided by 100, so progress 75 gives 0.75. It
		 // stores the position only when the finger lifts, so a drag writes one value.
		 barChange = new SeekBar.OnSeekBarChangeListener() {  
				
				@Override  
			     public void onStopTrackingTouch(SeekBar seekBar) {
				
				SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				// commit writes synchronously, so the value is on disk before the next onResume
				// reads it.
				settings.edit().putInt("seekBarValue", seekBar.getProgress()).commit();
				
				} 
				@Override  
			     public void onStartTrackingTouch(SeekBar seekBar) {
				
				} 
				@Override  
			      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				
					 // The switch acts only for VolBar1; any other bar passed here changes
					 // nothing.
					 switch (seekBar.getId()) {
				       
				        
				        case R.id.VolBar1:
				        	snd.setVolume((float) progress / 100);
				            break;
				        
				     }
				}
			};
				
				// VolBar1 works on a 0 to 100 scale, which maps to a volume of 0.0 to 1.0 for snd.
				final SeekBar VolBar1 = (SeekBar)popupView.findViewById(R.id.VolBar1);
				VolBar1.setMax(100); 
				
				
			    SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				// Defaults to 100 (full) when nothing is stored, which is the state after a nav
				// button has cleared the file.
				int value = settings.getInt("seekBarValue", 100);
			    // The saved value is set before the listener is attached, so restoring it does not
			    // call snd.setVolume. onResume has already given snd the saved level.
			    VolBar1.setProgress(value);
			    
				VolBar1.setOnSeekBarChangeListener(barChange);
				
				
				// Follows the same pattern as barChange, but drives sndtwo (the hi-hat samples)
				// and uses its own file and key.
				barChange2 = new SeekBar.OnSeekBarChangeListener() {  
					
					@Override  
				     public void onStopTrackingTouch(SeekBar seekBar) {
					
					SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
					settings2.edit().putInt("seekBarValue2", seekBar.getProgress()).commit();
					
					} 
					@Override  
				     public void onStartTrackingTouch(SeekBar seekBar) {
					
					} 
					@Override  
				      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					
						 switch (seekBar.getId()) {
					       
					        
					        case R.id.VolBar2:
					        	// For example, progress 40 sets sndtwo's volume to 0.4.
					        	sndtwo.setVolume((float) progress / 100);
					            break;
					        
					     }
					}
				};
					
					final SeekBar VolBar2 = (SeekBar)popupView.findViewById(R.id.VolBar2);
					VolBar2.setMax(100); 
					
					
				    SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
					int value2 = settings2.getInt("seekBarValue2", 100);
				    // As with VolBar1, the stored value is set before barChange2 is attached.
				    VolBar2.setProgress(value2);
				    
					VolBar2.setOnSeekBarChangeListener(barChange2);
				
				   
					// barChange4 drives snd's speed, not its volume. Progress divided by 100 on a
					// 0 to 200 bar gives 0.0 to 2.0, and the default 100 gives 1.0. sndtwo's speed
					// is left unchanged.
					barChange4 = new SeekBar.OnSeekBarChangeListener() {  
						
						@Override  
					     public void onStopTrackingTouch(SeekBar seekBar) {
						
						SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
						settings4.edit().putInt("seekBarValue4", seekBar.getProgress()).commit();
						
						} 
						@Override  
					     public void onStartTrackingTouch(SeekBar seekBar) {
						
						} 
						@Override  
					      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						
							 switch (seekBar.getId()) {
						       
						        
						        case R.id.VolBar4:
						        	snd.setSpeed((float) progress / 100);
						            break;
						        
						     }
						}
					};
						
						final SeekBar VolBar4 = (SeekBar)popupView.findViewById(R.id.VolBar4);
						// A max of 200 lets the speed reach twice the default, and the stored
						// default of 100 puts the thumb mid-bar.
						VolBar4.setMax(200); 
						
						
					    SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
						int value4 = settings4.getInt("seekBarValue4", 100);
					    VolBar4.setProgress(value4);
					    
						VolBar4.setOnSeekBarChangeListener(barChange4);
					
					
				
		  
		Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
		btnDismiss.setOnClickListener(new Button.OnClickListener(){

		public void onClick(View v) {
		// Dismisses through the captured local rather than the field, so it does not depend on the
		// field still being set.
		popupWindow.dismiss();
		
		}});

		// Shown under the mixer button, offset 50 px right and 40 px up from the button's
		// bottom-left corner.
		popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
	
	
	
	}});
	
	

	
	// Each of the three nav buttons starts another screen, clears all three mixer files and
	// finishes this one, so the values here start again at volume 100 and speed 100.
	Button btnStandard = (Button) findViewById(R.id.button1);
	btnStandard.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	       
	        final Intent intent = new Intent(v.getContext(), MainActivity.class);
	        // This class has no onActivityResult, so the request code is not read back.
	        startActivityForResult(intent,0);
	        
	        // Must come right after the launch to set that launch's transition animation.
	        overridePendingTransition(R.animator.animation1,R.animator.animation2 );	        
	        SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
			SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
			SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			SharedPreferences.Editor editor2 = settings2.edit();
			SharedPreferences.Editor editor4 = settings4.edit();
			// clear followed by commit empties each file, so later getInt calls fall back to their
			// default of 100.
			editor.clear();
			editor2.clear();
			editor4.clear();
			editor.commit();
			editor2.commit();
			editor4.commit();

			
	        // Finishing after the launch removes this screen from the back stack.
	        finish();
	    
	      
	    }
	});
	
	// Opens DrumSet2 with the same reset and finish as button1.
	Button btnLeft = (Button) findViewById(R.id.button7);
	btnLeft.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	       
	        final Intent intent = new Intent(v.getContext(), DrumSet2.class);
	        startActivityForResult(intent,0);
	        
	        overridePendingTransition(R.animator.animation1,R.animator.animation2 );	        
	        SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
			SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
			SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			SharedPreferences.Editor editor2 = settings2.edit();
			SharedPreferences.Editor editor4 = settings4.edit();
			editor.clear();
			editor2.clear();
			editor4.clear();
			editor.commit();
			editor2.commit();
			editor4.commit();

			
	        finish();
	    
	  
	    }
	});
	

	// Opens HiLeft2, again resetting the mixer files and finishing.
	Button btnHihat = (Button) findViewById(R.id.button4);
	btnHihat.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	       
	        final Intent intent = new Intent(v.getContext(), HiLeft2.class);
	        startActivityForResult(intent,0);
	        
	        overridePendingTransition(R.animator.animation1,R.animator.animation2 );	        
	        SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
			SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
			SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			SharedPreferences.Editor editor2 = settings2.edit();
			SharedPreferences.Editor editor4 = settings4.edit();
			editor.clear();
			editor2.clear();
			editor4.clear();
			editor.commit();
			editor2.commit();
			editor4.commit();

			
	        finish();
	    
	  
	    }
	});

	// Hardware volume keys now move the music stream, the same stream that VolBar0 sets.
	setVolumeControlStream(AudioManager.STREAM_MUSIC);                  
	// Fresh managers are created on each resume to replace the ones that onPause emptied.
	snd = new SoundManager(getApplicationContext());
	sndtwo = new SoundManagertwo(getApplicationContext());
	// The stored mixer values apply to the new managers at once, not only when a bar next moves.
	snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
	// Applies the same restore to sndtwo from the second file. With nothing stored, both managers
	// start at 1.0.
	sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
	// Speed is restored from the fourth file; a saved 150, for example, gives 1.5.
	snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
    // Samples load after volume and speed are set. crash3ID is loaded from the tom_3m resource.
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
	// The two hi-hat samples go to sndtwo so that VolBar2 sets their level separately.
	hiopenID = sndtwo.load(R.raw.hiopen_1r);
	hihatID = sndtwo.load(R.raw.hihat_1r);

	
	// Every pad listener plays only on ACTION_DOWN and returns true to claim the gesture. The
	// moves and the lift that follow return false and play nothing, so one touch gives one hit.
	// imageView7, imageView22, imageView1 and imageView2 all play the bass sample.
	ImageView img01a = (ImageView) findViewById(R.id.imageView7);
    img01a.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            { 
            	  snd.play(bassID);
                return true;  
            }
            return false;
            }
    });
    
	ImageView img01b = (ImageView) findViewById(R.id.imageView22);
    img01b.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            { 
            	  snd.play(bassID);
                return true;  
            }
            return false;
            }
    });
    
	ImageView img01 = (ImageView) findViewById(R.id.imageView1);
    img01.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {  
                snd.play(bassID);
              
                return true;  
            }
            return false;
            }
    });
    
	ImageView img02 = (ImageView) findViewById(R.id.imageView2);
    img02.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {  
                snd.play(bassID);
              
                return true;  
            }
            return false;
            }
    });
    
	ImageView img03 = (ImageView) findViewById(R.id.imageView3);
	img03.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {   
                snd.play(snareID);
               
                return true;  
            }
            return false;
            }
    });
	
	ImageView img04 = (ImageView) findViewById(R.id.imageView4);
	img04.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(tom1ID);
             
                return true;  
            }
            return false;
            }
    });
	
	ImageView img05 = (ImageView) findViewById(R.id.imageView5);
	img05.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(tom2ID);
               
                return true;  
            }
            return false;
            }
    });

	ImageView img06 = (ImageView) findViewById(R.id.imageView6);
	img06.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(tom3ID);
              
                return true;  
            }
            return false;
            }
    });
    
	ImageView img08 = (ImageView) findViewById(R.id.imageView10);
	img08.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(rideID);
               
                return true;  
            }
            return false;
            }
    });
	
	
	ImageView img09 = (ImageView) findViewById(R.id.imageView8);
	img09.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(crash1ID);  
                return true;  
            }
            return false;
            }
    });
	
	ImageView img10 = (ImageView) findViewById(R.id.imageView14);
	img10.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(crash2ID); 
                return true;  
            }
            return false;
            }
    });
	
	ImageView img11 = (ImageView) findViewById(R.id.imageView11);
	img11.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(crash3ID);
               
                return true;  
            }
            return false;
            }
    });
	
	ImageView img12 = (ImageView) findViewById(R.id.imageView9);
	img12.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(splashID);
                return true;  
            }
            return false;
            }
    });
	
	// imageView13 plays the closed hi-hat and imageView12 plays the open one, both through sndtwo.
	ImageView img13 = (ImageView) findViewById(R.id.imageView13);
	img13.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                sndtwo.play(hihatID);
           
                return true;  
            }
            return false;
            }
    });
	
       
	ImageView img14 = (ImageView) findViewById(R.id.imageView12);
	img14.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                sndtwo.play(hiopenID);
           
                return true;  
            }
            return false;
            }
    });
	
	ImageView img15 = (ImageView) findViewById(R.id.imageView17);
	img15.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                snd.play(bell1ID);
           
                return true;  
            }
            return false;
            }
    });
	
	ImageView img17 = (ImageView) findViewById(R.id.imageView20);
	img17.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                snd.play(chokeID);
           
                return true;  
            }
            return false;
            }
    });
	
	// imageView15 and imageView16 both play rimshotID.
	ImageView img18 = (ImageView) findViewById(R.id.imageView15);
	img18.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                snd.play(rimshotID);
           
                return true;  
            }
            return false;
            }
    });
	
	ImageView img19 = (ImageView) findViewById(R.id.imageView16);
	img19.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                snd.play(rimshotID);
           
                return true;  
            }
            return false;
            }
    });
	
	ImageView img20 = (ImageView) findViewById(R.id.imageView19);
	img20.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                snd.play(sidestickID);
           
                return true;  
            }
            return false;
            }
    });

	ImageView img21 = (ImageView) findViewById(R.id.imageView18);
	img21.setOnTouchListener(new View.OnTouchListener() 
    {         
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {         
                snd.play(cowbellID);
           
                return true;  
            }
            return false;
            }
    });
    // A fresh empty player gives onMenuItemClick and onPause a live object to release, since
    // onPause released the previous one.
    mp = new MediaPlayer();
  
	 
 
}  	
	

    /**
     * Satisfies the View.OnTouchListener interface that the class declares. It returns false and
     * claims no events; the pads use their own anonymous listeners instead.
     */
    public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

	/**
	 * Builds a menu from R.menu.my_popup anchored at the given view, with this activity as the
	 * click listener, so choices arrive in onMenuItemClick.
	 */
	public void showPopUp(View v) {
     	
         PopupMenu popup = new PopupMenu(this, v);
         popup.setOnMenuItemClickListener(this);
         MenuInflater inflater = popup.getMenuInflater();
         inflater.inflate(R.menu.my_popup, popup.getMenu());
         popup.show();
     }

     /**
      * Each loop case releases the current player, builds a new one from its raw resource and
      * starts it looping, so only one loop plays at a time. Returning true marks the item as
      * handled; the default case returns false for items not listed.
      */
     public boolean onMenuItemClick(MenuItem item) {
         
         switch (item.getItemId()) {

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
                 
             // Opens the system music player in a new task and clears the mixer files like the nav
             // buttons do, but this activity is not finished.
             case R.id.mp3_id:
             	Intent intent = new Intent(android.provider.MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent);
                 
                 SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
     			SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
     			SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
     			SharedPreferences.Editor editor = settings.edit();
     			SharedPreferences.Editor editor2 = settings2.edit();
     			SharedPreferences.Editor editor4 = settings4.edit();
     			editor.clear();
     			editor2.clear();
     			editor4.clear();
     			editor.commit();
     			editor2.commit();
     			editor4.commit();

     			           
                 return true;  
                  
             // Instead of leaving mp stopped, this swaps in a looping player on the nosound
             // resource, so mp stays a live player for the next release.
             case R.id.stopplay_id: 
              	mp.release();
                 mp = MediaPlayer.create(this, R.raw.nosound);
                 mp.setLooping(true);
             	   mp.start();
                 return true;
                 
             default:
                 return false;
         }
     }
    
	
	
	/**
	 * Frees everything onResume built: both sample sets, the loop player and any open popup.
	 */
	@Override
	protected void onPause() {
		
		super.onPause();
		 snd.unloadAll();
		 sndtwo.unloadAll();
		 // Only a loop that is playing gets paused here. The player is released and the popup
		 // dismissed either way.
		 if (mp != null)
         {
             if (mp.isPlaying())
             {
            	 mp.pause();
             }
             mp.release();
             if(popupWindow != null){
            	 popupWindow.dismiss();
            	 // Nulling the field stops a later onPause from dismissing the same popup again.
            	 popupWindow = null;

             }}
		
	}
}
