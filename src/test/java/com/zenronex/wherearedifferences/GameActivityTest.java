/*
 * Drives GameActivity under Robolectric. start builds the game from an intent and draws both
 * difference views once; touch sends a down event at a mask point scaled to the view and then runs
 * the work queued on the main looper; findAll taps the first count slots, alternating images. The
 * tests read the counter text, the progress bar, the button visibility, the activity's allCircles
 * list, Settings and database rows to check finds, misses, wins, time-out, hints and pause, and
 * how results chain back to LevelActivity.
 */
package com.zenronex.wherearedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays levels as LevelActivity starts them. Every mask is 80x60 with its difference squares
 * (8x8) centred on the first count_differences of SLOTS.
 */
public class GameActivityTest extends AppTest {

	/**
	 * Square centres in mask coordinates, top row then bottom row, each from left to right.
	 */
	private static final int[][] SLOTS = { { 10, 15 }, { 30, 15 }, { 50, 15 }, { 70, 15 }, { 10, 45 }, { 30, 45 }, { 50, 45 }, { 70, 45 } };
	/**
	 * A mask point that lies inside none of the 8x8 squares, used for misses.
	 */
	private static final int[] EMPTY = { 20, 30 };

	private ActivityController<GameActivity> controller;
	private GameActivity game;
	private DifferencesView image1;
	private DifferencesView image2;

	private void start(int id, int idWorld, int lastLevelInThisWorld) {
		start(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("id", id).putExtra("idWorld", idWorld).putExtra("lastLevelInThisWorld", lastLevelInThisWorld));
	}

	private void start(Intent intent) {
		// setup runs create, start, resume and visible, so the views have a size before they are
		// drawn or touched.
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		game = controller.get();
		image1 = game.findViewById(R.id.image1_view);
		image2 = game.findViewById(R.id.image2_view);
		// No drawing pass runs by itself here: draw each view once, as the device would.
		draw(image1);
		draw(image2);
	}

	/**
	 * Draws the view into a new bitmap of its laid-out size, so a test can read the pixels it
	 * drew.
	 */
	private static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * With a 400-pixel-wide view, slot x 30 maps to 30*400/80 = 150; integer division rounds down,
	 * hence the tolerance of 3 in the position checks.
	 */
	private static int viewX(View view, int[] point) {
		return point[0] * view.getWidth() / 80;
	}

	/**
	 * Same scaling for y, against the mask height of 60.
	 */
	private static int viewY(View view, int[] point) {
		return point[1] * view.getHeight() / 60;
	}

	private static void touch(View view, int[] point) {
		// One ACTION_DOWN is enough for the game to act; idle then runs whatever the touch posted
		// before the test reads the results.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, viewX(view, point), viewY(view, point), 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void findAll(int count) {
		for (int i = 0; i < count; i++) {
			// Even taps go to image1 and odd ones to image2, so finds on both views are covered.
			touch(i % 2 == 0 ? image1 : image2, SLOTS[i]);
		}
	}

	private String counter() {
		return ((TextView) game.findViewById(R.id.count_differences_text_view)).getText().toString();
	}

	private int progress() {
		return ((ProgressBar) game.findViewById(R.id.time_progress_bar)).getProgress();
	}

