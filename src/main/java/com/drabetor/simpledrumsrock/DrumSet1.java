/*
 * Runs one full-screen drum kit screen in which touching a drum or cymbal image plays a sample
 * and, for some images, starts a short animation. onResume does all the wiring, in this order: the
 * mixer popup button, the navigation buttons, two fresh SoundManager instances with their stored
 * mixer levels, the sample loads, and then the touch listeners. onPause tears down what onResume
 * builds, so each return to the foreground rebuilds it. Mixer positions live in three private
 * preference files that the seek bars write and the navigation paths clear. A background loop
 * player, chosen from a popup menu, is replaced on each choice and released in onPause.
 */
package com.drabetor.simpledrumsrock;

import android.app.Activity;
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

/**
 * Also serves as the listener for PopupMenu item clicks, through onMenuItemClick, which showPopUp
 * registers.
 */
public class DrumSet1 extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener {
	
	/**
	 * Mixer listeners are built anew on each popup opening; barChange, barChange2 and barChange4
	 * keep the most recent ones.
	 */
	SeekBar.OnSeekBarChangeListener barChange;
	SeekBar.OnSeekBarChangeListener barChange2;
	SeekBar.OnSeekBarChangeListener barChange3;
	SeekBar.OnSeekBarChangeListener barChange4;
	/**
	 * Obtained when the popup opens and then used by the system-volume bar's listener.
	 */
	AudioManager audioManager; 
	/**
	 * Each ID field below holds the value returned by a load call in onResume and is later passed
	 * to play on the same manager.
	 */
	private int snareID;
	private int crash1ID;
    private int crash2ID;
    private int crash3ID;
    private int rideID;
    private int splashID;
    private int bassID;
    private int tom1ID;
    private int tom2ID;
    private int tom3ID;
    private int chokeID;
    private int bell1ID;
    private int bell2ID;
    private int hiopenID;
    private int hihatID;
    private int sidestickID;
    private int rimshotID;
 
