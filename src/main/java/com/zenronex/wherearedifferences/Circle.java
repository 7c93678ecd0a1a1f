/*
 * Mutable holder of an integer position, a radius and radiusAux, all set by the constructor.
 */
package com.zenronex.wherearedifferences;

class Circle {
	public int x;
	public int y;
	public int radius;
	public int radiusAux;

	public Circle(int x, int y, int radius, int radiusAux) {
		super();
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.radiusAux = radiusAux;
	}
}
