/*
 * Keys, the ad network choice and one mutable flag used across the game and its platforms.
 */
package com.app.game.app.common;

/**
 * Constants shared by the game and its platforms.
 */
public class C {
	/** Folder key under which the saved config lives. */
	public static final String CONFIG_KEY = "girlspuzzle";
	/** Key the resources are resolved with. */
	public static final String RESOURCE_KEY = "girlspuzzle";

	/**
	 * Tells AndroidFlatform which network a banner or full-screen request goes to.
	 */
	public enum ADS {
		ADMOB, CHARTBOOST
	}

	/** True until the menu has shown its first full-screen ad. */
	public static boolean showAdsFistLoad = true;
}
