/*
 * Checks the launcher and the music focus rules on each menu screen: on launch the music button is
 * selected and the player plays, and play opens WorldActivity; the toggles flip and store their
 * settings, the music toggle releases and rebuilds the player, and back releases it; a focus loss
 * pauses the player and a regain resumes it, unless music is off.
 */
package com.zenronex.wherearedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

	@Test
	public void startShowsTheMainScreenWithMusicAndPlayOpensTheWorlds() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(main.findViewById(R.id.play_game_button).isShown());
		assertTrue(main.findViewById(R.id.music_button).isSelected());
		// onCreate started the music, since the music setting is on for a fresh install.
		assertTrue(musicPlaying());

		main.findViewById(R.id.play_game_button).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(WorldActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void togglesFlipAndSaveTheSettingsAndBackStopsTheMusic() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View music = main.findViewById(R.id.music_button);
		View sound = main.findViewById(R.id.sound_button);

		music.performClick();
		assertFalse(Settings.getMusic(main));
		assertFalse(music.isSelected());
		// Turning music off releases the player, so the static field is null.
		assertFalse(musicPlaying());
		music.performClick();
		assertTrue(Settings.getMusic(main));
		// Turning it back on builds a new player from the start.
		assertTrue(musicPlaying());

		sound.performClick();
		assertFalse(Settings.getSound(main));
		assertFalse(sound.isSelected());
		sound.performClick();
		assertTrue(Settings.getSound(main));

		main.onBackPressed();
		assertFalse(musicPlaying());
	}

	@Test
	public void focusLossOnEachMenuScreenStopsTheMusicAndRegainRestartsItWhileOn() throws Exception {
		Intent levels = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class).putExtra("idWorld", 1);
		ActivityController<?> world = Robolectric.buildActivity(WorldActivity.class);
		ActivityController<?>[] screens = { Robolectric.buildActivity(MainActivity.class), world, Robolectric.buildActivity(LevelActivity.class, levels) };
		for (ActivityController<?> screen : screens) {
			// For MainActivity, the first gain only sets TOUCH_HOME while the music from onCreate
			// keeps playing; the loss then pauses it and the regain resumes it.
			screen.setup().windowFocusChanged(true);
			assertTrue(musicPlaying());
			screen.windowFocusChanged(false);
			assertFalse(musicPlaying());
			screen.windowFocusChanged(true);
			assertTrue(musicPlaying());
			// Paused before the next screen is set up, so that only one screen is in front at a
			// time.
			screen.pause();
		}

		Settings.setMusic(RuntimeEnvironment.getApplication(), false);
		// With music off, startMusic returns before resuming, so the paused player stays silent.
		world.resume().windowFocusChanged(false).windowFocusChanged(true);
		assertFalse(musicPlaying());
	}
}
