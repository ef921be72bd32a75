/*
 * Android entry activity for SexyGirlsPuzzle. It builds the game view and the ad view into one
 * layout and passes each lifecycle callback and the back key on to the ad code.
 */
package com.app.game.app.beautifulgirlspuzzle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.game.app.sexygirlspuzzle.SexyGirlsPuzzle;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Starts the game in one layout with the AdMob banner, and forwards the activity's lifecycle to
 * Ads and ADSChartBoots.
 */
public class AndroidLauncher extends AndroidApplication {
	ADSChartBoots chartboost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made before the game so that the same instance reaches AndroidFlatform and the lifecycle
		// calls below.
		chartboost = new ADSChartBoots(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The 640x960 level pictures are not powers of two.
		config.useGL20 = true;
		View game = initializeForView(new SexyGirlsPuzzle(new AndroidFlatform(this, chartboost)), config);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(game);
		// Added after the game view, so the RelativeLayout draws the ad view on top of the game.
		layout.addView(Ads.init(this));
		setContentView(layout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		chartboost.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		chartboost.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Ads.onResume();
		chartboost.onResume();
	}

	@Override
	protected void onPause() {
		// Ads pause before super.onPause() here, and on destroy they are torn down before
		// super.onDestroy(). This mirrors onResume, where super runs first.
		Ads.onPause();
		chartboost.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Ads.onDestroy();
		chartboost.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// When Chartboost takes the back key, the activity stays; otherwise the default back
		// handling runs.
		if (chartboost.onBackPressed())
			return;
		super.onBackPressed();
	}
}
