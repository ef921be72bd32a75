// Stand-in for the Chartboost SDK's com.chartboost.sdk.ChartboostDelegate: the callbacks
// ADSChartBoots overrides, doing nothing by default.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Holds only rewarded-video callbacks, unlike Chartboost's delegate, which also has interstitial
 * ones.
 */
public abstract class ChartboostDelegate {

	public boolean shouldDisplayRewardedVideo(String location) {
		return true;
	}

	public void didCacheRewardedVideo(String location) {
	}

	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
	}

	public void didDismissRewardedVideo(String location) {
	}

	public void didCloseRewardedVideo(String location) {
	}

	public void didClickRewardedVideo(String location) {
	}

	public void didCompleteRewardedVideo(String location, int reward) {
	}

	public void didDisplayRewardedVideo(String location) {
	}
}
