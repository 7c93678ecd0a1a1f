/*
 * Checks the level screen for world 2: the grid holds its eight levels, with the lock shown on
 * every cell but the first; a tap on a locked level starts nothing, and a tap on the open one
 * starts GameActivity with the level id, the world and the world's last level. Also checks that
 * the single banner view moves into the slot of whichever screen was resumed last.
 */
package com.zenronex.wherearedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LevelActivityTest extends AppTest {

	@Test
	public void gridShowsTheWorldsLevelsLockedButTheFirstAndTheOpenOneStartsTheGame() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class).putExtra("idWorld", 2);
		LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
		GridView grid = levels.findViewById(R.id.levels_grid_view);

		assertEquals(8, grid.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			ImageView image = cell.findViewById(R.id.levels_grid_image);
			// Each level's image id is expected to be 3 above the previous one, starting at bob1a
			// for world 2.
			assertEquals(R.drawable.bob1a + 3 * i, shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals(i == 0 ? View.GONE : View.VISIBLE, cell.findViewById(R.id.levels_grid_image_blocked).getVisibility());
		}

		grid.performItemClick(null, 1, 1);
		assertNull(shadowOf(levels).getNextStartedActivity());

		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(levels).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		// World 2's levels are ids 9 to 16: (2-1)*8+1 = 9 and 2*8 = 16.
		assertEquals(9, started.getIntExtra("id", 0));
		assertEquals(2, started.getIntExtra("idWorld", 0));
		assertEquals(16, started.getIntExtra("lastLevelInThisWorld", 0));
	}

	@Test
	public void theBannerFollowsTheResumedScreen() {
		// Each screen's setup includes resume, which is where the banner moves; pausing one screen
		// before building the next matches the order on a device.
		ActivityController<WorldActivity> world = Robolectric.buildActivity(WorldActivity.class).setup();
		assertBannerIn(world.get());

		world.pause();
		Intent levelIntent = new Intent(world.get(), LevelActivity.class).putExtra("idWorld", 1);
		ActivityController<LevelActivity> level = Robolectric.buildActivity(LevelActivity.class, levelIntent).setup();
		assertBannerIn(level.get());

		level.pause();
		Intent gameIntent = new Intent(world.get(), GameActivity.class).putExtra("id", 1).putExtra("idWorld", 1).putExtra("lastLevelInThisWorld", 8);
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, gameIntent).setup();
		assertBannerIn(game.get());

		game.pause();
		// Resuming the level screen takes the banner back from the paused game.
		level.resume();
		assertBannerIn(level.get());
	}

	private static void assertBannerIn(Activity activity) {
		ViewGroup slot = activity.findViewById(R.id.ad_view_relative_layout);
		// assertSame: there is one banner view, and it must be the first child of the slot.
		assertSame(AirPlayBannerManager.getInstance(activity), slot.getChildAt(0));
	}
}
