/*
 * Stores the game's worlds and their levels in a local SQLite database and serves them as cursors.
 * On first creation onCreate builds the world and level tables and seeds five worlds of eight
 * levels each: every createWorld method fills a World object and hands it to insertWorld, which
 * writes the world row and then its levels tagged with the new world id. onUpgrade saves the score
 * of each unblocked level, drops and rebuilds both tables, then writes those scores back by _id.
 * Query methods return open cursors the caller must close, and each update method changes rows
 * chosen by _id.
 */
package com.zenronex.wherearedifferences;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper, the database is opened on the first getReadableDatabase or
 * getWritableDatabase call, which runs onCreate or onUpgrade when needed.
 */
public class Data extends SQLiteOpenHelper {
	private static Data instance;
	/**
	 * Hands out one shared helper, created on the first call with the context given then; the
	 * public constructor still lets callers build separate helpers on the same database name.
	 */
	public static Data getInstance(Context ctx) {
		if (instance == null) {
			instance = new Data(ctx);
		}
		return instance;
	}
	
	/**
	 * Passes no cursor factory; the name and version below decide which file is opened and whether
	 * onUpgrade runs.
	 */
	public Data(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	private static final String DATABASE_NAME = "where_are_differences";
	/**
	 * Raising this number makes the next open of an older database run onUpgrade, which rebuilds
	 * all seed data.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String TABLE_WORLD = "world";
	private static final String TABLE_LEVEL = "level";

	/**
	 * Time allowed per difference when seeding: a level's time is countDifferences times this, so
	 * 5 differences give 100, 6 give 120 and 7 give 140.
	 */
	private static final int countSecondsForDifference = 20;

	@Override
	public void onCreate(SQLiteDatabase db) {
		// World rows store blocked as 0 or 1; every seeded world gets blocked 0 and score 0.
		db.execSQL("CREATE TABLE " + TABLE_WORLD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image INTEGER, blocked INTEGER, score INTEGER);");
		// Level rows link to their world through id_world, which is declared without a type;
		// earned_hints is left out of the seed inserts, so it stays NULL until setEarnedHints
		// writes 1.
		db.execSQL("CREATE TABLE " + TABLE_LEVEL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, blocked INTEGER, image1 INTEGER, image2 INTEGER, image_differences INTEGER, count_differences INTEGER, time INTEGER, score INTEGER, earned_hints INTEGER, id_world, FOREIGN KEY (id_world) REFERENCES " + TABLE_WORLD + " (_id));");

		// Seeding runs inside the same onCreate call, so a newly created database opens with all
		// five worlds and their levels present.
		insertData(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Before anything is dropped, collects the id and score of every level the player has
		// unblocked, in ascending _id order.
		Cursor cursorLevels = db.query(TABLE_LEVEL, new String[] { "_id", "score" }, "blocked = 0", null, null, null, "_id ASC");
		Level level;
		ArrayList<Level> levels = new ArrayList<Level>();	
		// Each row becomes a bare Level holding only id and score; no other column is read.
		while (cursorLevels.moveToNext()) {
			level = new Level();
			level.id = cursorLevels.getInt(0);
			level.score = cursorLevels.getInt(1);
			levels.add(level);
		}
		if (cursorLevels != null) {
			cursorLevels.close();
		}
		// Both tables are dropped, so world blocked flags, earned_hints and the scores of blocked
		// levels are lost; only what the levels list holds survives.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORLD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEVEL);
		// Reseeds exactly as a fresh install does, giving all levels their seed blocked flags and
		// zero scores.
		onCreate(db);
		
		ContentValues values;
		// Writes each saved score back and clears blocked; rows are matched by _id, so this
		// assumes the reseeded levels receive the same ids in the same order as before, and an id
		// with no matching new row updates nothing.
		for (Level ll : levels) {
			values = new ContentValues(1);
			values.put("score", ll.score);
			values.put("blocked", 0);			
			db.update(TABLE_LEVEL, values, "_id = " + ll.id, null);		
		}		
	}

	/**
	 * The five worlds and their levels receive ascending _id values in this call order, which
	 * getWorlds sorts by and onUpgrade relies on when restoring by _id.
	 */
	private void insertData(SQLiteDatabase database) {
		createWorld1(database);
		createWorld2(database);
		createWorld3(database);
		createWorld4(database);
		createWorld5(database);
	}
	
	/**
	 * Builds the first world: eight levels in play order, only the first unblocked, with
	 * difference counts 5, 5, 5, 5, 5, 6, 6, 7 and each time derived from its count.
	 */
	private void createWorld1(SQLiteDatabase database) {
		World world = new World();
		world.name = "Win";
		world.image = R.drawable.world_win;
		world.blocked = false;
		world.score = 0;		
		
		ArrayList<Level> levels = new ArrayList<Level>();
		Level item = new Level();
		// The first level starts unblocked so the world has a playable entry; the rest start
		// blocked and can be opened with unblockLevel.
		item.blocked = false;
		item.image1 = R.drawable.winx1a;
		item.image2 = R.drawable.winx1b;
		item.imageDifferences = R.drawable.winx1_differences;
		item.countDifferences = 5;
		// With 5 differences this stores 5 * 20 = 100.
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx2a;
		item.image2 = R.drawable.winx2b;
		item.imageDifferences = R.drawable.winx2_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx3a;
		item.image2 = R.drawable.winx3b;
		item.imageDifferences = R.drawable.winx3_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx4a;
		item.image2 = R.drawable.winx4b;
		item.imageDifferences = R.drawable.winx4_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx5a;
		item.image2 = R.drawable.winx5b;
		item.imageDifferences = R.drawable.winx5_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx6a;
		item.image2 = R.drawable.winx6b;
		item.imageDifferences = R.drawable.winx6_differences;
		// From the sixth level on the count rises: 6 differences give a time of 120.
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx7a;
		item.image2 = R.drawable.winx7b;
		item.imageDifferences = R.drawable.winx7_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.winx8a;
		item.image2 = R.drawable.winx8b;
		item.imageDifferences = R.drawable.winx8_differences;
		// The last level has 7 differences, giving a time of 140.
		item.countDifferences = 7;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		// insertWorld reads the levels from the World object, so the list must be attached before
		// the call.
		world.levels = levels;
		insertWorld(database, world);
	}
	
	/**
	 * Same layout as the first world: eight levels, only the first unblocked, difference counts 5,
	 * 5, 5, 5, 5, 6, 6, 7.
	 */
	private void createWorld2(SQLiteDatabase database) {
		World world = new World();
		world.name = "Bob";
		world.image = R.drawable.world_bob;
		world.blocked = false;
		world.score = 0;		
		
		ArrayList<Level> levels = new ArrayList<Level>();
		Level item = new Level();
		item.blocked = false;
		item.image1 = R.drawable.bob1a;
		item.image2 = R.drawable.bob1b;
		item.imageDifferences = R.drawable.bob1_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob2a;
		item.image2 = R.drawable.bob2b;
		item.imageDifferences = R.drawable.bob2_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob3a;
		item.image2 = R.drawable.bob3b;
		item.imageDifferences = R.drawable.bob3_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob4a;
		item.image2 = R.drawable.bob4b;
		item.imageDifferences = R.drawable.bob4_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob5a;
		item.image2 = R.drawable.bob5b;
		item.imageDifferences = R.drawable.bob5_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob6a;
		item.image2 = R.drawable.bob6b;
		item.imageDifferences = R.drawable.bob6_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob7a;
		item.image2 = R.drawable.bob7b;
		item.imageDifferences = R.drawable.bob7_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.bob8a;
		item.image2 = R.drawable.bob8b;
		item.imageDifferences = R.drawable.bob8_differences;
		item.countDifferences = 7;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		world.levels = levels;
		insertWorld(database, world);
	}
	
	/**
	 * Same eight-level layout and difference counts as the first world, with its own image
	 * resources.
	 */
	private void createWorld3(SQLiteDatabase database) {
		World world = new World();
		world.name = "Ben";
		world.image = R.drawable.world_ben;
		world.blocked = false;
		world.score = 0;		
		
		ArrayList<Level> levels = new ArrayList<Level>();
		Level item = new Level();
		item.blocked = false;
		item.image1 = R.drawable.ben1a;
		item.image2 = R.drawable.ben1b;
		item.imageDifferences = R.drawable.ben1_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben2a;
		item.image2 = R.drawable.ben2b;
		item.imageDifferences = R.drawable.ben2_difference;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben3a;
		item.image2 = R.drawable.ben3b;
		item.imageDifferences = R.drawable.ben3_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben4a;
		item.image2 = R.drawable.ben4b;
		item.imageDifferences = R.drawable.ben4_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben5a;
		item.image2 = R.drawable.ben5b;
		item.imageDifferences = R.drawable.ben5_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben6a;
		item.image2 = R.drawable.ben6b;
		item.imageDifferences = R.drawable.ben6_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben7a;
		item.image2 = R.drawable.ben7b;
		item.imageDifferences = R.drawable.ben7_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.ben8a;
		item.image2 = R.drawable.ben8b;
		item.imageDifferences = R.drawable.ben8_differences;
		item.countDifferences = 7;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		world.levels = levels;
		insertWorld(database, world);
	}
	
	/**
	 * Same eight-level layout and difference counts as the other worlds.
	 */
	private void createWorld4(SQLiteDatabase database) {
		World world = new World();
		world.name = "Shrek";
		world.image = R.drawable.world_shrek;
		world.blocked = false;
		world.score = 0;		
		
		ArrayList<Level> levels = new ArrayList<Level>();
		Level item = new Level();
		item.blocked = false;
		item.image1 = R.drawable.shrek1a;
		item.image2 = R.drawable.shrek1b;
		item.imageDifferences = R.drawable.shrek1_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek2a;
		item.image2 = R.drawable.shrek2b;
		item.imageDifferences = R.drawable.shrek2_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek3a;
		item.image2 = R.drawable.shrek3b;
		item.imageDifferences = R.drawable.shrek3_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek4a;
		item.image2 = R.drawable.shrek4b;
		item.imageDifferences = R.drawable.shrek4_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek5a;
		item.image2 = R.drawable.shrek5b;
		item.imageDifferences = R.drawable.shrek5_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek6a;
		item.image2 = R.drawable.shrek6b;
		item.imageDifferences = R.drawable.shrek6_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek7a;
		item.image2 = R.drawable.shrek7b;
		item.imageDifferences = R.drawable.shrek7_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.shrek8a;
		item.image2 = R.drawable.shrek8b;
		item.imageDifferences = R.drawable.shrek8_differences;
		item.countDifferences = 7;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		world.levels = levels;
		insertWorld(database, world);
	}
	
	/**
	 * Last world seeded, so it and its levels get the highest _id values; same eight-level layout
	 * as the others.
	 */
	private void createWorld5(SQLiteDatabase database) {
		World world = new World();
		world.name = "Cars";
		world.image = R.drawable.world_cars;
		world.blocked = false;
		world.score = 0;		
		
		ArrayList<Level> levels = new ArrayList<Level>();
		Level item = new Level();
		item.blocked = false;
		item.image1 = R.drawable.cars1a;
		item.image2 = R.drawable.cars1b;
		item.imageDifferences = R.drawable.cars1_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars2a;
		item.image2 = R.drawable.cars2b;
		item.imageDifferences = R.drawable.cars2_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars3a;
		item.image2 = R.drawable.cars3b;
		item.imageDifferences = R.drawable.cars3_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars4a;
		item.image2 = R.drawable.cars4b;
		item.imageDifferences = R.drawable.cars4_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars5a;
		item.image2 = R.drawable.cars5b;
		item.imageDifferences = R.drawable.cars5_differences;
		item.countDifferences = 5;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars6a;
		item.image2 = R.drawable.cars6b;
		item.imageDifferences = R.drawable.cars6_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars7a;
		item.image2 = R.drawable.cars7b;
		item.imageDifferences = R.drawable.cars7_differences;
		item.countDifferences = 6;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		item = new Level();
		item.blocked = true;
		item.image1 = R.drawable.cars8a;
		item.image2 = R.drawable.cars8b;
		item.imageDifferences = R.drawable.cars8_differences;
		item.countDifferences = 7;
		item.time = item.countDifferences * countSecondsForDifference;
		item.score = 0;
		levels.add(item);
		
		world.levels = levels;
		insertWorld(database, world);
	}
	
	private void createLevel(boolean blocked, int image1, int image2, int imageDifferences, int countDifferences, int selectorBlocked, int selectorUnblocked, int time, int score) {
		Level item = new Level();
		item.blocked = blocked;
		item.image1 = image1;
		item.image2 = image2;
		item.imageDifferences = imageDifferences;
		item.countDifferences = countDifferences;
		item.time = time;
		item.score = score;
	}
	
	/**
	 * Inserts one world row, then one level row per entry of world.levels in list order, each
	 * tagged with the new world's row id.
	 */
	private void insertWorld(SQLiteDatabase database, World world) {
		ContentValues values = new ContentValues();
		values.put("name", world.name);
		values.put("image", world.image);
		// Booleans are stored as integers, true as 1 and false as 0, matching the blocked = 0
		// filter used in onUpgrade.
		values.put("blocked", (world.blocked ? 1 : 0));
		values.put("score", world.score);
		// insertOrThrow raises an SQLException when the insert fails, which stops onCreate before
		// the remaining worlds are seeded.
		long id = database.insertOrThrow(TABLE_WORLD, null, values);
	
		if (id != -1) {		
			ArrayList<Level> levels = world.levels;
			int length = levels.size();
			// Levels are inserted in list order, so within a world their _id values ascend in play
			// order.
			for (int i = 0; i < length; i++) {
				Level item = levels.get(i);
				values = new ContentValues();
				values.put("blocked", (item.blocked ? 1 : 0));
				values.put("image1", item.image1);
				values.put("image2", item.image2);
				values.put("image_differences", item.imageDifferences);
				values.put("count_differences", item.countDifferences);
				values.put("time", item.time);
				values.put("score", item.score);
				// id_world holds the world's row id, the key getLevelsByWorld filters on.
				values.put("id_world", id);			
				database.insertOrThrow(TABLE_LEVEL, null, values);
			}
		}
	}
	
	/**
	 * The projection comes from the caller, and null returns every column; rows come back in world
	 * insertion order via _id, and the caller must close the cursor.
	 */
	public Cursor getWorlds(String[] fields) {
		return getReadableDatabase().query(TABLE_WORLD, fields, null, null, null, null, "_ID ASC");
	}
	
	/**
	 * The world id is built into the SQL string; there is no ORDER BY, so row order is left to
	 * SQLite, and an unknown id gives an empty cursor.
	 */
	public Cursor getLevelsByWorld(int idWorld, String[] fields) {
		return getReadableDatabase().query(TABLE_LEVEL, fields, "id_world = " + idWorld, null, null, null, null);
	}		
	
	/**
	 * Clears blocked on the matching world row; an id that matches nothing updates no row and
	 * raises no error.
	 */
	public void unblockWorld(int idWorld) {
		ContentValues values = new ContentValues(1);
		values.put("blocked", 0);
		getWritableDatabase().update(TABLE_WORLD, values, "_id = " + idWorld, null);		
	}
	
	/**
	 * Same as unblockWorld for the level table; onUpgrade restores this flag for levels that were
	 * unblocked before an upgrade.
	 */
	public void unblockLevel(int idLevel) {
		ContentValues values = new ContentValues(1);
		values.put("blocked", 0);
		getWritableDatabase().update(TABLE_LEVEL, values, "_id = " + idLevel, null);		
	}	
	
	/**
	 * _id is the primary key, so the cursor holds at most one row; check moveToFirst before
	 * reading it.
	 */
	public Cursor getLevelById(int idLevel, String[] fields) {
		return getReadableDatabase().query(TABLE_LEVEL, fields, "_id = " + idLevel, null, null, null, null);
	}
	
	/**
	 * Sets earned_hints to 1; this method never writes 0, so the flag only returns to NULL when
	 * onUpgrade rebuilds the table.
	 */
	public void setEarnedHints(int idLevel) {
		ContentValues values = new ContentValues(1);
		values.put("earned_hints", 1);
		getWritableDatabase().update(TABLE_LEVEL, values, "_id = " + idLevel, null);		
	}	
	
	public int getCountLevels() {
		// count(_id) yields exactly one row, so moveToFirst succeeds and an empty table gives 0;
		// after seeding the result is 40.
		Cursor cursor = getReadableDatabase().rawQuery("select count(_id) from " + TABLE_LEVEL, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}
	
	public int getCountWorlds() {
		// Same single-row count as getCountLevels; a freshly seeded database returns 5.
		Cursor cursor = getReadableDatabase().rawQuery("select count(_id) from " + TABLE_WORLD, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}
	
	
}
