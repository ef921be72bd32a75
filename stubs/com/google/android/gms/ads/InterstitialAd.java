// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: loadAd makes it
// loaded at once (no network); show logs the show, uses the ad up and tells the listener it
// was opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	public static final String TAG = "InterstitialAd";
	private String adUnitId;
	private AdListener listener;
	private boolean loaded = false;

	/**
	 * This stub ignores the context, which the SDK's InterstitialAd keeps for showing its ad.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null)
			listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		Log.i(TAG, "show " + adUnitId);
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
