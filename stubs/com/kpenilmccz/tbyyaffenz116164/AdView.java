// Stand-in for the ad SDK's banner view: the ad service is not rebuilt here. It is an empty grey
// view of a banner's height that takes the banner's place in the layout.
package com.kpenilmccz.tbyyaffenz116164;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	private static final int BANNER_HEIGHT_DP = 50;

	public AdView(Activity activity, String bannerType, String placementType, boolean testMode, boolean canShowMR, String animation) {
		super(activity);
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
