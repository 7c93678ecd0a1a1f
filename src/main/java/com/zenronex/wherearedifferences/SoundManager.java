/*
 * Keeps one SoundPool holding three effects, reached through getInstance, which builds the pool
 * and starts loading on first use. Callers play an effect by its raw resource id, and playSound
 * maps that id to the pool's sample id through parallel arrays filled in the same order. A
 * load-complete listener records for each sample whether loading succeeded, and isSoundLoaded
 * reports that. releaseResources frees the pool and clears the static instance.
 */
package com.zenronex.wherearedifferences;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {

	private Context context;
	private SoundPool soundPool;
	private static SoundManager instance;
	/**
	 * Parallel arrays sharing one index: raw resource id, sample id returned by load, and load
	 * state (0 pending, 1 loaded, -1 failed).
	 */
	private int[] soundsId;
	private int[] sounds;
	private int[] loadedSounds;

	private SoundManager(Context context) {
		this.context = context;
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		loadedSounds = new int[3];
		sounds = new int[3];
		soundsId = new int[3];
		soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						if (status == 0) {
							loadedSounds[findPositionSound(sampleId)] = 1;
						} else {
							loadedSounds[findPositionSound(sampleId)] = -1;
						}
					}
				});
		loadResources();
	}

	public static SoundManager getInstance(Context context) {

		if (instance == null) {
			instance = new SoundManager(context);
		}
		return instance;
	}

	public void loadResources() {

		int soundIndex = 0;

		soundsId[soundIndex] = R.raw.find_difference;
		sounds[soundIndex++] = soundPool.load(context, R.raw.find_difference,
				1);

		soundsId[soundIndex] = R.raw.fail_difference;
		sounds[soundIndex++] = soundPool.load(context, R.raw.fail_difference,
				1);

		soundsId[soundIndex] = R.raw.minus_15_seconds;
		sounds[soundIndex++] = soundPool.load(context, R.raw.minus_15_seconds,
				1);
	}

	public int playSound(int id, float leftVolume, float rightVolume,
			int priority, int loop) {

		return soundPool.play(sounds[findPositionSoundId(id)],
				leftVolume, rightVolume, priority, loop, 1f);
	}

	/**
	 * Searches sample ids; an id with no match falls back to index 0.
	 */
	private int findPositionSound(int id) {
		for (int i = 0; i < sounds.length; i++) {
			if (sounds[i] == id) {
				return i;
			}
		}
		return 0;
	}

	private int findPositionSoundId(int id) {
		for (int i = 0; i < soundsId.length; i++) {
			if (soundsId[i] == id) {
				return i;
			}
		}
		return 0;

	}
	
	public void stop(int streamID) {
		soundPool.stop(streamID);
	}

	/**
	 * Expects a sample id, not a raw resource id, because it searches the sounds array.
	 */
	public boolean isSoundLoaded(int soundID) {

		if (loadedSounds[findPositionSound(soundID)] > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Release the resources. The next getInstance builds a new pool.
	 */
	public void releaseResources() {
		soundPool.release();
		instance = null;
	}
}
