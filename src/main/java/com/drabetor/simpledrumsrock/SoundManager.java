/*
 * Wraps a SoundPool that plays up to six sounds at once on the music stream, with one volume
 * applied to both channels and a playback rate used by every play; load resources first, pass the
 * ids that load returns to play, and call unloadAll last.
 */
package com.drabetor.simpledrumsrock;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {

	private SoundPool mySound;
	private Context pContext;
	private float rate = 1.0f;
	
	private float masterVolume = 1.0f; 
	private float leftVolume = masterVolume;
	private float rightVolume = masterVolume;
	
	//Sound Manager Construct:
	public SoundManager(Context appContext) {
		mySound = new SoundPool(6,AudioManager.STREAM_MUSIC, 0);
		pContext = appContext;
	}
	
	public int load(int sound_id) {
		return mySound.load(pContext, sound_id, 1);
	}
	
	public void play(int sound_id) {
		mySound.play(sound_id, leftVolume, rightVolume, 1, 0, rate);
	}

	public void setVolume(float vol) {
		masterVolume = vol;
		rightVolume = masterVolume;
		leftVolume = masterVolume;
	}
	
	public void setSpeed(float speed) {
		rate = speed;
		// Clamps the rate to the range 0.8 to 2.0, so 2.5 becomes 2.0 and 0.5 becomes 0.8.
		if (rate < 0.8f) {
			rate = 0.8f;
		}
		if (rate > 2.0f) {
			rate = 2.0f;
		}
	}
	
	public void unloadAll() {
		mySound.release();
		mySound = null;
	}
}
