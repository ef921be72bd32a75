/*
 * Builds the launcher activity under Robolectric and checks each platform call through the object
 * read from G.flatformNative after setup: opening links, finishing, a yes/no dialog, banner and
 * interstitial ads, the wallpaper and rewarded video. Each test gets a freshly set-up activity and
 * ends by clearing libGDX's static Gdx fields and the platform, so nothing crosses tests.
 * Interstitial shows are counted from Robolectric's captured log.
 */
package com.app.game.app.beautifulgirlspuzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.game.app.common.C;
import com.app.game.app.common.G;
import com.app.game.app.common.NativeFlatform;
import com.app.game.app.sexygirlspuzzle.SexyGirlsPuzzle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher under Robolectric, and each job of its platform. The activity is never paused:
 * libGDX 0.9.9's AndroidGraphics.pause() waits, with no timeout, for a GL thread that does not
 * run here, so a pause would hang the test.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private AndroidLauncher launcher;
	private NativeFlatform platform;

	@Before
	public void setUp() {
		// Set before the activity is built, so libGDX does not try to load native libraries in the
		// JVM.
		GdxNativesLoader.disableNativesLoading = true;
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		platform = G.flatformNative;
	}

	@After
	public void tearDown() {
		// These fields are static and would otherwise still point at this test's activity in the
		// next one.
		Gdx.app = null;
		Gdx.graphics = null;
		Gdx.audio = null;
		Gdx.input = null;
		Gdx.files = null;
		Gdx.net = null;
		G.flatformNative = null;
	}

	private int shows() {
		// One logged line under the interstitial's tag is expected per show, so the line count is
		// the show count.
		return ShadowLog.getLogsForTag(InterstitialAd.TAG).size();
	}

	private View game() {
		return ((AndroidGraphics) launcher.getGraphics()).getView();
	}

	private AdView banner() {
		// Child 0 of the layout holds the game view; the banner is taken as child 1.
		return (AdView) ((RelativeLayout) game().getParent()).getChildAt(1);
	}

	@Test
	public void holdsGameViewHiddenBannerAndChartboost() {
		assertTrue(game() instanceof GLSurfaceView20);
		assertTrue(launcher.getApplicationListener() instanceof SexyGirlsPuzzle);
		assertEquals(View.GONE, banner().getVisibility());
		assertNotNull(launcher.chartboost);
		assertTrue(Chartboost.hasInterstitial("Default"));
	}

	@Test
	public void openBrowStartsViewIntent() {
		platform.openBrow("market://details?id=x");
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=x", intent.getDataString());
	}

	@Test
	public void onExitFinishes() {
		platform.onExit();
		assertTrue(launcher.isFinishing());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void dialogYesRunsActionOnGameThread() throws Exception {
		int[] runs = { 0 };
		platform.showDialogYesNo("Rate", "Like it?", "Yes", "No", () -> runs[0]++);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Like it?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Draining the main looper completes the click, yet the action has not run, because it is
		// posted to the game thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, runs[0]);
		// No GL thread drains AndroidApplication's private runnable queue here, so the test pops
		// the posted action and runs it itself.
		Field queue = AndroidApplication.class.getDeclaredField("runnables");
		queue.setAccessible(true);
		((Array<Runnable>) queue.get(launcher)).pop().run();
		assertEquals(1, runs[0]);
	}

	@Test
	public void bannerShowsAtBottomCentreThenHides() {
		platform.showBanner(C.ADS.ADMOB);
		assertEquals(View.VISIBLE, banner().getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) banner().getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		platform.hideAds();
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void fullScreenShowsEachInterstitial() {
		platform.showFullScreen(C.ADS.ADMOB, true);
		assertEquals(1, shows());
		platform.showFullScreen(C.ADS.CHARTBOOST, false);
		// Showing the Chartboost interstitial uses up the cached Default one.
		assertFalse(Chartboost.hasInterstitial("Default"));
	}

	@Test
	public void wallPaperSetsBitmapFromBytes() throws Exception {
		platform.wallPaper(launcher.getAssets().open("data/common/0.jpg").readAllBytes(), "0.jpg");
		// 960 is the height of the bitmap decoded from the bundled picture's bytes.
		assertEquals(960, shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.getHeight());
	}

	@Test
	public void rewardedVideoRunsRewardAndCloseOnceElseFailure() {
		int[] runs = new int[3];
		launcher.chartboost.cacheVideo("Level");
		// A cached location: the first and third callbacks run once, and the second, for failure,
		// not at all.
		launcher.chartboost.showVideoADS("Level", () -> runs[0]++, () -> runs[1]++, () -> runs[2]++);
		assertArrayEquals(new int[] { 1, 0, 1 }, runs);
		Chartboost.showRewardedVideo("Other"); // a later failed load is not the shown video's
		assertArrayEquals(new int[] { 1, 0, 1 }, runs);
		// Nothing was cached for this location, so only the failure callback runs.
		launcher.chartboost.showVideoADS("None", () -> runs[0]++, () -> runs[1]++, () -> runs[2]++);
		assertArrayEquals(new int[] { 1, 1, 1 }, runs);
	}

	@Test
	public void fullPageAdsStopAfterTenShows() {
		// Always yields 0, so every roll chooses to show an ad.
		Ads.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		for (int i = 0; i < 12; i++)
			Ads.showFullPageAdsPercent();
		// Twelve tries yield ten shows: showing stops at ten.
		assertEquals(10, shows());
	}
}
