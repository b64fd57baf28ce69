/*
 * Android drum-pad screen in which touching each image in the layout plays one drum sample, held
 * by one of two sound managers: snd holds the kit and sndtwo holds the two hi-hat sounds. onCreate
 * only sets up the window. onResume builds both managers, restores the saved mixer values, loads
 * the samples and wires every button and image. onPause unloads the samples and releases the loop
 * player, so each return to the screen reloads everything. A popup holds sliders for system music
 * volume, kit volume, hi-hat volume and a kit speed value, and the last three are kept in separate
 * preference files that navigation and the music-player menu item erase. A popup menu swaps a
 * looping MediaPlayer between backing loops and a silent clip.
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
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * Acts as its own OnMenuItemClickListener, which showPopUp registers on the menu it builds. Its
 * onTouch method returns false, while every drum image gets its own anonymous listener in
 * onResume.
 */
public class DrumLeft1 extends Activity implements OnTouchListener, OnMenuItemClickListener {

    /**
     * Sample handles returned by the managers' load calls in onResume. Each one is only valid for
     * the manager that loaded it: hihatID and hiopenID belong to sndtwo, and the rest belong to
     * snd.
     */
    private int snareID, hihatID, hiopenID, rimshotID, sidestickID, bassID, tom1ID, tom2ID,
            tom3ID, rideID, crash1ID, crash2ID, crash3ID, splashID, chokeID, bell1ID, bell2ID;
	/**
	 * Replaced with a new instance on every onResume, after onPause has unloaded the old one's
	 * samples. Kit volume and speed are applied to this manager.
	 */
	SoundManager snd;
	SoundManagertwo sndtwo;
	/**
	 * Only assigned when the popup opens. The system volume slider's listener reads it.
	 */
	AudioManager audioManager;
	/**
	 * Loop player. onResume sets it to a new idle player, each menu choice releases it and
	 * replaces it, and onPause releases it.
	 */
	private MediaPlayer mp;
    /**
     * Holds the most recently opened popup so onPause can dismiss it. Each button click creates a
     * new popup and overwrites this field.
     */
    PopupWindow popupWindow;
    /**
     * Slider listeners are rebuilt every time the popup opens. Each one only acts when the bar
     * that fires it has the id its switch checks.
     */
    SeekBar.OnSeekBarChangeListener barChange;
    SeekBar.OnSeekBarChangeListener barChange2;
    SeekBar.OnSeekBarChangeListener barChange3;
    SeekBar.OnSeekBarChangeListener barChange4;// speed control
	
	/**
	 * Does no more than set up the window and the layout. All listeners and sounds are set up in
	 * onResume, because onPause tears the sounds down and they must be rebuilt after every pause.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
		setContentView(R.layout.drumleft_1);
		
	}

    /**
     * Does no more than call super. The rebuild after a restart happens in onResume, which runs
     * next.
     */
    @Override
    public void onRestart() {
        super.onRestart();
	}
	
	/**
	 * Runs on every return to the foreground. Listeners are replaced, two new sound managers are
	 * made and loaded with the stored volume and speed values, all samples are reloaded, and a new
	 * idle MediaPlayer is assigned. onPause undoes all of this.
	 */
	@Override
	public void onResume() {
        super.onResume();

    	//region Button open popup
        final Button btnOpenPopup = (Button) findViewById(R.id.button3);
        // Each click inflates a new popup and binds its sliders to the current values, so the
        // sliders always show what is stored at the moment of opening.
        btnOpenPopup.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {

                // inflate the layout of the popup window
                LayoutInflater inflater = (LayoutInflater)
                        getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                // The layout is inflated with no parent because the PopupWindow supplies the
                // window it sits in.
                View popupView = inflater.inflate(R.layout.popup, null);

                // create the popup window
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;
                final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
                // The popup is also stored in the field so onPause can close it. The local final
                // copy is what the dismiss button below uses.
                DrumLeft1.this.popupWindow = popupWindow;

                audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
                // The system bar is given the music stream's own scale, from 0 to maxVolume, so
                // each slider step is one system volume step. On a device whose maximum is 15,
                // progress 15 is full volume.
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int curVolume= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                SeekBar volbar = (SeekBar) popupView.findViewById(R.id.VolBar0);
                volbar.setMax(maxVolume);
                volbar.setProgress(curVolume);
                volbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBarvol, int progress, boolean fromUser){

                        // A flags value of 0 changes the volume without showing the system volume
                        // panel or playing a sound. Because the bar's range matches the stream's
                        // range, progress is passed through unchanged.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                    }
                });

