/*
 * Plain holder for one level's row values, filled by GameActivity.getLevel and read during play.
 */
package com.zenronex.wherearedifferences;

class Level {
	public int id;
	public int image1;
	public int image2;
	public int imageDifferences;
	public int countDifferences;
	public int time;
	public int score;
	public boolean blocked;
	public boolean earnedHints;
	public int idWorld;
	
	public Level(int id){
		this.id = id;
	}
	
	public Level(){
		
	}
	
}
