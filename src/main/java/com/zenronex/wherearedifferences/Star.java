/*
 * Plain holder of a star's position, time, two radii and an index that starts at zero.
 */
package com.zenronex.wherearedifferences;

class Star {

	public int x;
	public int y;
	public long time;
	public int radius;
	public int radiusAux;
	public int index = 0;

	public Star(int x, int y, long time, int radius, int radiusAux) {
		this.x = x;
		this.y = y;
		this.time = time;
		this.radius = radius;
		this.radiusAux = radiusAux;
	}
}
