/*
 * Stand-in for the AdMob SDK (there is no ad network here): called members only.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
