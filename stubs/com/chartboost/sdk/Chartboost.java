// Stand-in for the Chartboost SDK's com.chartboost.sdk.Chartboost, written from what
// ADSChartBoots calls. No network: a cache call marks the location as cached, a show
// uses it up and drives the delegate at once.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
	/** Reward a completed video reports. */
	private static final int REWARD = 1;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> videos = new HashSet<String>();
	private static ChartboostDelegate delegate;

	private Chartboost() {
	}

	/** A new start has nothing cached. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		interstitials.clear();
		videos.clear();
	}

	/**
	 * This stub ignores the level, whereas the SDK uses it to set how much it logs.
	 */
	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void setImpressionsUseActivities(boolean useActivities) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** Nothing stays on screen, so there is nothing for back to close. */
	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		interstitials.add(location);
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	/** A cached interstitial is shown and used up; without one nothing happens. */
	public static void showInterstitial(String location) {
		interstitials.remove(location);
	}

	public static void cacheRewardedVideo(String location) {
		videos.add(location);
		// This stub reports the cache at once, on the calling thread; the SDK loads over the
		// network and calls back later.
		delegate.didCacheRewardedVideo(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return videos.contains(location);
	}

	/** Plays a cached video through to its end, or reports that none was found. */
	public static void showRewardedVideo(String location) {
		if (!videos.contains(location)) {
			delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
			return;
		}
		if (!delegate.shouldDisplayRewardedVideo(location))
			return;
		videos.remove(location);
		delegate.didDisplayRewardedVideo(location);
		delegate.didCompleteRewardedVideo(location, REWARD);
		delegate.didCloseRewardedVideo(location);
		delegate.didDismissRewardedVideo(location);
	}
}
