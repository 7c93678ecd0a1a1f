/*
 * Builds full-width, wrap-content ad views with view id 99; getInstance creates one lazily and
 * caches it statically, so later calls reuse the view made for the first activity passed.
 */
package com.zenronex.wherearedifferences;

import android.app.Activity;
import android.view.ViewGroup;

import com.kpenilmccz.tbyyaffenz116164.AdView;

public class AirPlayBannerManager {
	private static AdView adView;

	public static AdView getInstance(Activity activity) {
		if (adView == null) {
			adView = getAdView(activity);
		}
		return adView;
	}

	public static AdView getAdView(Activity activity) {
		AdView adView = new AdView(activity, "image", "interstitial", false, false, "fade");

		adView.setId(99);
		adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		return adView;
	}	
	

}
