/*
 * Stand-in for the AdMob SDK (there is no ad network here): called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * With no ad network an interstitial never loads, so it is never shown.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// Always false here, unlike AdMob.
		return false;
	}

	public void show() {
	}
}