	private boolean shown(int id) {
		return game.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void aTouchOnAShapeOfEitherImageFindsOneDifference() {
		start(1, 1, 8);
		// Level 1 has 5 differences, so the counter starts at 0/5.
		assertEquals(game.getString(R.string.count_differences_text_view) + " 0/5", counter());

		touch(image2, SLOTS[2]);

		// A find on image2 still records one circle, at the touched x to within 3 pixels.
		assertEquals(1, game.allCircles.size());
		assertEquals(viewX(image2, SLOTS[2]), game.allCircles.get(0).x, 3);
		assertEquals(game.getString(R.string.count_differences_text_view) + " 1/5", counter());
	}

	/**
	 * Native graphics make draw produce real pixels, which the marker check reads.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aMissMarksTheSpotAndCostsTwoSecondsAndAFoundShapeCountsNeither() {
		start(1, 1, 8);
		int before = progress();

		touch(image1, EMPTY);

		// At least 2, because the clock may also tick while the test runs.
		assertTrue(progress() >= before + 2);
		int marker = draw(image1).getPixel(viewX(image1, EMPTY), viewY(image1, EMPTY));
		// Alpha is forced to opaque so that only the marker's colour is compared.
		assertEquals(Color.rgb(220, 30, 30), marker | 0xff000000);
		assertTrue(game.allCircles.isEmpty());

		// The same shape is touched on both images: the second touch must neither count again nor
		// leave a miss marker on image2.
		touch(image1, SLOTS[0]);
		touch(image2, SLOTS[0]);
		assertEquals(1, game.allCircles.size());
		assertTrue(counter().endsWith(" 1/5"));
		assertNotEquals(marker, draw(image2).getPixel(viewX(image2, SLOTS[0]), viewY(image2, SLOTS[0])));
	}

	@Test
	public void winningUnlocksTheNextLevelAndEarnsOneHintOnTheFirstWinOnly() {
		// One hint in stock, so an earned hint shows as a rise to 2.
		Settings.setHints(RuntimeEnvironment.getApplication(), 1);
		start(1, 1, 8);
		assertFalse(shown(R.id.retry_button) || shown(R.id.next_button));

		findAll(5);

		assertTrue(shown(R.id.retry_button) && shown(R.id.next_button));
		// Winning level 1 opens level 2 and stores it as the level to resume.
		assertEquals(0, levelColumn(2, "blocked"));
		assertEquals(2, Settings.getResumeLevel(game));
		assertEquals(2, Settings.getHints(game));
		assertEquals(1, levelColumn(1, "earned_hints"));

		// Retry ends this game; the second win of level 1 must leave hints at 2, because
		// earned_hints is already 1.
		game.findViewById(R.id.retry_button).performClick();
		controller.pause();
		start(1, 1, 8);
		findAll(5);
		assertEquals(2, Settings.getHints(game));
	}

	@Test
	public void winningTheWorldsLastLevelUnlocksTheNextWorldAndCallsTheAppWall() {
		// World 2 is locked so the test sees the win of world 1's last level open it.
		Data.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("UPDATE world SET blocked = 1 WHERE _id = 2");
		// Level 8 is the last of world 1 and has 7 differences.
		start(8, 1, 8);

		findAll(7);

		assertTrue(shown(R.id.next_button));
		Cursor worlds = Data.getInstance(game).getWorlds(new String[] { "blocked" });
		worlds.moveToPosition(1);
		assertEquals(0, worlds.getInt(0));
		worlds.close();
		// After a world's last level, the resume level is set to 1, not 9.
		assertEquals(1, Settings.getResumeLevel(game));
	}

	@Test
	public void runningOutOfTimeEndsTheGameWithOnlyRetryAndNoPause() {
		start(1, 1, 8);
		ProgressBar bar = game.findViewById(R.id.time_progress_bar);
		Drawable normal = bar.getProgressDrawable();
		// Level 1 has 5*20 = 100 of time and each miss costs 2: after 10 misses (20 used) the bar
		// keeps its normal drawable, after 43 more (86 used in all) it has switched to the
		// time_progress_bar drawable, and 7 more bring it to 100 and end the game.
		for (int i = 0; i < 10; i++) {
			touch(image1, EMPTY);
		}
		assertSame(normal, bar.getProgressDrawable());
		for (int i = 0; i < 33; i++) {
			touch(image1, EMPTY);
		}
		assertEquals(R.drawable.time_progress_bar, shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
		assertFalse(shown(R.id.retry_button));

		for (int i = 0; i < 7; i++) {
			touch(image1, EMPTY);
		}

		assertTrue(shown(R.id.retry_button));
		assertFalse(shown(R.id.next_button));
		// After the end, a focus gain must not bring play back: a touch on a real difference adds
		// no circle, and the pause item shows no overlay.
		game.onWindowFocusChanged(true);
		touch(image1, SLOTS[0]);
		assertTrue(game.allCircles.isEmpty());
		shadowOf(game).clickMenuItem(R.id.pause_game_item);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown(R.id.pause_game_relative_layout));
	}

	@Test
	public void aHintSpendsOneAndRevealsADifferenceNotYetFound() throws Exception {
		Settings.setHints(RuntimeEnvironment.getApplication(), 1);
		start(1, 1, 8);
		touch(image1, SLOTS[0]);

		hint();
		assertEquals(0, Settings.getHints(game));
		assertEquals("0", ((TextView) game.findViewById(R.id.hints_text_view)).getText().toString());
		// The reveal is not immediate, so the test waits in real time, up to 5 s, running the
		// looper every 50 ms until a second circle appears.
		for (long end = System.currentTimeMillis() + 5000; game.allCircles.size() < 2 && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(2, game.allCircles.size());
		// The hint scans column by column, so the first square not found is the one below.
		assertEquals(viewX(image1, SLOTS[4]), game.allCircles.get(1).x, 3);
		assertEquals(viewY(image1, SLOTS[4]), game.allCircles.get(1).y, 3);
		assertTrue(counter().endsWith(" 2/5"));

		// With no hints left, a further tap spends nothing and reveals nothing, even 1.5 s later.
		hint();
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, Settings.getHints(game));
		assertEquals(2, game.allCircles.size());
	}

	@Test
	public void aDifferenceWhoseStarIsShowingCountsOnceAndASecondHintRevealsAnother() throws Exception {
		// The first hint shows the star on SLOTS[0] and the second reveals another difference;
		// touching SLOTS[0] while its star shows must not count it twice, so the total stays at
		// 2/5.
		Settings.setHints(RuntimeEnvironment.getApplication(), 2);
		start(1, 1, 8);
		hint();
		hint();
		touch(image2, SLOTS[0]);

		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, game.allCircles.size());
		assertEquals(viewY(image1, SLOTS[4]), game.allCircles.get(1).y, 3);
		assertTrue(counter().endsWith(" 2/5"));
	}

	private void hint() {
		// A down event on the hints counter asks for a hint.
		game.findViewById(R.id.hints_text_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pauseHidesTheGameAndStopsTheClockUntilTheOverlayIsTouched() throws Exception {
		start(1, 1, 8);
		// Leaving the screen stops the clock, coming back starts it again.
		controller.pause();
		int away = progress();
		// The clock runs on a Timer thread, so only a real wait of more than two seconds shows
		// whether it is stopped.
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(away, progress());
		controller.resume();
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(progress() > away);

		shadowOf(game).clickMenuItem(R.id.pause_game_item);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown(R.id.game_container_linear_layout));
		assertTrue(shown(R.id.pause_game_relative_layout));

		// The player's pause outlasts leaving the screen, and a focus gain brings no touches back.
		int paused = progress();
		// The miss after the focus gain would cost 2 if touches were live, so the unchanged
		// progress shows that the player's pause still holds.
		controller.pause().resume();
		game.onWindowFocusChanged(true);
		touch(image1, EMPTY);
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(paused, progress());

		// A down event anywhere on the overlay ends the pause and shows the game again.
		game.findViewById(R.id.pause_game_relative_layout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(R.id.game_container_linear_layout));
		assertFalse(shown(R.id.pause_game_relative_layout));
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(progress() > paused);
	}

	@Test
	public void aRecreatedOrLeftGameStopsItsClocks() throws Exception {
		// Threads that exist before the games start are excluded, so only Timer threads started by
		// these two games are checked.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		start(1, 1, 8);
		touch(image1, EMPTY);
		// The two games end in different ways, one by recreation and the other by back, and each
		// is then destroyed.
		controller.recreate().pause().stop().destroy();
		start(1, 1, 8);
		touch(image1, EMPTY);
		game.onBackPressed();
		controller.pause().stop().destroy();

		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer")) {
				// Waits up to 1 s for each timer thread to end before asserting that it has.
				thread.join(1000);
				assertFalse(thread.isAlive());
			}
		}
	}

	@Test
	public void nextRetryAndBackAreChainedByTheLevelScreen() {
		// Each game's result is handed back to the level screen, which then starts the next game
		// itself.
		Intent levelIntent = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class).putExtra("idWorld", 1);
		ActivityController<LevelActivity> levels = Robolectric.buildActivity(LevelActivity.class, levelIntent).setup();

		playAndPress(levels, 0, R.id.next_button);
		// Next ends the game with RESULT_OK, and the level screen starts level 2.
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		assertEquals(2, shadowOf(levels.get()).getNextStartedActivity().getIntExtra("id", 0));

		// Retry makes the level screen start level 1 again.
		playAndPress(levels, 0, R.id.retry_button);
		assertEquals(1, shadowOf(levels.get()).getNextStartedActivity().getIntExtra("id", 0));

		// Back before winning cancels, and the level screen starts nothing.
		playAndPress(levels, 0, 0);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(game).getResultCode());
		assertNull(shadowOf(levels.get()).getNextStartedActivity());

		// Level 8 is opened and the screen refreshed by pause and resume, so its cell can be
		// played; next on the world's last level then starts no further game.
		Data.getInstance(game).unblockLevel(8);
		levels.pause().resume();
		playAndPress(levels, 7, R.id.next_button);
		assertNull(shadowOf(levels.get()).getNextStartedActivity());
	}

	/**
	 * Taps a level on the grid, plays the game it starts, wins it and presses the button (0: back
	 * before winning), then hands the game's result back to the level screen.
	 */
	private void playAndPress(ActivityController<LevelActivity> levels, int position, int button) {
		((GridView) levels.get().findViewById(R.id.levels_grid_view)).performItemClick(null, position, position);
		// The intent the level screen started is reused to build the game, so the game gets the
		// same extras.
		Intent played = shadowOf(levels.get()).getNextStartedActivity();
		// The level screen is paused first, as on a device where the game covers it.
		levels.pause();
		start(played);
		if (button == 0) {
			game.onBackPressed();
		} else {
			// Wins by tapping as many slots as the level has differences.
			findAll(levelColumn(played.getIntExtra("id", 0), "count_differences"));
			game.findViewById(button).performClick();
		}
		assertTrue(game.isFinishing());
		controller.pause();
		// receiveResult delivers the game's result to the level screen, matched by the intent the
		// game was started with; resume then lets the screen act on it.
		shadowOf(levels.get()).receiveResult(played, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
		levels.resume();
	}
}