	/**
	 * snd carries the drums and cymbals and sndtwo carries the two hi-hat samples, so VolBar1 and
	 * VolBar2 set their volumes separately, while the speed bar reaches only snd.
	 */
	SoundManager snd;
	SoundManagertwo sndtwo;
	/**
	 * Background loop player; onMenuItemClick replaces it, and onPause pauses and releases it.
	 */
	private MediaPlayer mp;
	/**
	 * The most recently opened mixer popup, kept so that onPause can dismiss it.
	 */
	PopupWindow popupWindow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, which is why it comes first
		// here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumset_1);
        
		}
	
	public void onRestart() {
	    super.onRestart();
	    }

	
	/**
	 * All listeners and sound managers are set up here rather than in onCreate, because onPause
	 * unloads the sounds and releases the player, and everything has to exist again when the
	 * screen returns.
	 */
	public void onResume() {
		
		super.onResume();		
		
		Button btnOpenPopup = (Button)findViewById(R.id.button3);
		btnOpenPopup.setOnClickListener(new Button.OnClickListener(){

		// Each click inflates and shows a new popup whose bars start from the values stored in the
		// preference files.
		public void onClick(View v) { 
		
			 LayoutInflater layoutInflater 
			  = (LayoutInflater)getBaseContext()
			  .getSystemService(LAYOUT_INFLATER_SERVICE); 
			 // Inflating with a null parent drops the layout's root size parameters, so the popup
			 // sizes itself through the WRAP_CONTENT values passed below.
			 final View popupView = layoutInflater.inflate(R.layout.popup, null);
	         // This local shadows the field of the same name. The dismiss button below closes this
	         // instance, and the field is handed it so that onPause can close it too.
	         final PopupWindow popupWindow = new PopupWindow(
	        	popupView, 
	           LayoutParams.WRAP_CONTENT, 
	           LayoutParams.WRAP_CONTENT);
	         DrumSet1.this.popupWindow = popupWindow;
				
			audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);			
		    // This bar maps one to one onto the device music stream index: if the maximum is 15,
		    // the bar runs 0 to 15 and a progress of 7 sets stream index 7.
		    int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);		
			int initVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);				
		    SeekBar volBar = (SeekBar)popupView.findViewById(R.id.VolBar0);
		    volBar.setMax(maxVol);
		    // The progress is set before the listener is attached, so opening the popup does not
		    // itself change the system volume.
		    volBar.setProgress(initVol);	
		
		     volBar.setOnSeekBarChangeListener(
		      new SeekBar.OnSeekBarChangeListener() {
		    
		   @Override
		   public void onStopTrackingTouch(SeekBar seekBar) {}    
		    
		   @Override
		   public void onStartTrackingTouch(SeekBar seekBar) {}	    
		   @Override
		   public void onProgressChanged(SeekBar seekBar, int progress,
		     boolean fromUser) {
		    // A flags value of 0 changes the level without showing the system volume panel.
		    audioManager.setStreamVolume(
	          AudioManager.STREAM_MUSIC, 
	          progress, 
	          0);
		   }    
		  });  
	     
		barChange = new SeekBar.OnSeekBarChangeListener() {
			
	      @Override
	      public void onStopTrackingTouch(SeekBar seekBar) {
	          //Called when the user's finger stops dragging the seek bar

                     SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                     // The value is written only when the drag ends, so it stores the final
                     // position and not every step.
                     prefs.edit().putInt("seekBarValue", seekBar.getProgress() ).commit();
	        	  	 // The sharedpreference is stored for future access even when the app is terminated
	      } // end onStopTrackingTouch

	  @Override
	      public void onStartTrackingTouch(SeekBar seekBar) { 
	          //Called when the user's finger begins dragging the seek bar
	      } // end onStartTrackingTouch

	  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	   //This will be called whenever the seek bar position changes either by user interaction or programmatically.
	 
	      switch(seekBar.getId()) {
	      // The id check means this listener changes snd only when it is attached to VolBar1;
	      // progress 50 becomes 50 / 100f = 0.5.
	      case R.id.VolBar1: 
	    	  
	    	  snd.setVolume(progress / 100f);
	          break;
	 
	      } // end switch
	    } // end onProgressChanged
	} ; // end barChange
	
  // Restores seek bar 1 from the stored value "seekBarValue"
           SeekBar volbar1 = (SeekBar) popupView.findViewById(R.id.VolBar1);
           // The range runs from 0 to 100, and a missing key gives 100, so a new or cleared
           // setting means full volume, 1.0.
           volbar1.setMax(100);
           SharedPreferences prefs1 = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
           int sb1 = prefs1.getInt("seekBarValue" , 100 );
           // The progress is restored before the listener is attached, so this restore does not
           // call onProgressChanged. onResume has already given snd the stored value.
           volbar1.setProgress( sb1 ) ;
       
  // Sets barChange as the listener of Volbar1
           volbar1.setOnSeekBarChangeListener
                (barChange) ;
         
//############ 2nd seekbarchange listener ##########################################################################################

	barChange2 = new SeekBar.OnSeekBarChangeListener() {

  @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

               // Each bar has its own preference file, and every navigation path clears all three
               // files together.
               SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
               prefs.edit().putInt("seekBarValue2", seekBar.getProgress() ).commit();
      }
  @Override
      public void onStartTrackingTouch(SeekBar seekBar) { 

      } 
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

          
    switch(seekBar.getId()) {
        case R.id.VolBar2: 
          
          // Only the hi-hat manager is affected; a progress of 30 gives 0.3.
          sndtwo.setVolume(progress / 100f);
          break;

      } 
    } 
  };
	
 
  // This is restored in the same way as VolBar1: the value is read from file 2 with a default of
  // 100, and the listener is attached afterwards.
  SeekBar volbar2 = (SeekBar) popupView.findViewById(R.id.VolBar2);
	volbar2.setMax(100);
	SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
	int sb2 = prefs2.getInt("seekBarValue2" , 100 );
	volbar2.setProgress( sb2 ) ;
	     
	volbar2.setOnSeekBarChangeListener
       (barChange2) ; 
  
