/*
 * Stand-in for the AppLovin SDK (there is no ad network here): called members only.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

	public static void initializeSdk(Context context) {
	}

	public static AppLovinSdk getInstance(Context context) {
		return new AppLovinSdk();
	}
}
