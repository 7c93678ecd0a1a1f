/*
 * Checks the worlds screen: the grid shows the five world images in order, a tap on an open world
 * starts LevelActivity with that world's id and stores the tapped position as the last selected
 * world, and a tap on a locked world starts nothing.
 */
package com.zenronex.wherearedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WorldActivityTest extends AppTest {

	@Test
	public void gridShowsTheWorldsAndATapOpensThatWorldsLevels() {
		WorldActivity world = Robolectric.buildActivity(WorldActivity.class).setup().get();
		GridView grid = world.findViewById(R.id.worlds_grid_view);

		int[] images = { R.drawable.world_win, R.drawable.world_bob, R.drawable.world_ben, R.drawable.world_shrek, R.drawable.world_cars };
		assertEquals(images.length, grid.getAdapter().getCount());
		for (int i = 0; i < images.length; i++) {
			ImageView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.worlds_grid_image);
			assertEquals(images[i], shadowOf(cell.getDrawable()).getCreatedFromResId());
		}

		grid.performItemClick(null, 2, 2);
		Intent started = shadowOf(world).getNextStartedActivity();
		assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
		// Position 2 is world id 3, while the stored last selected world is the position itself,
		// 2.
		assertEquals(3, started.getIntExtra("idWorld", 0));
		assertEquals(2, Settings.getLastSelectedWorld(world));
	}

	@Test
	public void aBlockedWorldOpensNothing() {
		// The world is locked while the screen is paused; resume is expected to pick up the new
		// state before the tap.
		ActivityController<WorldActivity> controller = Robolectric.buildActivity(WorldActivity.class).setup().pause();
		Data.getInstance(controller.get()).getWritableDatabase().execSQL("UPDATE world SET blocked = 1 WHERE _id = 4");
		controller.resume();
		GridView grid = controller.get().findViewById(R.id.worlds_grid_view);

		// Position 3 is world 4, the one just locked.
		grid.performItemClick(null, 3, 3);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
