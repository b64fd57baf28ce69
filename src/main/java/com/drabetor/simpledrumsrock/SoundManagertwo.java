/*
 * Wraps a single-stream SoundPool, so only one sound plays at a time, using one volume for both
 * channels and a rate that stays at 1.0 because nothing changes it.
 */
package com.drabetor.simpledrumsrock;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManagertwo {

	private SoundPool newSound;
	private Context pContext;
	private float rate = 1.0f;
	
	private float masterVolume = 1.0f; 
	private float leftVolume = masterVolume;
	private float rightVolume = masterVolume;
	
	//Sound Manager Construct:
	public SoundManagertwo(Context appContext) {
		newSound = new SoundPool(1,AudioManager.STREAM_MUSIC, 0);
		pContext = appContext;
	}
	
	public int load(int sound_id) {
		return newSound.load(pContext, sound_id, 1);
	}
	
	public void play(int sound_id) {
		newSound.play(sound_id, leftVolume, rightVolume, 1, 0, rate);
	}

	public void setVolume(float vol) {
		masterVolume = vol;
		rightVolume = masterVolume;
		leftVolume = masterVolume;
	}
	
	/**
	 * Releases the pool and sets it to null, so load and play must not be called afterwards.
	 */
	public void unloadAll() {
		newSound.release();
		newSound = null;
	}
}
