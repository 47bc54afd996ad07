package com.ixnoto.footballphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixnoto.ads.AdsManager;
import com.ixnoto.ads.InterstitialAdsListener;

/**
 * The launcher: shows the app's name for a moment, then the entrance ad, then the main screen.
 */
public class SplashActivity extends Activity
{
	/**
	 * StartTest relies on this: nothing has started at 1 s, and main is open at 2.5 s.
	 */
	private static final int SPLASH_TIME_MS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The Handler is made on the main thread, so the ad and startActivity run there.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The main screen opens in onAdsEnd, once the ad is closed or at once when none is shown.
				AdsManager.showAdsEntrance(new InterstitialAdsListener() {

					@Override
					public void onAdsStart() {
					}

					@Override
					public void onAdsEnd() {
						startActivity(new Intent(SplashActivity.this, MainActivity.class));
						// Finishing keeps the splash off the back stack, so back from main doesn't
						// return to it.
						finish();
					}
				});
			}
		}, SPLASH_TIME_MS);
	}
}
