/*
 * Stand-in for the AppLovin SDK (there is no ad network here): called members only.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdDisplayListener;

public interface AppLovinInterstitialAdDialog {
	boolean isAdReadyToDisplay();
	void show();
	void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener);
}
