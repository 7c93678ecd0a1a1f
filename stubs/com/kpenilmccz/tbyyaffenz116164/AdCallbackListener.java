// Stand-in for the ad SDK's callback interface: the ad service is not rebuilt here. It holds the
// callbacks GameActivity overrides and the ad types it names.
package com.kpenilmccz.tbyyaffenz116164;

public interface AdCallbackListener {

	enum AdType {
		appwall
	}

	void onAdError(String error);

	void onAdCached(AdType adType);

	void onSDKIntegrationError(String error);

	void onSmartWallAdClosed();

	void onSmartWallAdShowing();

	void onVideoAdFinished();

	void onVideoAdShowing();
}
