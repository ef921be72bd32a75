/*
 * Wraps the Chartboost SDK for one Activity. The constructor starts the SDK with the app id and
 * signature read from string resources and registers the delegate, and the lifecycle methods pass
 * the same activity on to the SDK. showVideoADS stores three callbacks and shows a rewarded video;
 * the delegate runs each callback when its SDK event arrives, then clears it. blShowVideo is set
 * on display and cleared on dismiss or close, so a load failure does not run the failure callback
 * once a video has been displayed.
 */
package com.app.game.app.beautifulgirlspuzzle;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class ADSChartBoots {
	public static final String TAG = "EXAMPLE_CHARTBOOST";
	private final String appId1;
	private final String appSignature1;
	private Activity activity;
	/**
	 * Callbacks for the current rewarded video. Each runs at most once and is cleared afterwards,
	 * the failure one also once its video is displayed, and a new showVideoADS call replaces any
	 * that are still pending.
	 */
	private Runnable rRewardVideoOK = null;
	private Runnable rRewardVideoFail = null;
	private Runnable rRewardVideoClose = null;
	/**
	 * True from the display event until dismiss or close; while it is true, load failures run no
	 * callback.
	 */
	private boolean blShowVideo = false;
	public ADSChartBoots(Activity activity) {
		this.activity = activity;
		appId1 = this.activity.getString(R.string.appId1);
		appSignature1 = this.activity.getString(R.string.appSignature1);
		// Must come before the other Chartboost calls here. The delegate passed below is already
		// set, because field initializers run before the constructor body.
		Chartboost.startWithAppId(activity, appId1, appSignature1);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(delegate);
		Chartboost.setImpressionsUseActivities(true);
		Chartboost.onCreate(activity);

	}
	public void cacheVideo(String position) {
		Chartboost.cacheRewardedVideo(position);
	}
	public void cacheInterstitial(String position) {
		Chartboost.cacheInterstitial(position);
	}
	/**
	 * Requests caching and shows the "Default" location whether or not an interstitial is already
	 * cached.
	 */
	public void onStartShowInterstitial() {
		if (Chartboost.hasInterstitial("Default")) {
			Chartboost.cacheInterstitial("Default");
			Chartboost.showInterstitial("Default");
		} else {
			Chartboost.cacheInterstitial("Default");
			Chartboost.showInterstitial("Default");
		}
	}

	/**
	 * Any callbacks left from an earlier call are overwritten, so only the latest call's callbacks
	 * can run; the delegate skips a null callback.
	 */
	public void showVideoADS(String position, Runnable rRewardVideoOK, Runnable rRewardVideoFail, Runnable rRewardVideoClose) {
		this.rRewardVideoOK = rRewardVideoOK;
		this.rRewardVideoFail = rRewardVideoFail;
		this.rRewardVideoClose = rRewardVideoClose;
		Chartboost.showRewardedVideo(position);
		// Requests the next video for the same position right after showing, so a later call can
		// find one cached.
		Chartboost.cacheRewardedVideo(position);
	}
	public void onStart() {
		Chartboost.onStart(activity);
		// Starts caching the "Default" interstitial each time the activity starts.
		Chartboost.cacheInterstitial("Default");
	}

	public void onStop() {
		Chartboost.onStop(activity);
	}

	public void onDestroy() {
		Chartboost.onDestroy(activity);
	}

	public boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	public boolean hasInteritial(String position) {
		return Chartboost.hasInterstitial(position);
	}
	public boolean hasRewardVideo(String position) {
		return Chartboost.hasRewardedVideo(position);
	}
	public void onResume() {
		Chartboost.onResume(activity);
	}
	public void onPause() {
		Chartboost.onPause(activity);
	}

	private ChartboostDelegate delegate = new ChartboostDelegate() {

		/**
		 * Always allows the rewarded video to be displayed.
		 */
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location));
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ? "null" : location));

		}

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location == null ? "null"
					: location, error.name()));
			// A failure counts only before a display; the failure callback then runs once and is
			// dropped.
			if (!blShowVideo) {
				if (rRewardVideoFail != null) {
					rRewardVideoFail.run();
					rRewardVideoFail = null;
				}
				blShowVideo = false;
			}
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", location == null ? "null" : location));
			blShowVideo = false;
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ? "null" : location));
			if (rRewardVideoClose != null) {
				rRewardVideoClose.run();
				rRewardVideoClose = null;
			}
			blShowVideo = false;
		}

		@Override
		public void didClickRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", location == null ? "null" : location));
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location == null ? "null"
					: location, reward));
			// The reward callback runs only on this event. If the event never arrives, the
			// callback stays pending until the next showVideoADS replaces it.
			if (rRewardVideoOK != null) {
				rRewardVideoOK.run();
				rRewardVideoOK = null;
			}
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location));
			blShowVideo = true;
			// Dropping the failure callback on display leaves only the reward and close callbacks
			// able to run for this video.
			rRewardVideoFail = null;
		}
	};

}
