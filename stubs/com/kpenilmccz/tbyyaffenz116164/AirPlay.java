// Stand-in for the ad SDK's app-wall entry point: the ad service is not rebuilt here. It shows no
// ad and calls no callback, so the game runs as it would with no ad to show.
package com.kpenilmccz.tbyyaffenz116164;

import android.app.Activity;

public class AirPlay {

	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching) {
	}

	public void startAppWall() {
	}

	public void showCachedAd(Activity activity, AdCallbackListener.AdType adType) {
	}
}