//############ 4th seekbarchange listener ##########################################################################################

	barChange4 = new SeekBar.OnSeekBarChangeListener() {

  @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

               SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
               prefs.edit().putInt("seekBarValue4", seekBar.getProgress() ).commit();
      }
  @Override
      public void onStartTrackingTouch(SeekBar seekBar) { 

      } 
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

          
    switch(seekBar.getId()) {
        case R.id.VolBar4: 
          
          // A progress of 150 gives a speed of 1.5, so the 0 to 200 range maps to 0.0 to 2.0.
          snd.setSpeed(progress / 100f);
          
          break;

      } 
    } 
  };
  
  SeekBar volbar4 = (SeekBar) popupView.findViewById(R.id.VolBar4);
	// The maximum of 200 and the default of 100 place an unset speed at the middle of the bar,
	// which is 1.0.
	volbar4.setMax(200);
	SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
	int sb4 = prefs4.getInt("seekBarValue4" , 100 );
  volbar4.setProgress( sb4 ) ;
	     
	volbar4.setOnSeekBarChangeListener
            (barChange4) ; 
	

	Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
btnDismiss.setOnClickListener(new Button.OnClickListener(){

  public void onClick(View v) {
   // The PopupWindow named here is the local instance this closure captured, so each dismiss
   // button closes its own popup.
   popupWindow.dismiss();
  }});
         
// The offsets are in pixels relative to the button's bottom-left corner: 50 to the right and 40
// upward.
popupWindow.showAsDropDown(btnOpenPopup, 50, -40);
		}});
		
		
		// Button that opens MainActivity

		Button btnStandard = (Button) findViewById(R.id.button1);
		
		btnStandard.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// Navigation goes to the other screen, applies the custom transition, clears all
		    	// three mixer files so later reads get the default of 100, and finishes this
		    	// activity so that back does not return to it.
		    	Intent intent = new Intent(v.getContext(), MainActivity.class);
		        startActivityForResult(intent, 0);
		        // This has to follow startActivityForResult, because it sets the transition for
		        // the activity start just requested.
		        overridePendingTransition(R.animator.animation1, R.animator.animation2);
		        
		        // clear the stored seek bar values
		        SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
            	SharedPreferences prefs22 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
            	SharedPreferences prefs24 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
            	SharedPreferences.Editor editor2 = prefs2.edit();
            	SharedPreferences.Editor editor22 = prefs22.edit();
            	SharedPreferences.Editor editor24 = prefs24.edit();
            	editor2.clear();
            	editor22.clear();
            	editor24.clear();
            	editor2.commit();
            	editor22.commit();
            	editor24.commit() ;
            	finish();
            	
              }
		});
		
		// Button that opens DrumLeft1

				Button btnLeft = (Button) findViewById(R.id.button7);
				
				// This is the same navigation and reset pattern, leading to DrumLeft1.
				btnLeft.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    	Intent intent = new Intent(v.getContext(), DrumLeft1.class);
				        startActivityForResult(intent, 0);
				        overridePendingTransition(R.animator.animation1, R.animator.animation2);
				        
				        // clear the stored seek bar values
				        SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
		            	SharedPreferences prefs22 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
		            	SharedPreferences prefs24 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
		            	SharedPreferences.Editor editor2 = prefs2.edit();
		            	SharedPreferences.Editor editor22 = prefs22.edit();
		            	SharedPreferences.Editor editor24 = prefs24.edit();
		            	editor2.clear();
		            	editor22.clear();
		            	editor24.clear();
		            	editor2.commit();
		            	editor22.commit();
		            	editor24.commit() ;
		            	finish();
		            	
		              }
				});
				
				
				// Button that opens HiHat1

				Button btnHihat = (Button) findViewById(R.id.button4);
				
				// This is the same navigation and reset pattern, leading to HiHat1.
				btnHihat.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    	Intent intent = new Intent(v.getContext(), HiHat1.class);
				        startActivityForResult(intent, 0);
				        overridePendingTransition(R.animator.animation1, R.animator.animation2);
				        
				        // clear the stored seek bar values
				        SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
		            	SharedPreferences prefs22 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
		            	SharedPreferences prefs24 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
		            	SharedPreferences.Editor editor2 = prefs2.edit();
		            	SharedPreferences.Editor editor22 = prefs22.edit();
		            	SharedPreferences.Editor editor24 = prefs24.edit();
		            	editor2.clear();
		            	editor22.clear();
		            	editor24.clear();
		            	editor2.commit();
		            	editor22.commit();
		            	editor24.commit() ;
		            	finish();
		            	
		              }
				});
				
				
		// The hardware volume keys adjust the music stream while this screen is in front, which is
		// the same stream the popup's first bar controls.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// New managers are created on every resume because onPause has called unloadAll on the
		// previous ones.
		snd = new SoundManager(getApplicationContext());
		sndtwo = new SoundManagertwo(getApplicationContext());
		// The stored mixer values apply to the new managers at once, not only when a bar next moves.
		snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
		sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
		snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);

		// Load the sounds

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
        // The hi-hat samples are loaded through sndtwo, so the popup's second bar controls them.
        hiopenID = sndtwo.load(R.raw.hiopen_1r);
        hihatID = sndtwo.load(R.raw.hihat_1r);
        
        
