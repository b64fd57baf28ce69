/*
 * Runs one drum-kit screen: tapping pad images plays preloaded samples through two sound managers,
 * and a popup menu starts looping backing tracks on a MediaPlayer. Each onResume wires the
 * navigation and mixer buttons, builds fresh SoundManager and SoundManagertwo instances, applies
 * the stored mixer levels to them and loads every sample. Each onPause unloads those samples,
 * stops and releases the loop player and closes the mixer popup, so the two methods must stay
 * paired. The mixer popup writes its three bar positions to separate preference files that
 * onResume reads back, and leaving through the navigation buttons or opening the music player
 * clears those files.
 */
package com.drabetor.simpledrumsrock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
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
import android.widget.TextView;

import com.xgame.skymob.SkyNew;

/**
 * The activity is its own PopupMenu item listener, which showPopUp registers. It also implements
 * OnTouchListener, but each pad gets its own anonymous listener in onResume.
 */
public class DrumSet3 extends Activity implements OnTouchListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Sample IDs come from snd.load in onResume and are passed back to snd.play. They are
     * reassigned on every resume because the managers are recreated then.
     */
    private int snareID;
    private int tom1ID,tom2ID,tom3ID,bassID;
    /**
     * The field names do not follow the resource numbers: crash1ID is loaded from crash_2 and
     * crash2ID from cymbal_1j. Check the load calls in onResume before renaming or swapping any of
     * them.
     */
    private int sidestickID,rimshotID,rideID,crash1ID,crash2ID,crash3ID,splashID,chokeID,bell1ID,bell2ID;
    /**
     * The two hi-hat IDs come from sndtwo rather than snd, so their level follows the second mixer
     * bar, separately from the rest of the kit.
     */
    private int hihatID,hiopenID;
    /**
     * Plays the looping backing track. onMenuItemClick replaces it for each menu choice, onPause
     * releases it, and the end of onResume gives it a new bare instance.
     */
    private MediaPlayer mp;
    /**
     * Created anew in each onResume and emptied by unloadAll in onPause. It holds every sample
     * except the two hi-hat sounds, and it is the only manager that receives the speed setting.
     */
    SoundManager snd;
    SoundManagertwo sndtwo;
    AudioManager audioManager;
    /**
     * Listeners for the popup's mixer bars, rebuilt each time the popup opens. Each one saves its
     * bar's position only when a drag ends, but changes the audio on every progress step.
     */
    SeekBar.OnSeekBarChangeListener barChange;
    SeekBar.OnSeekBarChangeListener barChange2;
    SeekBar.OnSeekBarChangeListener barChange3;
    SeekBar.OnSeekBarChangeListener barChange4;
    /**
     * The most recent popup opened from button3, kept so onPause can dismiss it. Inside the click
     * handler a local variable of the same name shadows this field.
     */
    PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SkyNew.start(this);
        // The title-bar feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumset_3);


    }
    @Override
    public void onStart() {
        super.onStart();

        // The first-run flag lives in its own preference file. The navigation handlers never clear
        // that file, so clearing the mixer settings does not bring the policy dialog back.
        final SharedPreferences settings = getSharedPreferences("localPreferences",MODE_PRIVATE);
        boolean isFirstRun = settings.getBoolean("isFirstRun",true);
        // This runs on every onStart until OK has been pressed. The dialog is cancelable, so
        // dismissing it with Back leaves the flag true and the dialog appears again the next time
        // the activity starts.
        if (isFirstRun)
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy/Cookie Policy")
                    .setMessage(R.string.link_text_cookies)
                    .setCancelable(true)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {

                            // Only the OK button stores false. commit writes synchronously, so the
                            // flag is on disk before the next onStart checks it.
                            settings.edit().putBoolean("isFirstRun", false).commit();
                        }
                    });
            AlertDialog welcomeAlert = builder.create();
            // The message TextView is looked up only after show(), because the dialog builds its
            // views when it is shown. LinkMovementMethod then lets the links in the policy string
            // respond to taps.
            welcomeAlert.show();
            ((TextView)welcomeAlert.findViewById(android.R.id.message)).setTextSize(12);
            ((TextView)welcomeAlert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything below runs on every resume. Listeners are reattached and all samples are
        // reloaded each time the activity returns from onPause, which unloaded them.
        final Button btnOpenPopup = (Button)findViewById(R.id.button3);
        btnOpenPopup.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {


                // Each tap inflates a new popup layout and rebuilds all the bar listeners. Bar
                // positions therefore come from preferences or the live stream volume, not from
                // earlier views.
                LayoutInflater layoutInflater = (LayoutInflater)getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.popup, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // The new popup is stored in the field so onPause can close it; the dismiss button
                // below uses the local copy instead.
                DrumSet3.this.popupWindow = popupWindow;
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // The master bar maps one-to-one onto the device's music-stream steps. On a device
                // whose maximum is 15, the bar runs 0 to 15 and dragging it to 10 sets the stream
                // to step 10. Its position is never saved, because it reads the current stream
                // volume every time the popup opens.
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar volControl = (SeekBar) popupView.findViewById(R.id.VolBar0);

                volControl.setMax(maxVolume);
                volControl.setProgress(curVolume);
                volControl.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Flags 0 change the stream volume without asking the system to
                                // show its volume UI.
                                audioManager.setStreamVolume(
                                        AudioManager.STREAM_MUSIC,
                                        progress, 0);
                            }
                        }); barChange = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The position is saved once, when the drag ends, not on every step.
                        // onResume and the next popup read this key back, with 100 as the default.
                        SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("seekBarValue", seekBar.getProgress());
                        editor.commit();
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // The id check limits this listener to VolBar1, so attaching it to another
                        // bar would have no effect.
                        switch (seekBar.getId()) {
                            case R.id.VolBar1: {
                                // Progress 0 to 100 becomes a gain of 0.0 to 1.0; for example,
                                // position 75 calls snd.setVolume(0.75).
                                snd.setVolume(progress/100f);
                            }
                            break;
                            default:
                                break;

                        }
                    }
                };
                SeekBar volbar1=(SeekBar)popupView.findViewById(R.id.VolBar1);
                volbar1.setMax(100);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                // A missing key gives 100, full volume. The navigation handlers clear this file,
                // which brings the bar back to that default.
                int value=prefs.getInt("seekBarValue", 100);
                // setProgress runs before the listener is attached, so restoring the saved
                // position does not call snd.setVolume. onResume has already applied the saved level.
                volbar1.setProgress(value);
                volbar1.setOnSeekBarChangeListener(barChange);
                barChange2 = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The second bar uses its own file and key, so the hi-hat level is stored
                        // separately from the first bar's level.
                        SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putInt("seekBarValue2", seekBar.getProgress());
                        editor.commit();
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        switch (seekBar.getId()) {
                            case R.id.VolBar2: {
                                // Only sndtwo, which holds the two hi-hat samples, changes; for
                                // example, position 40 gives a gain of 0.4.
                                sndtwo.setVolume(progress/100f);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                };
                SeekBar volbar2=(SeekBar)popupView.findViewById(R.id.VolBar2);
                volbar2.setMax(100);
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
                int value2=prefs2.getInt("seekBarValue2", 100);
                // As with the first bar, the progress is restored before the listener is attached,
                // so restoring it triggers no volume call.
                volbar2.setProgress(value2);
                volbar2.setOnSeekBarChangeListener(barChange2);
                barChange4 = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs4.edit();
                        editor.putInt("seekBarValue4", seekBar.getProgress());
                        editor.commit();
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        switch (seekBar.getId()) {
                            case R.id.VolBar4: {
                                // The speed bar runs 0 to 200, so the factor runs 0.0 to 2.0. The
                                // default of 100 gives 1.0, and position 150 gives 1.5. Only snd
                                // receives the speed, so the hi-hat manager keeps its normal rate.
                                snd.setSpeed(progress/100f);
                            }
                            break;
                            default:
                                break;

                        }
                    }
                };
                SeekBar volbar4=(SeekBar)popupView.findViewById(R.id.VolBar4);
                // A maximum of 200 puts normal speed, 100, at the middle of the bar.
                volbar4.setMax(200);
                SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
                int value4=prefs4.getInt("seekBarValue4", 100);
                volbar4.setProgress(value4);
                volbar4.setOnSeekBarChangeListener(barChange4);
                Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
                btnDismiss.setOnClickListener(new Button.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // This closes the local popup captured by this handler, which is the one
                        // this tap created.
                        popupWindow.dismiss();
                    }
                });
                // The offsets are in pixels from the button's bottom-left corner: 50 to the right
                // and 40 upward.
                popupWindow.showAsDropDown(btnOpenPopup,50, -40);
            }});
        final Button btnStandard = (Button)findViewById(R.id.button1);
        btnStandard.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The next screen starts before this one finishes. overridePendingTransition must
                // come right after startActivityForResult to apply to that transition.
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // All three mixer files are cleared and committed before finish, so any later read
                // of them gets the defaults of 100, which means full volume and normal speed. The
                // other two navigation handlers and the music-player menu choice repeat this same
                // clearing.
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
                SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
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
            }});
        final Button btnLeft = (Button)findViewById(R.id.button7);
        btnLeft.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Same sequence as the standard button: start the screen, play the transition,
                // clear the mixer files, then finish, this time going to DrumLeft3.
                Intent intent = new Intent(v.getContext(), DrumLeft3.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
                SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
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
            }});

        final Button btnhihat = (Button)findViewById(R.id.button4);
        btnhihat.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Same sequence again, going to HiHat3. Keep all three handlers in step if the set
                // of preference files changes.
                Intent intent = new Intent(v.getContext(), HiHat3.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
                SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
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
            }});

        // While this activity is in front, the hardware volume keys adjust the music stream, the
        // same stream the popup's master bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // New managers are built on every resume because onPause unloads the previous ones. The
        // old instances are simply replaced in these fields.
        snd = new SoundManager(getApplicationContext());
        sndtwo = new SoundManagertwo(getApplicationContext());
        // The stored mixer values apply to the new managers at once, not only when a bar next moves.
        snd.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE).getInt("seekBarValue", 100) / 100f);
        sndtwo.setVolume(getBaseContext().getSharedPreferences("mySharedPrefsFilename2", MODE_PRIVATE).getInt("seekBarValue2", 100) / 100f);
        snd.setSpeed(getBaseContext().getSharedPreferences("mySharedPrefsFilename4", MODE_PRIVATE).getInt("seekBarValue4", 100) / 100f);
        // The samples load after the levels are applied. The IDs returned here are the values play
        // expects, so a sample loaded on one manager cannot be played through the other.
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
        hiopenID = sndtwo.load(R.raw.hiopen_1r);
        hihatID = sndtwo.load(R.raw.hihat_1r);


        // Every pad follows one pattern. On ACTION_DOWN it plays its sample and returns true to
        // consume the gesture; every other action returns false. The sound fires as the finger
        // lands, not when it lifts.
        final ImageView img01a = (ImageView) findViewById(R.id.imageView7);
        img01a.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    snd.play(bassID);
                    result = true;
                }
                return result;
            }
        });
        // A second bass pad with no animation. Both imageView7 and imageView22 trigger bassID.
        final ImageView img01b = (ImageView) findViewById(R.id.imageView22);
        img01b.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    snd.play(bassID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img01 = (ImageView) findViewById(R.id.imageView1);
        img01.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The animation is loaded anew on each hit. Starting it on the view replaces
                    // any animation still running, so quick repeated taps restart the motion.
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
                    img01.startAnimation(animation);
                    snd.play(bassID);

                    result = true;
                }
                return result;
            }
        });
        final ImageView img02 = (ImageView) findViewById(R.id.imageView2);
        img02.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation2);
                    img02.startAnimation(animation);
                    snd.play(bassID);

                    result = true;
                }
                return result;
            }
        });
        final ImageView img03 = (ImageView) findViewById(R.id.imageView3);
        img03.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                    img03.startAnimation(animation);
                    // The snare and the three toms share the movedown animation and differ only in
                    // the sample ID they play.
                    snd.play(snareID);

                    result = true;
                }
                return result;
            }
        });
        final ImageView img04 = (ImageView) findViewById(R.id.imageView4);
        img04.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                    img04.startAnimation(animation);
                    snd.play(tom1ID);

                    result = true;
                }
                return result;
            }
        });
        final ImageView img05 = (ImageView) findViewById(R.id.imageView5);
        img05.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                    img05.startAnimation(animation);
                    snd.play(tom2ID);

                    result = true;
                }
                return result;
            }
        });
        final ImageView img06 = (ImageView) findViewById(R.id.imageView6);
        img06.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                    img06.startAnimation(animation);
                    snd.play(tom3ID);

                    result = true;
                }
                return result;
            }
        });
        // The variable numbers do not match the view ids here: img08 is imageView10. Find a pad by
        // its R.id, not by the variable name.
        final ImageView img08 = (ImageView) findViewById(R.id.imageView10);
        img08.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_ride);
                    img08.startAnimation(animation);
                    snd.play(rideID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img09 = (ImageView) findViewById(R.id.imageView8);
        img09.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The two crash pads share rotate_left, while the third crash pad below uses
                    // rotate_right.
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
                    img09.startAnimation(animation);
                    snd.play(crash1ID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img10 = (ImageView) findViewById(R.id.imageView14);
        img10.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_left);
                    img10.startAnimation(animation);
                    snd.play(crash2ID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img11 = (ImageView) findViewById(R.id.imageView11);
        img11.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.rotate_right);
                    img11.startAnimation(animation);
                    snd.play(crash3ID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img12 = (ImageView) findViewById(R.id.imageView9);
        img12.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.myanimation);
                    img12.startAnimation(animation);
                    snd.play(splashID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img13 = (ImageView) findViewById(R.id.imageView13);
        img13.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.movedown);
                    img13.startAnimation(animation);
                    // The closed hi-hat plays on sndtwo, so the second bar sets its level and the
                    // speed bar does not affect it.
                    sndtwo.play(hihatID);

                    result = true;
                }
                return result;
            }
        });
        final ImageView img14 = (ImageView) findViewById(R.id.imageView12);
        img14.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The open hi-hat also plays on sndtwo, but it has no animation.
                    sndtwo.play(hiopenID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img15 = (ImageView) findViewById(R.id.imageView17);
        img15.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The bell, choke, rimshot and side-stick pads play without any animation.
                    snd.play(bell1ID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img16 = (ImageView) findViewById(R.id.imageView18);
        img16.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    snd.play(bell2ID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img17 = (ImageView) findViewById(R.id.imageView20);
        img17.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    snd.play(chokeID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img18 = (ImageView) findViewById(R.id.imageView15);
        img18.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Two separate views, imageView15 and imageView16, both trigger the rimshot
                    // sample.
                    snd.play(rimshotID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img19 = (ImageView) findViewById(R.id.imageView16);
        img19.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    snd.play(rimshotID);
                    result = true;
                }
                return result;
            }
        });
        final ImageView img20 = (ImageView) findViewById(R.id.imageView19);
        img20.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    snd.play(sidestickID);
                    result = true;
                }
                return result;
            }
        });

        // A bare player is created so that onMenuItemClick and onPause always have an instance to
        // release before any loop is chosen.
        mp = new MediaPlayer();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so that any event reaching this activity-level listener is left
        // unconsumed. The pads handle their own touches.
        return false;
    }

    public void showPopUp(View v) {
        // The menu is anchored to the view passed in. Items from my_popup arrive at
        // onMenuItemClick because this activity is registered as the listener.
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.my_popup, popup.getMenu());
        popup.show();
    }



    public boolean onMenuItemClick(MenuItem item) {
        // Returning true tells PopupMenu the item was handled. The default branch returns false
        // for ids this switch does not know.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.stopplay_id: {
                // Every loop choice releases the current player before replacing it, so only one
                // loop plays at a time. Choosing "stop" switches to the looping nosound resource
                // rather than leaving the player idle.
                mp.release();
                mp = MediaPlayer.create(this, R.raw.nosound);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.mp3_id: {
                // Opens the system music player as a new task. The mixer files are cleared but
                // this activity stays alive, so the current managers keep their levels. When the
                // user comes back, onResume reads the cleared files and applies the defaults of
                // 100.
                Intent i = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                SharedPreferences prefs = getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences prefs2 = getBaseContext().getSharedPreferences("mySharedPrefsFilename2", Context.MODE_PRIVATE);
                SharedPreferences prefs4 = getBaseContext().getSharedPreferences("mySharedPrefsFilename4", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                SharedPreferences.Editor editor2 = prefs2.edit();
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor.clear();
                editor2.clear();
                editor4.clear();
                editor.commit();
                editor2.commit();
                editor4.commit();
            }
            break;
            case R.id.loop1_id: {
                mp.release();
                // The loop choices differ only in their resource. create returns a prepared
                // player, and setLooping keeps it repeating until another choice or onPause
                // releases it.
                mp = MediaPlayer.create(this, R.raw.loop_1r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop2_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_2r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop3_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_3r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop4_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_4r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop5_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_5r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop6_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_6r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop7_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_7r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop8_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_8r);
                mp.setLooping(true);
                mp.start();
            }
            break;
            // The ids loop13 to loop20 map in order to the m-series loops 1 to 8.
            case R.id.loop13_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_1m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop14_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_2m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop15_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_3m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop16_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_4m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop17_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_5m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop18_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_6m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop19_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_7m);
                mp.setLooping(true);
                mp.start();
            }
            break;

            case R.id.loop20_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_8m);
                mp.setLooping(true);
                mp.start();
            }
            break;
            // The ids loop25 to loop32 map in order to the bj-series loops 1 to 8.
            case R.id.loop25_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_1bj);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop26_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_2bj);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop27_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_3bj);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop28_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_4bj);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop29_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_5bj);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop30_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_6bj);
                mp.setLooping(true);
                mp.start();
            }
            break;

            case R.id.loop31_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_7bj);
                mp.setLooping(true);
                mp.start();
            }
            break;
            case R.id.loop32_id: {
                mp.release();
                mp = MediaPlayer.create(this, R.raw.loop_8bj);
                mp.setLooping(true);
                mp.start();

            }
            break;
            default:
                result = false;
                break;
        }
        return result;
    }



    protected void onPause() {
        super.onPause();

        // Samples are unloaded on every pause, which is why onResume recreates both managers and
        // reloads everything.
        snd.unloadAll();
        sndtwo.unloadAll();

        // After release, mp is left non-null. onResume assigns a new MediaPlayer before any menu
        // choice can use it again.
        if (mp != null) {
            final boolean playing = mp.isPlaying();
            // Only a loop that is playing is paused here. The player is released and the popup
            // dismissed either way.
            if (playing) {
                mp.pause();
            }
            mp.release();
            // cancel popupwindow
            if (popupWindow != null){
                popupWindow.dismiss();
                // Clearing the field means a later pause skips the dismiss unless the popup has
                // been opened again.
                popupWindow = null;
            }
        }
    }
}
