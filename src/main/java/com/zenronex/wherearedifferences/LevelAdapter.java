package com.zenronex.wherearedifferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One grid cell a level: its image, with the lock image over it while the level is blocked. The
 * arrays are indexed by grid position.
 */
public class LevelAdapter extends BaseAdapter {

	protected LayoutInflater layoutInflater;
	protected int[] images;
	protected boolean[] blocked;

	public LevelAdapter(Context context, LayoutInflater layoutInflater, int[] images, boolean[] blocked) {
		this.layoutInflater = layoutInflater;
		this.images = images;
		this.blocked = blocked;
	}

	public int getCount() {
		return images.length;
	}

	public Object getItem(int position) {
		return images[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.levels_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.levels_grid_image)).setImageResource(images[position]);
		convertView.findViewById(R.id.levels_grid_image_blocked).setVisibility(blocked[position] ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
