/*
 * Checks the Data helper on a fresh install: the seeded worlds and levels, that the unblock and
 * earned-hint calls change only the row they name, that an upgrade rebuilds the levels but keeps
 * the progress of unlocked ones, and that each level's difference mask holds as many separate
 * shapes as its count_differences says.
 */
package com.zenronex.wherearedifferences;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;

public class DataTest extends AppTest {

	private Data dao;

	@Before
	public void openData() {
		dao = Data.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void freshInstallHoldsFiveWorldsOfEightLevelsWithOnlyTheFirstOpen() {
		assertEquals(5, dao.getCountWorlds());
		assertEquals(40, dao.getCountLevels());
		// count_differences by position within a world, the same in all five worlds; time is 20
		// per difference, so the last position has 7 and 140.
		int[] counts = { 5, 5, 5, 5, 5, 6, 6, 7 };
		for (int world = 1; world <= 5; world++) {
			Cursor cursor = dao.getLevelsByWorld(world, new String[] { "_id", "count_differences", "time", "blocked", "score" });
			assertEquals(8, cursor.getCount());
			for (int i = 0; cursor.moveToNext(); i++) {
				// Ids run on across worlds: world 2's first level is (2-1)*8+0+1 = 9.
				assertEquals((world - 1) * 8 + i + 1, cursor.getInt(0));
				assertEquals(counts[i], cursor.getInt(1));
				assertEquals(counts[i] * 20, cursor.getInt(2));
				assertEquals(i == 0 ? 0 : 1, cursor.getInt(3));
				assertEquals(0, cursor.getInt(4));
			}
			cursor.close();
		}
	}

	@Test
	public void unblockAndEarnedHintsChangeOnlyTheirRow() {
		SQLiteDatabase db = dao.getWritableDatabase();
		// World 2 is locked first so that unblockWorld has something to change.
		db.execSQL("UPDATE world SET blocked = 1 WHERE _id = 2");

		dao.unblockLevel(3);
		dao.unblockWorld(2);
		// Takes a level id and sets that row's earned_hints to 1.
		dao.setEarnedHints(3);

		assertEquals(0, levelColumn(3, "blocked"));
		assertEquals(1, levelColumn(4, "blocked"));
		assertEquals(1, levelColumn(3, "earned_hints"));
		assertEquals(0, levelColumn(4, "earned_hints"));
		Cursor worlds = dao.getWorlds(new String[] { "blocked" });
		// Position 1 is world 2 only if getWorlds returns rows in id order, as this check expects.
		worlds.moveToPosition(1);
		assertEquals(0, worlds.getInt(0));
		worlds.close();
	}

	@Test
	public void upgradeKeepsTheScoresAndOpenStateOfUnlockedLevels() {
		SQLiteDatabase db = dao.getWritableDatabase();
		dao.unblockLevel(2);
		db.execSQL("UPDATE level SET score = 70 WHERE _id = 2");
		db.execSQL("UPDATE level SET score = 50 WHERE _id = 3");

		// Called directly with versions 2 and 3; level 3 was scored but still locked, so its 50 is
		// dropped, while the unlocked level 2 keeps its 70.
		dao.onUpgrade(db, 2, 3);

		assertEquals(40, dao.getCountLevels());
		assertEquals(0, levelColumn(2, "blocked"));
		assertEquals(70, levelColumn(2, "score"));
		assertEquals(1, levelColumn(3, "blocked"));
		assertEquals(0, levelColumn(3, "score"));
	}

	@Test
	public void everyLevelsMaskHoldsExactlyItsCountOfSeparateShapes() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at the resource's own pixel size, so density scaling does not resample the mask
		// before its shapes are counted.
		options.inScaled = false;
		for (int id = 1; id <= 40; id++) {
			Bitmap mask = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), levelColumn(id, "image_differences"), options);
			int width = mask.getWidth();
			int height = mask.getHeight();
			boolean[] seen = new boolean[width * height];
			int shapes = 0;
			// Counts 4-connected regions of non-transparent pixels: each unvisited opaque pixel
			// starts a breadth-first fill that marks its whole shape, so each shape counts once.
			// Pixels are indexed y*width+x.
			for (int start = 0; start < seen.length; start++) {
				if (seen[start] || Color.alpha(mask.getPixel(start % width, start / width)) == 0) {
					continue;
				}
				shapes++;
				ArrayDeque<Integer> fill = new ArrayDeque<Integer>();
				fill.add(start);
				seen[start] = true;
				while (!fill.isEmpty()) {
					int p = fill.poll();
					int x = p % width;
					int y = p / width;
					int[][] next = { { x - 1, y }, { x + 1, y }, { x, y - 1 }, { x, y + 1 } };
					for (int[] n : next) {
						// q can fall outside the array for a neighbour beyond the edge, but
						// seen[q] is only read after the bounds checks pass, because && stops at
						// the first false.
						int q = n[1] * width + n[0];
						if (n[0] >= 0 && n[0] < width && n[1] >= 0 && n[1] < height && !seen[q] && Color.alpha(mask.getPixel(n[0], n[1])) != 0) {
							seen[q] = true;
							fill.add(q);
						}
					}
				}
			}
			assertEquals("level " + id, levelColumn(id, "count_differences"), shapes);
		}
	}
}
