/*
 * Holds one AdMob banner and one interstitial in static fields for the whole app. init must run
 * before any other method: it stores the activity, reads both ad unit ids from string resources,
 * starts loading both ads and returns the banner. The banner stays hidden until a showAds* call
 * places it. The interstitial reloads after each close, and fullpage_counting caps shows through
 * the counted methods at ten.
 */
package com.app.game.app.beautifulgirlspuzzle;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Ads {
	private static String KEY_UNITS;
	private static String KEY_INTERSTITIALAD;
	private static Activity activity;
	/**
	 * Seeded with the current time; it drives the random skip in showFullPageAdsPercent.
	 */
	public static Random random = new Random(System.currentTimeMillis());
	private static AdView view = null;
	private static InterstitialAd interstitial = null;
	/**
	 * Counts interstitials shown through showFullPageAdsPercent or showInterstialTime. It is never
	 * reset, so after ten those methods show no more.
	 */
	private static int fullpage_counting = 0;

	public static AdView init(Activity activity) {
		Ads.activity = activity;
		KEY_UNITS = Ads.activity.getString(R.string.unit_banner_ads);
		KEY_INTERSTITIALAD = Ads.activity.getString(R.string.unit_full_ads);
		if (view != null)
			view = null;
		view = new AdView(Ads.activity);
		view.setAdUnitId(KEY_UNITS);
		view.setAdSize(AdSize.BANNER);
		view.loadAd(new AdRequest.Builder().build());
		view.setVisibility(View.GONE);
		// for full ads
		interstitial = new InterstitialAd(Ads.activity);
		interstitial.setAdUnitId(KEY_INTERSTITIALAD);

		interstitial.loadAd(new AdRequest.Builder().build());

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {
				// Loads a fresh interstitial after each close so the next show can find one
				// loaded.
				interstitial.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdLeftApplication() {

			}
		});
		return view;
	}

	/**
	 * While fewer than ten have been shown, returns without showing when random.nextInt(100) is 51
	 * to 99, so about 51 of 100 calls go on. An ad is shown and counted only if one is loaded.
	 */
	public static void showFullPageAdsPercent() {
		if (fullpage_counting < 10) {
			if (random.nextInt(100) > 50) return;
		} else
			return;
		if (interstitial != null && interstitial.isLoaded()) {
			fullpage_counting++;
			showInterstital();
		}
	}

	public static void showInterstialTime() {
		if (interstitial != null && interstitial.isLoaded() && fullpage_counting < 10) {
			fullpage_counting++;
			interstitial.show();
		} else {

			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * This show is not counted: it leaves fullpage_counting unchanged, and when no ad is ready it
	 * requests one instead.
	 */
	public static void showInterstital() {
		if (interstitial != null && interstitial.isLoaded()) {

			interstitial.show();
		} else {

			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}

	public static void showAdsTopLeft() {
		showAdsPosition(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP);
	}

	public static void showAdsTopRight() {
		showAdsPosition(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP);
	}

	public static void showAdsBottomLeft() {
		showAdsPosition(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	public static void showAdsBottomRight() {
		showAdsPosition(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	public static void showAdsTopCenter() {
		showAdsPosition(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP);
	}

	public static void showAdsBottomCenter() {
		showAdsPosition(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	public static void showAdsCenterRight() {
		showAdsPosition(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
	}

	public static void hideAds() {
		if (view != null) view.setVisibility(View.GONE);
	}

	/**
	 * Only drops the reference. Call onDestroy first, since after this the banner can no longer be
	 * destroyed or shown.
	 */
	public static void dispose() {
		view = null;
	}

	public static void onDestroy() {
		if (view != null) view.destroy();
	}

	public static void onPause() {
		if (view != null) view.pause();
	}

	public static void onResume() {
		if (view != null) view.resume();
	}

	/**
	 * Replaces the banner's layout params with wrap-content ones carrying the two alignment rules,
	 * and makes the banner visible. The rules only take effect when the banner's parent is a
	 * RelativeLayout.
	 */
	private static void showAdsPosition(int ruleHorizontal, int ruleVertical) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams wrapContentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			wrapContentParams.addRule(ruleHorizontal, RelativeLayout.TRUE);
			wrapContentParams.addRule(ruleVertical, RelativeLayout.TRUE);
			view.setLayoutParams(wrapContentParams);
		}
	}

}
