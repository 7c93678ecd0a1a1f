/*
 * Sets up each Robolectric test and gives the tests two readers: one int column of a level row
 * from the database, and whether the shared music player is playing.
 */
package com.zenronex.wherearedifferences;

import android.database.Cursor;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * Base of the app's tests: static singletons outlive a test in the same sandbox, so each test
 * starts them afresh, and the music's media is made known to the shadow player.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void freshApp() throws Exception {
		// Runs first, so a player left by the previous test is released before its static field is
		// reused.
		MainActivity.stopMusic(true);
		setStatic(Data.class, "instance", null);
		setStatic(SoundManager.class, "instance", null);
		setStatic(AirPlayBannerManager.class, "adView", null);
		MainActivity.TOUCH_HOME = false;
		WorldActivity.TOUCH_HOME = false;
		LevelActivity.TOUCH_HOME = false;
		LevelActivity.ON_ACTIVITY = false;
		// A duration of 1000 ms and a preparation delay of 0 let MediaPlayer.create and start
		// succeed at once for the music resource.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zenronex.wherearedifferences/" + R.raw.game),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Expects the row to exist, since the result of moveToFirst is not checked.
	 */
	static int levelColumn(int id, String column) {
		Cursor cursor = Data.getInstance(RuntimeEnvironment.getApplication()).getLevelById(id, new String[] { column });
		cursor.moveToFirst();
		int value = cursor.getInt(0);
		cursor.close();
		return value;
	}

	/**
	 * Reads the private static player by reflection; a null player, whether released or never
	 * built, counts as not playing.
	 */
	static boolean musicPlaying() throws Exception {
		Field field = MainActivity.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(null);
		return player != null && player.isPlaying();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
