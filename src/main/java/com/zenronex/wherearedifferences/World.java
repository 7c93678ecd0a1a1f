/*
 * Plain record for one world, including its list of levels.
 */
package com.zenronex.wherearedifferences;

import java.util.ArrayList;

public class World {

	public int id;
	public String name;
	public boolean blocked;
	public int score;
	public int image;
	public ArrayList<Level> levels;
}
