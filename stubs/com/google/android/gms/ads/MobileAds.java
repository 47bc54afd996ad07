/*
 * Stand-in for the AdMob SDK (there is no ad network here): called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Does nothing here, unlike AdMob.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}
