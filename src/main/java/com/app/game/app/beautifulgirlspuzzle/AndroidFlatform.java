/*
 * Maps the game's platform calls onto Android. Links open through an ACTION_VIEW intent, exit
 * finishes the activity, wallpapers are set from raw image bytes, and short messages become
 * toasts. Ad calls choose a network by their C.ADS value: AdMob work goes to the static Ads calls,
 * and everything else goes to the ADSChartBoots instance the launcher passes in. Analytics events
 * are only written to the log.
 */
package com.app.game.app.beautifulgirlspuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.app.game.app.common.C;
import com.app.game.app.common.NativeFlatform;
import com.app.game.app.common.RunSpecific;
import com.badlogic.gdx.Gdx;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * The game's platform hooks on Android. Each job runs on the activity's UI thread; the yes of a
 * dialog goes back to the game's thread.
 */
public class AndroidFlatform extends NativeFlatform {
	public static final String TAG = "AndroidFlatform";
	private final Activity activity;
	/**
	 * Shared with the launcher, which forwards the activity's lifecycle to this same instance;
	 * here only showFullScreen uses it.
	 */
	private final ADSChartBoots chartboost;

	public AndroidFlatform(Activity activity, ADSChartBoots chartboost) {
		super(RunSpecific.Platform.Android);
		this.activity = activity;
		this.chartboost = chartboost;
	}

	@Override
	public void openBrow(final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}

	@Override
	public void onExit() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	@Override
	public void showDialogYesNo(final String title, final String message, final String yesLabel,
			final String noLabel, final Runnable yesRun) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null listener on the no button means that choice only dismisses the dialog and
				// tells the game nothing.
				new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setPositiveButton(yesLabel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// With a null yesRun the yes button behaves like no and only
								// closes the dialog.
								if (yesRun != null)
									Gdx.app.postRunnable(yesRun);
							}
						}).setNegativeButton(noLabel, null).show();
			}
		});
	}

	@Override
	public void showBanner(final C.ADS banner) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only AdMob has a banner here, so a CHARTBOOST request does nothing.
				if (banner == C.ADS.ADMOB)
					Ads.showAdsBottomCenter();
			}
		});
	}

	@Override
	public void hideAds() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Ads.hideAds();
			}
		});
	}

	@Override
	public void showFullScreen(final C.ADS banner, final boolean autoShow) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With AdMob, autoShow shows an interstitial at once; otherwise
				// showFullPageAdsPercent is left to decide. Any other value goes to Chartboost,
				// which shows when autoShow is set or hasInteritial("Default") is true; if neither
				// holds, nothing happens.
				if (banner == C.ADS.ADMOB) {
					if (autoShow)
						Ads.showInterstital();
					else
						Ads.showFullPageAdsPercent();
				} else if (autoShow || chartboost.hasInteritial("Default")) {
					chartboost.onStartShowInterstitial();
				}
			}
		});
	}

	@Override
	public void wallPaper(final byte[] data, final String name) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// setStream takes the whole byte array as the new wallpaper. An IOException is
					// only logged, so the player gets no message in either case.
					WallpaperManager.getInstance(activity).setStream(new ByteArrayInputStream(data));
				} catch (IOException e) {
					Log.e(TAG, "wallpaper " + name + " not set", e);
				}
			}
		});
	}

	@Override
	public void showBackgroundMessage(final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void analytic(String event, HashMap<String, String> mParams) {
		// Runs on the calling thread and only writes the event and its parameter map to the log;
		// nothing is sent elsewhere.
		Log.i(TAG, event + " " + mParams);
	}
}
