/*
 * Stand-in for the AppLovin SDK (there is no ad network here): called members only.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

	/**
	 * With no ad network no ad is ever ready, so the dialog never shows one.
	 */
	public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
		return new AppLovinInterstitialAdDialog() {

			@Override
			public boolean isAdReadyToDisplay() {
				// Never ready here, unlike AppLovin.
				return false;
			}

			@Override
			public void show() {
			}

			@Override
			public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
			}
		};
	}
}
