package com.zenronex.wherearedifferences;

/**
 * One miss marker: where the touch landed and when, so that it can be removed after a second.
 */
class Fail {

	public int x;
	public int y;
	public long time;

	public Fail(int x, int y, long time) {
		this.x = x;
		this.y = y;
		this.time = time;
	}
}
