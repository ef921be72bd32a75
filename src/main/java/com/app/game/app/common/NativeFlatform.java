/*
 * Base set of platform hooks that game code calls for purchases, sharing, dialogs, ads, analytics
 * and similar features. The platform value is fixed at construction. Apart from getPlatform and
 * showMessageDialog, every method is empty, so calling them here does nothing and never invokes
 * the passed callbacks.
 */
package com.app.game.app.common;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;

public class NativeFlatform {

	/**
	 * Callback used by purchase to report the bought item id.
	 */
	public interface InputResultPurchase {
		public void purchase(String item);
	}

	public final RunSpecific.Platform platform;

	public NativeFlatform(RunSpecific.Platform platform) {
		super();
		this.platform = platform;
	}

	public void purchase(String product_id, InputResultPurchase inputResultP) {
	}

	public RunSpecific.Platform getPlatform() {
		return platform;
	}


	public void shareImage(final FileHandle f) {
	}

	public void facebookPublish(String content, Runnable afterRun) {
	}

	public void facebookPublish(String content, FileHandle imageData,
			Runnable good, Runnable fail) {

	}

	public void showBackgroundMessage(final String message) {

	}

	/**
	 * Shows nothing, but still runs afterRun right away when it is not null, so code waiting on
	 * the dialog continues.
	 */
	public void showMessageDialog(final String title, final String message,
			final Runnable afterRun) {
		if (afterRun != null)
			afterRun.run();
	}

	/**
	 * yesRun is never run here.
	 */
	public void showDialogYesNo(String title, String message,
			String yesLabel, String noLabel, Runnable yesRun) {

	}
	
	public void analytic(String event, HashMap<String, String> mParams)
	{
		
	}

	public void onExit() {

	}

	public void createShortcut() {
	}

	public void openBrow(String url) {
	}

	public void wallPaper(final byte[] data, String name) {
	}

	public void showPopup() {

	}

	public void showBanner(C.ADS banner) {

	}

	public void showMoreApp() {

	}

	public void showFullScreen(C.ADS banner, boolean autoShow) {

	}

	public void showPopExit() {

	}

	public void hidePopup() {

	}

	public void hideAds() {

	}

	public void runUiUpdate(final Runnable run) {

	}

}
