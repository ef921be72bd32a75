// Stand-in for the Chartboost SDK's com.chartboost.sdk.Model.CBError: the impression error
// the Chartboost stand-in reports when nothing is cached.
package com.chartboost.sdk.Model;

public final class CBError {

	public enum CBImpressionError {
		/**
		 * Only NO_AD_FOUND is defined here; the SDK defines many more impression errors.
		 */
		NO_AD_FOUND
	}

	private CBError() {
	}
}