                barChange = new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The value is saved only when the finger lifts, so a drag writes once.
                        // commit writes synchronously before it returns.
                        SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("seekBarValue", seekBar.getProgress());
                        editor.commit();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        switch(seekBar.getId()){

                            case R.id.VolBar1 :

                                // Dividing by the float 100f maps progress 0–100 onto 0.0–1.0. For
                                // example, 75 becomes 0.75. Integer division would give 0 for
                                // every position except 100.
                                snd.setVolume(progress / 100f);
                                break;

                            default : break;
                        }

                    }
                };
                SeekBar volbar1 = (SeekBar) popupView.findViewById(R.id.VolBar1);
                // The range is fixed at 0–100 to match the division by 100f in barChange.
                volbar1.setMax(100);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                // When the file has no value, for example after a navigation button has cleared
                // it, the bar starts at 100, which is the same default onResume uses for snd.
                int value = settings.getInt("seekBarValue", 100);
                // setProgress runs before the listener is attached, so restoring the bar does not
                // call onProgressChanged. The manager already received this value in onResume.
                volbar1.setProgress(value);
                volbar1.setOnSeekBarChangeListener(barChange);

                barChange2 = new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Same save-on-release pattern as barChange, but it uses its own file and
                        // key, so the hi-hat level is stored separately from the kit level.
                        SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("seekBarValue2", seekBar.getProgress());
                        editor.commit();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        switch(seekBar.getId()){

                            case R.id.VolBar2 :

                                // Only sndtwo, which holds the two hi-hat samples, is affected.
                                // Kit sounds keep their own level.
                                sndtwo.setVolume(progress / 100f);
                                break;

                            default : break;
                        }

                    }
                };
                SeekBar volbar2 = (SeekBar) popupView.findViewById(R.id.VolBar2);
                volbar2.setMax(100);
                SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                int value2 = settings2.getInt("seekBarValue2", 100);
                volbar2.setProgress(value2);
                volbar2.setOnSeekBarChangeListener(barChange2);

                //Speed Control
                barChange4 = new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = settings4.edit();
                        editor4.putInt("seekBarValue4", seekBar.getProgress());
                        editor4.commit();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        switch(seekBar.getId()){

                            case R.id.VolBar4 :

                                // Only snd gets this value, so the hi-hat samples in sndtwo are
                                // unaffected. With a range of 0–200, progress 50 passes 0.5, 100
                                // passes 1.0 and 200 passes 2.0.
                                snd.setSpeed(progress / 100f);
                                break;

                            default : break;
                        }

                    }
                };
                SeekBar volbar4 = (SeekBar) popupView.findViewById(R.id.VolBar4);
                // The maximum is 200 rather than 100, which puts the default of 100 at the middle
                // of the bar and at a value of 1.0.
                volbar4.setMax(200);
                SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                int value4 = settings4.getInt("seekBarValue4", 100);
                volbar4.setProgress(value4);
                volbar4.setOnSeekBarChangeListener(barChange4);

                // dismiss the popup window when the button is clicked
                Button btnDismiss = (Button) popupView.findViewById(R.id.dismiss);
                btnDismiss.setOnClickListener(new Button.OnClickListener(){
                    public void onClick(View v) {
                        // Uses the captured local popup, not the field, so this button closes the
                        // popup it belongs to even if a later click has replaced the field.
                        popupWindow.dismiss();
                    }});

                // show the popup window below the open button
                popupWindow.showAsDropDown(btnOpenPopup, 50, -40);

            }});
        //endregion

            //region Button go Standard
            final Button btnStandard = (Button) findViewById(R.id.button1);
            // Each navigation button follows the same order. It starts the target screen, sets the
            // transition, erases all three mixer files and finishes this activity.
            btnStandard.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(intent, 0);
                // overridePendingTransition has to come directly after startActivity to apply to
                // that transition.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences settings2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                SharedPreferences settings4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                SharedPreferences.Editor editor2 = settings2.edit();
                SharedPreferences.Editor editor4 = settings4.edit();
                // Clearing the files means the next onResume here reads the defaults of 100 again:
                // volume 1.0, hi-hat 1.0 and speed 1.0.
                editor.clear();
                editor2.clear();
                editor4.clear();
                editor.commit();
                editor2.commit();
                editor4.commit();
                // Finishing removes this screen from the back stack, so pressing back from the new
                // screen does not return here.
                finish();
            }});
        //endregion

        //region Button go Left
        final Button btnLeft = (Button) findViewById(R.id.button7);
        // Same sequence as the Standard button, with a different target screen.
        btnLeft.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DrumSet1.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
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
            }});
        //endregion

            //region Button Hi1 go Right
            final Button btnHihat = (Button) findViewById(R.id.button4);
            // Same sequence again, with the hi-hat screen as the target.
            btnHihat.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HiLeft1.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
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
            }});
        //endregion

            // hardware volume keys control the music stream
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            //nesneleri create etme
            snd = new SoundManager(this.getApplicationContext());
            // Fresh managers are needed here because onPause called unloadAll on the previous
            // ones.
            sndtwo = new SoundManagertwo(this.getApplicationContext());
            // The stored mixer values apply to the new managers at once, not only when a bar next moves.
            snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
            sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
            // Speed is applied only to snd, which matches the speed slider's listener.
            snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);

            // kit sounds
		    snareID = snd.load(R.raw.snare_1j);
		    bassID = snd.load(R.raw.bassdrum_1j);
		    tom1ID = snd.load(R.raw.tom_2j); //tom 1. baglanması
		    tom2ID = snd.load(R.raw.chinese_1); //tom 2. baglanması
		    tom3ID = snd.load(R.raw.tom_4j); //tom 3. baglanmasi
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

		    // hihat
		    hiopenID = sndtwo.load(R.raw.hiopen_1r);
		    hihatID = sndtwo.load(R.raw.hihat_1r);

		    //bass drum controlans
		    final ImageView img01a = (ImageView)findViewById(R.id.imageView7);
		    // Plays only on ACTION_DOWN and returns true there, so the view keeps receiving the
		    // rest of the gesture. Moving or lifting the finger returns false and plays nothing,
		    // so each new press sounds exactly once.
		    img01a.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(bassID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    //bass drum bottom right
		    final ImageView img01b = (ImageView)findViewById(R.id.imageView22);
		    // A second image that plays the same bass sample, so more than one area of the layout
		    // triggers the bass.
		    img01b.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(bassID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    //bass drum top right
		    final ImageView img01 = (ImageView)findViewById(R.id.imageView1);
		    // Another area mapped to bassID. Together with the two above, four images play the
		    // same sample.
		    img01.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(bassID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    //bass drum top left
		    final ImageView img02 = (ImageView)findViewById(R.id.imageView2);
		    // The fourth image wired to bassID.
		    img02.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(bassID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // snare drum controlans ayarlanmasi
		    final ImageView img03 = (ImageView)findViewById(R.id.imageView3);
		    // Same press-only pattern, playing the snare handle from snd.
		    img03.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(snareID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // tom 1 controlans
		    final ImageView img04 = (ImageView)findViewById(R.id.imageView4);
		    // The tom handles are looked up by the names of their fields. The sample behind tom2ID
		    // is whichever resource onResume loaded into it.
		    img04.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(tom1ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // tom 2 controlans
		    final ImageView img05 = (ImageView)findViewById(R.id.imageView5);
		    img05.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(tom2ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // tom 3 controlans
		    final ImageView img06 = (ImageView)findViewById(R.id.imageView6);
		    img06.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(tom3ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // ride controlans
		    final ImageView img08 = (ImageView)findViewById(R.id.imageView10);
		    // The image ids do not follow the order of the sounds: imageView10 plays rideID and
		    // imageView8 plays crash1ID.
		    img08.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(rideID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // crash 1 controlans
		    final ImageView img09 = (ImageView)findViewById(R.id.imageView8);
		    img09.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(crash1ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // crash 2 controlans
		    final ImageView img10 = (ImageView)findViewById(R.id.imageView14);
		    img10.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(crash2ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // crash 3 controlans
		    final ImageView img11 = (ImageView)findViewById(R.id.imageView11);
		    img11.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(crash3ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // splash controlans
		    final ImageView img12 = (ImageView)findViewById(R.id.imageView9);
		    img12.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(splashID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });
               
	    // hi-hat lang controlans off
	    final ImageView img13 = (ImageView)findViewById(R.id.imageView13);
	    // Plays through sndtwo, so its level follows the hi-hat slider rather than the kit slider.
	    img13.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v,MotionEvent event) {
	    		boolean consumed = false;
	    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
	    			sndtwo.play(hihatID);
	    			consumed = true;

	    		}
	    		return consumed;
	    	}
	    });
	    
	    // hi-hat lang controlans on
	    final ImageView img14 = (ImageView)findViewById(R.id.imageView12);
	    // The second hi-hat image, also played through sndtwo, which uses hiopenID.
	    img14.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v,MotionEvent event) {
	    		boolean consumed = false;
	    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
	    			sndtwo.play(hiopenID);
	    			consumed = true;
	    		}
	    		return consumed;
	    	}
	    });

		    // bell 1
		    final ImageView img15 = (ImageView)findViewById(R.id.imageView17);
		    // bell1ID and bell2ID are separate samples loaded from different raw resources.
		    img15.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(bell1ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });
            
            // bell 2
		    final ImageView img16 = (ImageView)findViewById(R.id.imageView18);
		    img16.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(bell2ID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // choke
		    final ImageView img17 = (ImageView)findViewById(R.id.imageView20);
		    img17.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(chokeID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // rim right
		    final ImageView img18 = (ImageView)findViewById(R.id.imageView15);
		    // This image and the next one both play rimshotID.
		    img18.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(rimshotID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // rim left
		    final ImageView img19 = (ImageView)findViewById(R.id.imageView16);
		    img19.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v,MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(rimshotID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });

		    // snare side stick
		    final ImageView img20 = (ImageView)findViewById(R.id.imageView19);
		    // Plays the side-stick sample, which is separate from the rimshot.
		    img20.setOnTouchListener(new OnTouchListener() {
		    	public boolean onTouch(View v, MotionEvent event) {
		    		boolean consumed = false;
		    		if(event.getAction()==MotionEvent.ACTION_DOWN) {
		    			snd.play(sidestickID);
		    			consumed = true;
		    		}
		    		return consumed;
		    	}
		    });
		    	
				// An idle player is assigned so that the first menu choice and onPause have a
				// non-null object to release.
				mp = new MediaPlayer();

				
		    }

    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
		
	public boolean onTouch(View v, MotionEvent event) {
		// The activity's own onTouch returns false, so any event sent to it is left unconsumed.
		// The drum images use their own listeners.
		return false;
	}
    
 // hidden menu operation
    public void showPopUp(View v) {
        // Builds the menu from R.menu.my_popup each time it is called, anchors it to the view it
        // is given, and sends item clicks to onMenuItemClick.
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.my_popup, popup.getMenu());
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Every loop case replaces mp. Only the music-player item leaves mp as it is.
        switch (item.getItemId()) {

            case R.id.mp3_id:
                // Opens the music player by its action string. FLAG_ACTIVITY_NEW_TASK starts it in
                // a task of its own.
                Intent myIntent = new Intent("android.intent.action.MUSIC_PLAYER");
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myIntent);

                // Clear the saved slider values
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
                // Returning true marks the item as handled.
                return true;

            // "Stop" is done by swapping in a looping silent clip rather than stopping the player,
            // so mp stays a live, playing player that the next choice can release.
            case R.id.stopplay_id:
                // Release always comes before create. This frees the old player and stops its
                // sound so two loops never overlap, and mp then refers only to the new player.
                mp.release();
                mp = MediaPlayer.create(this, R.raw.nosound);
                mp.setLooping(true);
                mp.start();
                return true;

            // Each loop item follows the same steps with its own raw resource. For example,
            // loop14_id plays loop_2m and loop26_id plays loop_2bj.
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

            // The item ids jump from loop8 to loop13 and from loop20 to loop25. Each group maps in
            // order to resources 1–8 with one suffix.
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


            // Items not listed return false, leaving them unhandled.
            default:
                return false;
        }
        
    }

    /**
     * Both managers drop their samples here, and onResume reloads them. The loop player is paused
     * only when mp reports isPlaying (the silent nosound loop counts as playing), and released and
     * the popupWindow field dismissed either way.
     */
    @Override
	protected void onPause() {
		// super.onPause comes first, and then everything onResume built is torn down.
		super.onPause();
        snd.unloadAll();
        sndtwo.unloadAll();
        // The popup is dismissed only inside this mp check. onResume always assigns mp, so the
        // check passes after any resume.
        if(mp != null){
            if (mp.isPlaying()) {
                mp.pause();
            }
            // After release the player cannot be used again. onResume assigns a new one before any
            // menu choice can reach it.
            mp.release();
            if(popupWindow != null){
                popupWindow.dismiss();
                // Clearing the field means a later onPause does not dismiss the same popup a
                // second time.
                popupWindow = null;
            }
        }

	}
}
