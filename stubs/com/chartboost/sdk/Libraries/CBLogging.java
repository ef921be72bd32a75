// Stand-in for the Chartboost SDK's com.chartboost.sdk.Libraries.CBLogging: the level
// ADSChartBoots sets.
package com.chartboost.sdk.Libraries;

public final class CBLogging {

	public enum Level {
		/**
		 * Only ALL is defined here; the SDK's Level enum has more levels.
		 */
		ALL
	}

	private CBLogging() {
	}
}
