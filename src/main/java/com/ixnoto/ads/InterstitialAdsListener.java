/*
 * Callbacks run before an interstitial shows and after it ends or is skipped.
 */
package com.ixnoto.ads;

public abstract class InterstitialAdsListener {
	public abstract void onAdsStart();
	public abstract void onAdsEnd();
}
