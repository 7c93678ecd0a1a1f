/*
 * Shows the worlds in a grid and opens the level screen for a world the player taps, unless that
 * world is blocked. Each onResume reloads world ids, images and blocked flags from Data into
 * static arrays, rebuilds the adapter and attaches an ad banner. onPause detaches the banner and
 * closes the data access object. The static TOUCH_HOME flag tells leaving for another screen of
 * the app apart from leaving the app, so music keeps playing during in-app navigation.
 */
package com.zenronex.wherearedifferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.kpenilmccz.tbyyaffenz116164.AdView;

public class WorldActivity extends Activity {
	
	private final static int LEVEL_ACTIVITY = 1;

	public static boolean TOUCH_HOME = false;
	private GridView worldsGridView;
	private LayoutInflater layoutInflater;
	private static Cursor cursorWorlds;
	private static boolean[] worldsBlocked;
	private static int[] worldsIds;
	private static int[] worldsImages;
	private static Data dao;
	private AdView adView;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_world);

		dao = Data.getInstance(this);

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		worldsGridView = this.findViewById(R.id.worlds_grid_view);
	}

	protected void onResume() {
		
		populateWorlds();

		adView = AirPlayBannerManager.getInstance(this);
		((RelativeLayout) findViewById(R.id.ad_view_relative_layout))
				.addView(adView);

		super.onResume();
	}

	private void populateWorlds() {

		cursorWorlds = dao.getWorlds(new String[] { "_id", "blocked", "image" });

		int index = 0;
		int numWorlds = cursorWorlds.getCount();
		worldsIds = new int[numWorlds];
		worldsImages = new int[numWorlds];
		worldsBlocked = new boolean[numWorlds];

		// Fills all three arrays in cursor order, so a grid position points to the same world in
		// each; a blocked value of 1 means blocked.
		while (cursorWorlds.moveToNext()) {

			worldsIds[index] = cursorWorlds.getInt(0);
			worldsBlocked[index] = cursorWorlds.getInt(1) == 1;
			worldsImages[index++] = cursorWorlds.getInt(2);
		}

		cursorWorlds.close();

		worldsGridView.setAdapter(new WorldsAdapter(this, layoutInflater,
				worldsImages, worldsBlocked));
		worldsGridView.setSelector(R.color.transparent);
		worldsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// Taps on blocked worlds are ignored; the tapped position is saved so that the
				// next populateWorlds scrolls back to it.
				if (!worldsBlocked[position]) {

					Settings.setLastSelectedWorld(WorldActivity.this, position);
					
					openLevelActivity(worldsIds[position]);
				}
			}
		});
		
		worldsGridView.setSelection(Settings.getLastSelectedWorld(this));
	}
	
	private void openLevelActivity(int idWorld) {
		TOUCH_HOME = false;
		Intent intent = new Intent(this, LevelActivity.class);
		intent.putExtra("idWorld", idWorld);
		startActivityForResult(intent, LEVEL_ACTIVITY);
	}

	protected void onPause() {
		
		dao.close();

		((RelativeLayout) findViewById(R.id.ad_view_relative_layout))
				.removeView(adView);

		super.onPause();
	}

	public void onWindowFocusChanged(boolean hasFocus) {

		// Example: after opening levels the flag is false, so losing focus keeps the music on.
		// Regaining focus leaves the music alone and sets the flag again, so a later focus loss,
		// such as leaving the app, stops the music.
		if (hasFocus) {
			if (TOUCH_HOME) {
				MainActivity.startMusic(this, false);
			}

			if (!TOUCH_HOME) {
				TOUCH_HOME = true;
			}
		} else {
			if (TOUCH_HOME) {
				MainActivity.stopMusic(false);
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	public void onBackPressed() {
		TOUCH_HOME = false;
		
		super.onBackPressed();
	}
}
