// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize: the banner size Ads
// asks for.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * This BANNER holds no width or height; the SDK's BANNER is 320x50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
