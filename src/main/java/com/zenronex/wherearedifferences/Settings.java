/*
 * Stores the player's progress and options in the app's default SharedPreferences through static
 * getters and setters, so every activity sees the same values without holding an instance. Each
 * getter returns a fixed default when its key has never been written. Each setter commits at once,
 * so a value set on one screen can be read by the next. The class keeps no state of its own; the
 * key strings are the only link between writes and reads.
 */
package com.zenronex.wherearedifferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settings {

	private static final String OPT_RESUME_LEVEL = "resume_level";
	/**
	 * Defaults to 1, so a fresh install resumes at the first level.
	 */
	private static final int OPT_RESUME_LEVEL_DEF = 1;

	private static final String OPT_HINTS = "hints";
	/**
	 * Starts at 3 hints until a setter stores another count; no range is enforced, so any int
	 * passed in is stored as given.
	 */
	private static final int OPT_HINTS_DEF = 3;

	/**
	 * The stored key is "last_selected_level" even though it holds a world position; changing the
	 * string would orphan values already saved under it.
	 */
	private static final String OPT_LAST_SELECTED_WORLD = "last_selected_level";
	private static final int OPT_LAST_SELECTED_WORLD_DEF = 0;

	private static final String OPT_MUSIC = "music";
	private static final boolean OPT_MUSIC_DEF = true;

	private static final String OPT_SOUND = "sound";
	private static final boolean OPT_SOUND_DEF = true;

	public static int getResumeLevel(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getInt(OPT_RESUME_LEVEL, OPT_RESUME_LEVEL_DEF);
	}

	public static void setResumeLevel(Context context, int level) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(OPT_RESUME_LEVEL, level);
		// commit writes synchronously, so the level is persisted before the method returns.
		editor.commit();
	}

	public static int getHints(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getInt(OPT_HINTS, OPT_HINTS_DEF);
	}

	public static void setHints(Context context, int hints) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(OPT_HINTS, hints);
		editor.commit();
	}
	
	public static int getLastSelectedWorld(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getInt(OPT_LAST_SELECTED_WORLD, OPT_LAST_SELECTED_WORLD_DEF);
	}
	
	public static void setLastSelectedWorld(Context context, int position) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(OPT_LAST_SELECTED_WORLD, position);
		editor.commit();
	}
	
	public static boolean getMusic(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getBoolean(OPT_MUSIC, OPT_MUSIC_DEF);
	}
	
	public static boolean getSound(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getBoolean(OPT_SOUND, OPT_SOUND_DEF);
	}
	
	public static void setMusic(Context context, boolean turnOn) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(OPT_MUSIC, turnOn);
		editor.commit();
	}
	
	public static void setSound(Context context, boolean turnOn) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(OPT_SOUND, turnOn);
		editor.commit();
	}
}
