/*
 * Stand-in for the AdMob SDK (there is no ad network here): called members only.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
