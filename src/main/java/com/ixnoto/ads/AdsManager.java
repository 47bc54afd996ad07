/*
 * Holds the app's interstitial ads in static fields and shows them at three points: entrance,
 * leaving the gallery and exit. InitializationAds must run before any show method, because the
 * show methods dereference the fields it fills. Each show method first installs a new close
 * listener for its caller. It then shows the first ready ad, AdMob before AppLovin, or calls
 * onAdsEnd at once when none is ready. onAdsStart runs just before an ad is shown, and onAdsEnd
 * runs either right away or when the shown ad closes, so callers put their next step in onAdsEnd.
 */
package com.ixnoto.ads;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdsManager {

	/**
	 * Requested once in InitializationAds; only the leaving-gallery ad is requested again after it
	 * closes.
	 */
	private static InterstitialAd adMobEntrance;
	private static AdRequest adMobRequestEntrance;
	private static InterstitialAd adMobLeavingGallery;
	/**
	 * One AppLovin dialog is shared by all three show methods, and each of them replaces its
	 * display listener.
	 */
	private static AppLovinInterstitialAdDialog appLovinGlobal;
	private static AdRequest adMobRequestLeavingGallery;
	
	public static void InitializationAds(Context context){
		MobileAds.initialize(context, context.getResources().getString(R.string.admob_app_id));
			
		// Initialize Applovin
		AppLovinSdk.initializeSdk(context);
		appLovinGlobal = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
			
		// Initialize AdMob and load interstitial ads
		// For entrance of the app
		adMobEntrance = new InterstitialAd(context);
		adMobEntrance.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_1));
		adMobRequestEntrance = new AdRequest.Builder().build();
        adMobEntrance.loadAd(adMobRequestEntrance);
	        
        // For leaving the gallery
        adMobLeavingGallery = new InterstitialAd(context);
        adMobLeavingGallery.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_2));
        adMobRequestLeavingGallery = new AdRequest.Builder().build();
        adMobLeavingGallery.loadAd(adMobRequestLeavingGallery);
	}
	
	/**
	 * AdMob has priority and AppLovin is the fallback. Example: if AdMob is still loading and
	 * AppLovin is ready, AppLovin is shown, and its adHidden later calls onAdsEnd.
	 */
	public static void showAdsEntrance(final InterstitialAdsListener interstitialAdsListener){
		setAdListenerAdMobEntrance(interstitialAdsListener);
		setAdListenerAppLovinGlobal(interstitialAdsListener);
		if (adMobEntrance.isLoaded()) {
			interstitialAdsListener.onAdsStart();
			adMobEntrance.show();
		} else if (appLovinGlobal.isAdReadyToDisplay()) {
			interstitialAdsListener.onAdsStart();
			appLovinGlobal.show();
		} else {
			interstitialAdsListener.onAdsEnd();
		}
	}

	public static void showAdsLeavingGallery(final InterstitialAdsListener interstitialAdsListener){
		setAdListenerAdMobLeavingGallery(interstitialAdsListener);
		setAdListenerAppLovinGlobal(interstitialAdsListener);
		if (adMobLeavingGallery.isLoaded()) {
			interstitialAdsListener.onAdsStart();
			adMobLeavingGallery.show();
		} else if (appLovinGlobal.isAdReadyToDisplay()) {
			interstitialAdsListener.onAdsStart();
			appLovinGlobal.show();
		} else {
			interstitialAdsListener.onAdsEnd();
		}
	}
	
	/**
	 * Uses only AppLovin, so no AdMob listener is set here.
	 */
	public static void showAdsExit(final InterstitialAdsListener interstitialAdsListener){
		setAdListenerAppLovinGlobal(interstitialAdsListener);
		if (appLovinGlobal.isAdReadyToDisplay()) {
			interstitialAdsListener.onAdsStart();
			appLovinGlobal.show();
		} else {
			interstitialAdsListener.onAdsEnd();
		}
	}
	
	private static void setAdListenerAppLovinGlobal(final InterstitialAdsListener interstitialAdsListener){
		appLovinGlobal.setAdDisplayListener(new AppLovinAdDisplayListener() {
			
			@Override
			public void adHidden(AppLovinAd appLovinAd) {
				interstitialAdsListener.onAdsEnd();
			}
			
			@Override
			public void adDisplayed(AppLovinAd appLovinAd) {
			}
		});
	}
	
	private static void setAdListenerAdMobEntrance(final InterstitialAdsListener interstitialAdsListener){
		adMobEntrance.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitialAdsListener.onAdsEnd();
				super.onAdClosed();
			}
		});
	}

	private static void setAdListenerAdMobLeavingGallery(final InterstitialAdsListener interstitialAdsListener){
		adMobLeavingGallery.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitialAdsListener.onAdsEnd();
				super.onAdClosed();
				// A new ad is requested as soon as this one closes, so the next call to
				// showAdsLeavingGallery can find isLoaded true.
				adMobRequestLeavingGallery = new AdRequest.Builder().build();
		        adMobLeavingGallery.loadAd(adMobRequestLeavingGallery);
			}
		});
	}
}
