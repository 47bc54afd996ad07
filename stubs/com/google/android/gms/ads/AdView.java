/*
 * Stand-in for the AdMob SDK (there is no ad network here): called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner whose load always fails, as with no network; the failure reaches the listener later
 * on the main thread, so a listener set right after loadAd still hears it.
 */
public class AdView extends View {

	private static final int ERROR_CODE_NETWORK_ERROR = 2;
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Always fails and sends no request, unlike AdMob.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}
}