// ============== Bass Part =================    
        
        ImageView img01a = (ImageView) findViewById(R.id.imageView7);  
        // Every pad listener follows this form: on ACTION_DOWN it plays once and returns true so
        // that the view receives the rest of the gesture, and moves and lifts play nothing, so
        // holding a finger down does not repeat the sound.
        img01a.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
    public boolean onTouch(View v, MotionEvent event) {
  
   	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
       
           snd.play(bassID);
    	    
           return true;
    	    }// end if
    	    return false;
    	
    }
		});// end onTouchOnImage for imageview

        // This is a second image for the same bass sample, also without animation.
        ImageView img01b = (ImageView) findViewById(R.id.imageView22);  
        img01b.setOnTouchListener(new View.OnTouchListener() {
    	
   @Override
    public boolean onTouch(View v, MotionEvent event) {
  
   	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
       
           snd.play(bassID);
    	    
           return true;
    	    }// end if
    	    return false;
    	
    }
		});// end onTouchOnImage for imageview

        
  // These two bass images add the shake animation before playing.
  ImageView img01 = (ImageView) findViewById(R.id.imageView1);  
    img01.setOnTouchListener(new View.OnTouchListener() {
    	
   @Override
    public boolean onTouch(View v, MotionEvent event) {
  
   	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
    	
    	// The animation is loaded again on each tap, so a quick second tap starts over with a new
    	// instance.
    	Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
    	   
    	    img01.startAnimation(animation); 
        
       snd.play(bassID);
    	    
        return true;
    	    }// end if
    	    return false;
    	
    }
		});// end onTouchOnImage for imageview
    
  ImageView img02 = (ImageView) findViewById(R.id.imageView2);  
    img02.setOnTouchListener(new View.OnTouchListener() {
    	
   @Override
    public boolean onTouch(View v, MotionEvent event) {
  
   	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
    	
    	Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
    	   
    	    img02.startAnimation(animation); 
        
       snd.play(bassID);
    	    
        return true;
    	    }// end if
    	    return false;
    	
    }
		});// end onTouchOnImage for imageview
    
// ============== Snare =================    
    
  ImageView img03 = (ImageView) findViewById(R.id.imageView3);  
    img03.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
     	 // The snare, the closed hi-hat and two of the toms share the movedown animation.
     	 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
     	    
     	    img03.startAnimation(animation); 
            
           snd.play(snareID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }
        });// end onTouchOnImage for imageview
     
// ============== Hi-Hat =================   

  ImageView img13 = (ImageView) findViewById(R.id.imageView13);  
    img13.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
     	 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
     	    
     	    img13.startAnimation(animation); 
            
           // The closed hi-hat plays through sndtwo, which places it under the second volume bar.
           sndtwo.play(hihatID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }
        });// end onTouchOnImage for imageview
     
  // The open hi-hat has no animation and also plays through sndtwo.
  ImageView img14 = (ImageView) findViewById(R.id.imageView12);  
    img14.setOnTouchListener(new View.OnTouchListener() {
    	
   	 public boolean onTouch(View v, MotionEvent event) {
   	    	
   	    	   if(event.getAction()==MotionEvent.ACTION_DOWN) { 
   	    		   
   	                      
   	    	       sndtwo.play(hiopenID); 
   	    	    
   	    	       return true;
   	    	    }// end if
   	    	    return false;    
   	    	}
   	    	});// end onTouchOnImage for imageview

