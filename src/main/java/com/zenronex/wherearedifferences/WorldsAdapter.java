/*
 * Fills the worlds grid with one worlds_item cell per position, showing the image at that
 * position; the count and the item ids come from LevelAdapter, which also holds the arrays.
 */
package com.zenronex.wherearedifferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One grid cell a world, showing the world's image.
 */
public class WorldsAdapter extends LevelAdapter {

	public WorldsAdapter(Context context, LayoutInflater layoutInflater, int[] images, boolean[] blocked) {
		super(context, layoutInflater, images, blocked);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when the grid offers no recycled cell; a recycled cell just gets its
			// image replaced.
			convertView = layoutInflater.inflate(R.layout.worlds_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.worlds_grid_image)).setImageResource(images[position]);
		return convertView;
	}
}
