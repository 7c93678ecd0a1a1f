/*
 * Shows the levels of one world in a grid and launches GameActivity for a tapped unlocked level,
 * waiting for its result. The grid is rebuilt from the database on every resume, so levels
 * unlocked during play appear on return. onActivityResult chains straight into a retry or the next
 * level. The static ON_ACTIVITY and TOUCH_HOME flags let onWindowFocusChanged tell such moves
 * apart from other focus changes, starting or stopping the menu music to match.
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

public class LevelActivity extends Activity {

	private static final int PLAY_LEVEL = 1;
	/**
	 * Stays false until the first focus gain after entering, so that first gain does not restart
	 * music; Back resets it.
	 */
	public static boolean TOUCH_HOME = false;
	/**
	 * True while a finished level hands over to another level, so focus changes leave the music
	 * alone; cleared when the chain stops.
	 */
	public static boolean ON_ACTIVITY = false;
	private static Cursor cursorLevels;
	private static Intent intent;
	private static Data dao;
	private LayoutInflater layoutInflater;
	/**
	 * Parallel arrays indexed by grid position, filled in cursor order by updateLevelsGrid.
	 */
	private static int[] levelsIds;
	private static int[] levelsImages;
	private GridView levelsGridView;
	private static boolean[] levelsBlocked;
	private int idWorld;
	private Context context;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_level);
		context = this;
		intent = getIntent();
		dao = Data.getInstance(this);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		levelsGridView = findViewById(R.id.levels_grid_view);
		
	}

	/**
	 * The last id in cursor order is passed as lastLevelInThisWorld; GameActivity compares against
	 * it to unlock the next world instead of the next level.
	 */
	private void playLevel(int levelId) {
		Intent intent = new Intent();
		intent.setClass(this, GameActivity.class);
		intent.putExtra("id", levelId);
		intent.putExtra("lastLevelInThisWorld", levelsIds[levelsIds.length - 1]);
		intent.putExtra("idWorld", idWorld);
		startActivityForResult(intent, PLAY_LEVEL);
	}

	/**
	 * Runs on every onResume. A world with no rows gives empty arrays and an empty grid.
	 */
	private void updateLevelsGrid() {
		idWorld = intent.getIntExtra("idWorld", 0);
		cursorLevels = dao.getLevelsByWorld(idWorld, new String[] { "_id",
				"blocked", "image1" });
		int count = cursorLevels.getCount();
		levelsIds = new int[count];
		levelsImages = new int[count];
		levelsBlocked = new boolean[count];
		int i = 0;
		while (cursorLevels.moveToNext()) {
			levelsIds[i] = cursorLevels.getInt(0);
			levelsBlocked[i] = cursorLevels.getInt(1) == 1;
			levelsImages[i++] = cursorLevels.getInt(2);
		}
		cursorLevels.close();
		LevelAdapter levelAdapter = new LevelAdapter(this, layoutInflater,
				levelsImages, levelsBlocked);
		levelsGridView.setAdapter(levelAdapter);
		levelsGridView.setSelector(R.color.transparent);
		levelsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on blocked levels do nothing.
				if (!levelsBlocked[position]) {
					playLevel(levelsIds[position]);
				}
			}
		});
	}

	/**
	 * Retry relaunches the same id, and levelId falls back to 1 if absent. Next launches id + 1
	 * unless the finished level was the world's last, where the chain stops and the grid shows.
	 * Any result other than RESULT_OK, such as Back, also stops the chain.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ON_ACTIVITY = true;
		if (resultCode == RESULT_OK) {
			if (requestCode == PLAY_LEVEL) {
				int levelId = data.getIntExtra("levelId", 1);
				boolean retry = data.getBooleanExtra("retry", false);
				boolean next = data.getBooleanExtra("next", false);
				if (retry) {
					playLevel(levelId);
				} else if (next) {
					if (levelId == levelsIds[levelsIds.length - 1]) {
						ON_ACTIVITY = false;
					} else {
						playLevel(levelId + 1);
					}
				}
			}
		} else {
			ON_ACTIVITY = false;
		}
	}

	@Override
	protected void onResume() {
		updateLevelsGrid();
		adView = AirPlayBannerManager.getInstance(this);
		((RelativeLayout) findViewById(R.id.ad_view_relative_layout)).addView(adView);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		dao.close();
		((RelativeLayout) findViewById(R.id.ad_view_relative_layout)).removeView(adView);
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// During a chained launch, focus changes pass through without touching the music.
		if (ON_ACTIVITY) {
			super.onWindowFocusChanged(hasFocus);
		} else {
			if (hasFocus) {
				if(TOUCH_HOME){
					MainActivity.startMusic(this, false);
				}
				if (!TOUCH_HOME) {
					TOUCH_HOME = true;
				}
			} else if (TOUCH_HOME) {
				// Losing focus stops music only after the first gain has set TOUCH_HOME.
				MainActivity.stopMusic(false);
			}
			super.onWindowFocusChanged(hasFocus);
		}
	}
	
	@Override
	public void onBackPressed() {
		TOUCH_HOME = false;
		super.onBackPressed();
	}
}