// ============== Rimshot =================    
    
 ImageView img18 = (ImageView) findViewById(R.id.imageView15);  
    // Two separate images play the same rimshot sample, and neither one animates.
    img18.setOnTouchListener(new View.OnTouchListener() {
    	
   	 public boolean onTouch(View v, MotionEvent event) {
   	    	  
   	    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {

   	    	       snd.play(rimshotID); 
   	    	    
   	    	       return true;
   	    	    }// end if
   	    	    return false;    
   	    	}
   	    	});// end onTouchOnImage for imageview
    
 ImageView img19 = (ImageView) findViewById(R.id.imageView16);  
    img19.setOnTouchListener(new View.OnTouchListener() {
    	
   	 public boolean onTouch(View v, MotionEvent event) {
   	    	
   	    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
    	
   	    	       snd.play(rimshotID); 
   	    	    
   	    	       return true;
   	    	    }// end if
   	    	    return false;    
   	    	}
   	    	});// end onTouchOnImage for imageview

// ============== Sidestick =================    
    
 ImageView img20 = (ImageView) findViewById(R.id.imageView19);  
    // The side stick plays through snd without animation.
    img20.setOnTouchListener(new View.OnTouchListener() {
    	
   	 public boolean onTouch(View v, MotionEvent event) {
   	    	
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {

   	    	       snd.play(sidestickID);  
   	    	    
   	    	       return true;
   	    	    }// end if
   	    	    return false;    
   	    	}
   	    	});// end onTouchOnImage for imageview
    
// ============== Toms =================
 
  ImageView img04 = (ImageView) findViewById(R.id.imageView4);  
    img04.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
     	 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
     	    
     	    img04.startAnimation(animation); 
            
           snd.play(tom1ID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }
        });// end onTouchOnImage for imageview
     
  ImageView img05 = (ImageView) findViewById(R.id.imageView5);  
    img05.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
     	 // This tom uses the right rotation and not movedown.
     	 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_right);
     	    
     	    img05.startAnimation(animation); 
            
           snd.play(tom2ID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }
        });// end onTouchOnImage for imageview
     
  ImageView img06 = (ImageView) findViewById(R.id.imageView6);  
    img06.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
     	 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
     	    
     	    img06.startAnimation(animation); 
            
           snd.play(tom3ID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }
        });// end onTouchOnImage for imageview
     
