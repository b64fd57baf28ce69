/*
 * Shows a drum kit screen whose image pads play short samples through two sound managers, with a
 * popup mixer that sets their volume and speed. onResume does all the wiring: it builds both
 * managers, applies the stored mixer values, loads every sample and attaches a touch handler to
 * each pad. onPause unloads the samples and releases the loop player, so the two methods must stay
 * paired. The popup's three app bars save their values to separate SharedPreferences files, and
 * each navigation button and the music-player menu item clears those files, which resets the mixer
 * to its defaults. A popup menu switches a looping background track held in mp.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;

public class HiHat2 extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Fetched again each time the popup opens and read by the system volume bar's listener, which
     * sets the music stream level with it.
     */
    AudioManager audioManager;
    /**
     * Listeners for the popup's app bars, rebuilt and reassigned on every popup open: barChange
     * sets snd volume, barChange2 sets sndtwo volume and barChange4 sets snd speed.
     */
    SeekBar.OnSeekBarChangeListener barChange;
    SeekBar.OnSeekBarChangeListener barChange2;
    SeekBar.OnSeekBarChangeListener barChange3;

    SeekBar.OnSeekBarChangeListener barChange4;

    /**
     * Manager for every kit sample except the two hi-hat ones, so the first mixer bar and the
     * speed bar change the whole kit apart from the hi-hat.
     */
    SoundManager snd;
    /**
     * Handles returned by snd.load or sndtwo.load in onResume; each is passed back to play on the
     * same manager that produced it.
     */
    private int snareID;
    private int tom1ID;
    private int tom2ID;
    private int tom3ID;
    private int rideID;
    private int crash1ID;
    private int crash2ID;
    private int crash3ID;
    private int splashID;
    private int hihatID;
    private int hiopenID;
    private int chokeID;
    private int cowbellID;
    private int rimshotID;
    private int bell1ID;
    private int sidestickID;
    /**
     * Background loop player: onResume creates an idle one, each loop menu item releases the
     * current player before creating the next, and onPause releases it.
     */
    private MediaPlayer mp;

    /**
     * Most recently opened mixer popup, kept so onPause can close it; every press of the popup
     * button overwrites it with a new window.
     */
    PopupWindow popupWindow;

    /**
     * Second manager, loaded only with the open and closed hi-hat samples, so the second mixer bar
     * sets hi-hat volume apart from the rest of the kit.
     */
    SoundManagertwo sndtwo;
    /**
     * Loaded through snd, not sndtwo, so the bass follows the first mixer bar and the speed bar.
     */
    private int bassID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because the framework rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.hihat_2);

    }
    @Override
    public void onRestart(){
        super.onRestart();

    }
    @Override
    public void onResume(){

        super.onResume();
        // The popup button builds a fresh popup view and fresh listeners on each press, starting
        // each bar from the value stored in its preferences file.
        final Button btnOpenPopup = (Button) findViewById(R.id.button3);
        btnOpenPopup.setOnClickListener(new Button.OnClickListener(){

            public void onClick(View v) {
                // The view is inflated with a null parent because it becomes the PopupWindow's
                // content, and WRAP_CONTENT sizes the window to fit that layout.
                LayoutInflater layoutInflater
                        = (LayoutInflater)getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                // The local variable hides the field; the field copy lets onPause close the
                // window, while the dismiss button below closes the local one.
                HiHat2.this.popupWindow = popupWindow;


                // This bar drives the system music stream directly rather than a sound manager,
                // and it is never saved; its start position is read from the device each time.
                // With a device maximum of 15 and a current level of 9, the bar gets max 15 and
                // progress 9.
                audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                final SeekBar VolControl = (SeekBar) popupView.findViewById(R.id.VolBar0);
                VolControl.setMax(maxVolume);
                VolControl.setProgress(curVolume);
                VolControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onStopTrackingTouch(SeekBar seekBar) {}
                    public void onStartTrackingTouch(SeekBar seekBar) {}
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {

                        // Each step is applied as it happens; flag 0 changes the level without
                        // showing the system volume panel.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }
                });

                // First app bar's listener; on release it saves the bar's value under seekBarValue
                // in its own preferences file, and onResume reads that value back.
                barChange= new SeekBar.OnSeekBarChangeListener() {
                    // The value is stored only when a drag ends, not on every step, and
                    // commit writes synchronously.
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        SharedPreferences prefs = getBaseContext().getSharedPreferences(
                                "mySharedPrefsFilename", MODE_PRIVATE);
                        prefs.edit().putInt("seekBarValue", seekBar.getProgress()).commit();
                    }
                    public void onStartTrackingTouch(SeekBar seekBar) {}
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // The switch only acts on VolBar1, the bar this listener is attached to.
                        // Progress runs from 0 to 100, so a progress of 75 becomes a volume of
                        // 0.75 for every sample in snd.
                        switch(seekBar.getId()) {

                            case R.id.VolBar1:
                                snd.setVolume(progress / 100.0f);

                                break;
                        }
                    }
                };
                // The stored value defaults to 100, full volume, when the file is empty, for
                // example after a navigation button has cleared it. setProgress runs before the
                // listener is attached, so restoring the bar does not call snd.setVolume again;
                // onResume has already applied the same value.
                SeekBar volbar1 = (SeekBar)popupView.findViewById(R.id.VolBar1);
                volbar1.setMax(100);
                SharedPreferences prefs = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename", MODE_PRIVATE);
                int value = prefs.getInt("seekBarValue", 100);
                volbar1.setProgress(value);
                volbar1.setOnSeekBarChangeListener(barChange);

                //seek bar change 2
                barChange2= new SeekBar.OnSeekBarChangeListener() {
                    // Saved under a separate file and key from the first bar, so clearing or
                    // reading one does not touch the other.
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        SharedPreferences prefs = getBaseContext().getSharedPreferences(
                                "mySharedPrefsFilename2", MODE_PRIVATE);
                        prefs.edit().putInt("seekBarValue2", seekBar.getProgress()).commit();
                    }
                    public void onStartTrackingTouch(SeekBar seekBar) {}
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // Same scaling for the hi-hat manager: progress 40 of 100 becomes 0.4 on
                        // sndtwo and leaves the rest of the kit unchanged.
                        switch(seekBar.getId()) {

                            case R.id.VolBar2:
                                sndtwo.setVolume(progress / 100.0f);

                                break;
                        }
                    }
                };

                // Restored the same way as the first bar, defaulting to 100, with the listener
                // attached only after the position is set.
                SeekBar volbar2 = (SeekBar)popupView.findViewById(R.id.VolBar2);
                volbar2.setMax(100);
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename2", MODE_PRIVATE);
                int value2 = prefs2.getInt("seekBarValue2", 100);
                volbar2.setProgress(value2);
                volbar2.setOnSeekBarChangeListener(barChange2);


                barChange4= new SeekBar.OnSeekBarChangeListener() {
                    // Stores the speed bar's raw progress, from 0 to 200, not the scaled speed.
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
                                "mySharedPrefsFilename4", MODE_PRIVATE);
                        prefs4.edit().putInt("seekBarValue4", seekBar.getProgress()).commit();
                    }
                    public void onStartTrackingTouch(SeekBar seekBar) {}
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // Speed uses the same division, but this bar's max is 200, so the range is
                        // 0.0 to 2.0 and the default of 100 gives 1.0; dragging to 150 passes 1.5
                        // to snd.setSpeed. It changes snd only, not the hi-hat manager.
                        switch(seekBar.getId()) {

                            case R.id.VolBar4:
                                snd.setSpeed(progress/100.0f);

                                break;
                        }
                    }
                };

                SeekBar volbar4 = (SeekBar)popupView.findViewById(R.id.VolBar4);
                // A max of 200 leaves room above normal speed, and the default of 100 puts the
                // thumb in the middle.
                volbar4.setMax(200);
                SharedPreferences prefs4 = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename4", MODE_PRIVATE);
                int value4 = prefs4.getInt("seekBarValue4", 100);
                volbar4.setProgress(value4);
                volbar4.setOnSeekBarChangeListener(barChange4);



                Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
                btnDismiss.setOnClickListener(new Button.OnClickListener(){

                    public void onClick(View v) {
                        // This closes the local popup built on this click.
                        popupWindow.dismiss();
                    }});

                // Shows the window under the popup button, moved 50 pixels right and 40 pixels up
                // from the default drop-down position.
                popupWindow.showAsDropDown(btnOpenPopup, 50, -40);


            }});

        // All three navigation buttons follow the same order: start the target screen with its
        // transition, empty the three mixer preference files so the next screen starts at
        // defaults, then finish this one.
        Button btnStandard = (Button) findViewById(R.id.button1);
        btnStandard.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
            {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(intent, 0);
                // overridePendingTransition comes right after startActivityForResult so the two
                // animations apply to this screen change.
                overridePendingTransition(R.animator.animation1,R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences prefs2= getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                SharedPreferences prefs4= getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                SharedPreferences.Editor editor2 = prefs2.edit();
                SharedPreferences.Editor editor4 = prefs4.edit();
                // clear followed by commit empties each file synchronously, so each seekBarValue
                // key falls back to its default of 100 on its next read.
                editor.clear();
                editor2.clear();
                editor4.clear();
                editor.commit();

                editor2.commit();

                editor4.commit();

                // Destroy current activity
                finish();

            }
        }

        });
        // Same sequence as the first navigation button, but the target screen is HiLeft2.
        Button btnLeft = (Button) findViewById(R.id.button7);
        btnLeft.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
            {
                Intent intent = new Intent(v.getContext(), HiLeft2.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1,R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences prefs2= getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                SharedPreferences prefs4= getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                SharedPreferences.Editor editor2 = prefs2.edit();
                SharedPreferences.Editor editor4 = prefs4.edit();

                editor.clear();
                editor2.clear();

                editor4.clear();

                editor.commit();

                editor2.commit();

                editor4.commit();

                // Destroy current activity
                finish();

            }
        }

        });
        // Same sequence again, targeting DrumSet2.
        Button btnHihat = (Button) findViewById(R.id.button4);
        btnHihat.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
            {
                Intent intent = new Intent(v.getContext(),  DrumSet2.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1,R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences prefs2= getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                SharedPreferences prefs4= getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                SharedPreferences.Editor editor2 = prefs2.edit();
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor.clear();
                editor2.clear();

                editor4.clear();

                editor.commit();

                editor2.commit();

                editor4.commit();

                // Destroy current activity
                finish();
            }
        }
        });

        // The hardware volume keys then adjust the music stream, the same stream the popup's first
        // bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // New managers are built on every resume; the previous pair had unloadAll called on them
        // in onPause.
        snd = new SoundManager(getApplicationContext());
        sndtwo = new SoundManagertwo(getApplicationContext());
        // The stored mixer values apply to the new managers at once, not only when a bar next moves.
        snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
        sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
        snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);

        // Every kit sample is loaded into snd, apart from the open and closed hi-hat samples,
        // which are loaded into sndtwo below.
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

        // Only these two handles come from sndtwo, so they must be played through sndtwo.play, not
        // snd.play.
        hiopenID = sndtwo.load(R.raw.hiopen_1r);
        hihatID = sndtwo.load(R.raw.hihat_1r);

        // Each pad handler reacts to ACTION_DOWN only, so a held or dragged finger plays one hit.
        // It returns true on that action so the pad receives the rest of the gesture, and false
        // for every other action.
        ImageView img01a = (ImageView)findViewById(R.id.imageView7);
        img01a.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(bassID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        // A second bass pad without an animation; two more bass pads with an animation follow.
        ImageView img01b = (ImageView)findViewById(R.id.imageView22);
        img01b.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                snd.play(bassID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img01 = (ImageView)findViewById(R.id.imageView1);
        img01.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // The animation is loaded again on each tap, and startAnimation restarts it, so
                // quick repeated taps restart the motion from the beginning.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
                img01.startAnimation(animation);
                snd.play(bassID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img02 = (ImageView)findViewById(R.id.imageView2);
        img02.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
                img02.startAnimation(animation);
                snd.play(bassID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img03 = (ImageView)findViewById(R.id.imageView3);
        img03.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // The snare and the three tom pads share the movedown animation and differ only in
                // the handle they play.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                img03.startAnimation(animation);
                snd.play(snareID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img04 = (ImageView)findViewById(R.id.imageView4);
        img04.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                img04.startAnimation(animation);
                snd.play(tom1ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img05 = (ImageView)findViewById(R.id.imageView5);
        img05.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                img05.startAnimation(animation);
                snd.play(tom2ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img06 = (ImageView)findViewById(R.id.imageView6);
        img06.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                img06.startAnimation(animation);
                snd.play(tom3ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        // Variable names and view IDs don't line up from here on, for example img08 is
        // imageView10, so go by the R.id value when tracing a pad.
        final ImageView img08 = (ImageView)findViewById(R.id.imageView10);
        img08.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_ride);
                img08.startAnimation(animation);
                snd.play(rideID);

                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img09 = (ImageView)findViewById(R.id.imageView8);
        img09.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // Both imageView8 and imageView14 use rotate_left but play different handles,
                // crash1ID and crash2ID.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
                img09.startAnimation(animation);
                snd.play(crash1ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img10 = (ImageView)findViewById(R.id.imageView14);
        img10.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
                img10.startAnimation(animation);
                snd.play(crash2ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img11 = (ImageView)findViewById(R.id.imageView11);
        img11.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                img11.startAnimation(animation);
                snd.play(crash3ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img12 = (ImageView)findViewById(R.id.imageView9);
        img12.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation);
                img12.startAnimation(animation);
                snd.play(splashID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img13 = (ImageView)findViewById(R.id.imageView13);
        img13.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                img13.startAnimation(animation);
                // The closed hi-hat plays through sndtwo, so its level follows the second bar and
                // is unaffected by the speed bar.
                sndtwo.play(hihatID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img14 = (ImageView)findViewById(R.id.imageView12);
        img14.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

               // The open hi-hat also plays through sndtwo, and it has no animation.
               sndtwo.play(hiopenID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img15 = (ImageView)findViewById(R.id.imageView17);
        img15.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                // The bell, choke, rimshot, sidestick and cowbell pads play without any animation.
                snd.play(bell1ID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });


        final ImageView img17 = (ImageView)findViewById(R.id.imageView20);
        img17.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                snd.play(chokeID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        // imageView15 and imageView16 both play the rimshot handle.
        final ImageView img18 = (ImageView)findViewById(R.id.imageView15);
        img18.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                snd.play(rimshotID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img19 = (ImageView)findViewById(R.id.imageView16);
        img19.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                snd.play(rimshotID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });

        final ImageView img20 = (ImageView)findViewById(R.id.imageView19);
        img20.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                snd.play(sidestickID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });
        final ImageView img21 = (ImageView)findViewById(R.id.imageView18);
        img21.setOnTouchListener(new ImageView.OnTouchListener() { public boolean onTouch(View v, MotionEvent event)
        { boolean eventConsumed = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {

                snd.play(cowbellID);
                eventConsumed = true;
            }
            return eventConsumed;
        }
        });


        // An idle player so that the first loop choice and onPause always have an object to
        // release.
        mp = new MediaPlayer();


    }


    /**
     * Activity-level handler that never consumes a touch; each pad uses its own anonymous listener
     * instead.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    /**
     * Builds a popup menu anchored to the given view, inflates my_popup into it and routes item
     * clicks to onMenuItemClick on this activity.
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
                // Opens the device's music player in a new task and clears the three mixer files,
                // but this screen stays open; the levels already set on snd and sndtwo remain
                // until the next onResume reads the defaults.
                Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences prefs2= getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE);
                SharedPreferences prefs4= getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE);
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
                // The current player is released before its replacement is created; every loop
                // item below repeats this release, create, loop, start order with a different raw
                // resource.
                mp.release();
                // Swaps in the nosound resource on loop rather than leaving mp released, so later
                // menu choices and onPause still find a player to release.
                mp = MediaPlayer.create(HiHat2.this, R.raw.nosound);
                mp.setLooping(true);
                mp.start();

                return true;
            case R.id.loop1_id:
                mp.release();
                // MediaPlayer.create returns an already prepared player, so setLooping and start
                // can follow without calling prepare.
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_1r);
                mp.setLooping(true);
                mp.start();

                return true;
            case R.id.loop2_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_2r);
                mp.setLooping(true);
                mp.start();

                return true;
            case R.id.loop3_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_3r);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop4_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_4r);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop5_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_5r);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop6_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_6r);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop7_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_7r);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop8_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_8r);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop13_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_1m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop14_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_2m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop15_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_3m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop16_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_4m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop17_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_5m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop18_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_6m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop19_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_7m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop20_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_8m);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop25_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_1bj);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop26_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_2bj);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop27_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_3bj);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop28_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_4bj);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop29_id:

                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_5bj);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop30_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_6bj);
                mp.setLooping(true);
                mp.start();


                return true;
            case R.id.loop31_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_7bj);
                mp.setLooping(true);
                mp.start();

                 return true;
            case R.id.loop32_id:
                mp.release();
                mp = MediaPlayer.create(HiHat2.this, R.raw.loop_8bj);
                mp.setLooping(true);
                mp.start();

                return true;


            // Unknown items are left to the framework.
            default:
                return false;
        }}
    @Override
    protected void onPause() {
        super.onPause();
        // Both managers are set by onResume, which the framework always calls before onPause.
        this.snd.unloadAll();
        this.sndtwo.unloadAll();

        // mp is paused only while it is playing. It is released and the popup field cleared either
        // way.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
            }
            mp.release();
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

    }}
