package com.zenronex.wherearedifferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * The launcher: play, and the music and sound toggles. It owns the one music player that the
 * other screens start and stop on focus changes.
 */
public class MainActivity extends Activity {

	/**
	 * Same rule as in WorldActivity: cleared before moving to the worlds, so the focus loss that
	 * follows keeps the music playing.
	 */
	public static boolean TOUCH_HOME = false;
	private static MediaPlayer mediaPlayer;
	private ImageButton musicButton;
	private ImageButton soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		musicButton = findViewById(R.id.music_button);
		soundButton = findViewById(R.id.sound_button);
		musicButton.setSelected(Settings.getMusic(this));
		soundButton.setSelected(Settings.getSound(this));

		findViewById(R.id.play_game_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TOUCH_HOME = false;
				startActivity(new Intent(MainActivity.this, WorldActivity.class));
			}
		});
		musicButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean music = !Settings.getMusic(MainActivity.this);
				Settings.setMusic(MainActivity.this, music);
				musicButton.setSelected(music);
				if (music) {
					startMusic(MainActivity.this, true);
				} else {
					stopMusic(true);
				}
			}
		});
		soundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean sound = !Settings.getSound(MainActivity.this);
				Settings.setSound(MainActivity.this, sound);
				soundButton.setSelected(sound);
			}
		});

		startMusic(this, true);
	}

	/**
	 * Plays the looping music while the setting is on. fromStart builds a new player that starts
	 * at the beginning; otherwise a paused player resumes.
	 */
	public static void startMusic(Context context, boolean fromStart) {
		if (!Settings.getMusic(context)) {
			return;
		}
		if (fromStart || mediaPlayer == null) {
			stopMusic(true);
			mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.game);
			if (mediaPlayer == null) {
				return;
			}
			mediaPlayer.setLooping(true);
		}
		mediaPlayer.start();
	}

	/**
	 * release frees the player, so the next start begins the music again; otherwise it pauses.
	 */
	public static void stopMusic(boolean release) {
		if (mediaPlayer == null) {
			return;
		}
		if (release) {
			mediaPlayer.release();
			mediaPlayer = null;
		} else {
			mediaPlayer.pause();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (TOUCH_HOME) {
				startMusic(this, false);
			}
			TOUCH_HOME = true;
		} else if (TOUCH_HOME) {
			stopMusic(false);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onBackPressed() {
		stopMusic(true);
		super.onBackPressed();
	}
}