// ============== Cymbals =================
    
  ImageView img08 = (ImageView) findViewById(R.id.imageView10);  
    // Each cymbal rotates in its own direction, so the ride, the left pair, the right crash and
    // the splash each have a separate animation resource.
    img08.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
     	 Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_ride);
     	    
     	    img08.startAnimation(animation); 
            
           snd.play(rideID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }
        });// end onTouchOnImage for imageview
     
  ImageView img09 = (ImageView) findViewById(R.id.imageView8);  
    img09.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
    	   Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
 	    
 	        img09.startAnimation(animation); 
 	        
           snd.play(crash1ID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }// end onTouch
        });// end onTouchOnImage for imageview
     
   ImageView img10 = (ImageView) findViewById(R.id.imageView14);  
    img10.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
    	   Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
  	    
  	        img10.startAnimation(animation); 
  	        
             snd.play(crash2ID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }// end onTouch
        });// end onTouchOnImage for imageview
          
     
   ImageView img11 = (ImageView) findViewById(R.id.imageView11);  
    img11.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
    	   Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_right);
  	    
  	        img11.startAnimation(animation); 
  	        
             snd.play(crash3ID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }// end onTouch
        });// end onTouchOnImage for imageview
     
   ImageView img12 = (ImageView) findViewById(R.id.imageView9);  
    img12.setOnTouchListener(new View.OnTouchListener() {
    	
    @Override
     public boolean onTouch(View v, MotionEvent event) {
   	 
    	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
     	
    	   Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation);
  	    
  	        img12.startAnimation(animation); 
  	        
             snd.play(splashID);
     	    
             return true;
     	    }// end if
     	    return false;
     	
     }// end onTouch
        });// end onTouchOnImage for imageview
    
  // The two bells and the choke play their samples without animation.
  ImageView img15 = (ImageView) findViewById(R.id.imageView17);  
    img15.setOnTouchListener(new View.OnTouchListener() {
    	
@Override
 public boolean onTouch(View v, MotionEvent event) {

	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
 	
	         snd.play(bell1ID);
	    
	         return true;
	    }// end if
	    return false;

 }// end onTouch
    });// end onTouchOnImage for imageview
  
  ImageView img16 = (ImageView) findViewById(R.id.imageView18);  
  img16.setOnTouchListener(new View.OnTouchListener() {
    	
@Override
 public boolean onTouch(View v, MotionEvent event) {

	   if(event.getAction()==MotionEvent.ACTION_DOWN) {
 	
	         snd.play(bell2ID);
	    
	         return true;
	    }// end if
	    return false;

 }// end onTouch
    });// end onTouchOnImage for imageview
    
  ImageView img17 = (ImageView) findViewById(R.id.imageView20);  
  img17.setOnTouchListener(new View.OnTouchListener() {

@Override
 public boolean onTouch(View v, MotionEvent event) {

   if(event.getAction()==MotionEvent.ACTION_DOWN) {
	
         snd.play(chokeID);
    
         return true;
    }// end if
    return false;

 }// end onTouch
    });// end onTouchOnImage for imageview

  // A bare player is created here so that the first menu choice and onPause always have a non-null
  // player to release.
  mp = new MediaPlayer();
  
  } // end onresume
	
	/**
	 * This is the activity's own touch handler, which consumes nothing; the pads use their own
	 * anonymous listeners.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	

//Code for Media Player Popup Menu
	
public void showPopUp(View v) {
	
	// The menu is anchored to the view that was tapped, and passing this sends item clicks to
	// onMenuItemClick.
	PopupMenu popup = new PopupMenu(this,v);
	popup.setOnMenuItemClickListener(this);
	MenuInflater inflater=popup.getMenuInflater();
    inflater.inflate(R.menu.my_popup,popup.getMenu());
    popup.show();
	

}
public boolean onMenuItemClick(MenuItem item){
	boolean retval = false;
	
	// Each loop case follows the same order: release the current player, create one for the chosen
	// resource, enable looping, and start, so only one loop plays at a time.
	switch(item.getItemId()) {
			
case R.id.mp3_id:

	// This opens the device music player in a new task and resets the mixer files; this activity
	// is not finished, so it is still there after returning.
	Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    
    // clear the stored seek bar values
    SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
    SharedPreferences prefs22 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
    SharedPreferences prefs24 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
	SharedPreferences.Editor editor2 = prefs2.edit();
	SharedPreferences.Editor editor22 = prefs22.edit();
	SharedPreferences.Editor editor24 = prefs24.edit();
	editor2.clear();
	editor22.clear();
	editor24.clear();
	editor2.commit();
	editor22.commit();
	editor24.commit() ;
	
  retval = true;
	break;

case R.id.stopplay_id:

	mp.release();
	// MediaPlayer.create returns an already prepared player, so start can follow straight away
	// without a prepare call.
	mp = MediaPlayer.create(this, R.raw.nosound);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop1_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_1r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop2_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_2r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop3_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_3r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop4_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_4r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
case R.id.loop5_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_5r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop6_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_6r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop7_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_7r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop8_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_8r);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop13_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_1m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop14_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_2m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop15_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_3m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop16_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_4m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop17_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_5m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop18_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_6m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop19_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_7m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop20_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_8m);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop25_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_1bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop26_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_2bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop27_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_3bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop28_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_4bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop29_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_5bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop30_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_6bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
case R.id.loop31_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_7bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;

case R.id.loop32_id:

	mp.release();
	mp = MediaPlayer.create(this, R.raw.loop_8bj);
	mp.setLooping(true);
	mp.start();
	retval = true;
	break;
	
							}
	// An item id that is not listed leaves retval false, which reports the click as unhandled.
	return retval;
	
}

@Override
protected void onPause() {
	super.onPause();
	
 // The samples are dropped whenever the screen leaves the foreground, and onResume builds and
 // loads new managers.
 snd.unloadAll();
 sndtwo.unloadAll();

	// The player is paused only while it is playing, and released and the popup dismissed either way.
	if(mp != null){
		
		// pause is called only while playing, and release always follows, which is why onResume
		// creates a fresh player.
		if(mp.isPlaying()) mp.pause();
		mp.release();
	    if (popupWindow != null) { 
	     popupWindow.dismiss();
	     // Setting the field to null stops a later onPause from dismissing the same popup again.
	     popupWindow = null;
	    }
	}
		
}

} // end activity
