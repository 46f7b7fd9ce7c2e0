package com.galrerix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Hub screen. Its layout is set only after the interstitial fails to load or is closed, so nothing
 * is laid out until one of those callbacks runs.
 */
public class MainActivity extends Activity {

	private InterstitialAd	interstitialAdF;
	private boolean	runningApp;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		mInterstitialAd.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded(){

				// Shows the interstitial as soon as it loads, but only while the activity is
				// started; one that loads while it is stopped is shown by onStart.
				showLoadedInterstitial();

			}

			@Override
			public void onAdFailedToLoad(final int errorCode){

				// Falls back to a Facebook interstitial. Any earlier instance is destroyed before
				// loadInterstitialAd replaces the field.
				if (interstitialAdF != null) {
					interstitialAdF.destroy();
				}
				loadInterstitialAd();

				setContentView(R.layout.activity_main);
			}

			@Override
			public void onAdOpened()
			{
				Log.i( "Ads", "onAdOpened");
			}

			@Override
			public void onAdLeftApplication()
			{
				Log.i( "Ads", "onAdLeftApplication");
			}

			@Override
			public void onAdClosed()
			{
				setContentView(R.layout.activity_main);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// runningApp is true only between onStart and onStop, and it gates show().
		runningApp = true;
		showLoadedInterstitial();
	}

	@Override
	protected void onStop() {
		super.onStop();
		runningApp = false;
	}


	private void showLoadedInterstitial() {
		if(runningApp && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	public void button1(final View v) {
		startActivity(new Intent(getApplicationContext(), Note_9.class));
	}

	/**
	 * Each call creates a new instance and overwrites interstitialAdF. The new instance is shown
	 * as soon as it loads.
	 */
	public void loadInterstitialAd()
	{
		// Instantiate the interstitial ad
		interstitialAdF = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

		// Set the AdClickListener, that has the following callbacks:
		// onInterstitialDisplayed, onInterstitialDismissed, onError, onAdClicked, onlogging impression
		interstitialAdF.setAdListener( new InterstitialAdListener()
		{
			@Override
			public void onInterstitialDisplayed( final Ad ad )
			{
				// Interstitial ad displayed callback
			}

			@Override
			public void onInterstitialDismissed( final Ad ad )
			{
				// Interstitial dismissed callback
			}

			@Override
			public void onError( final Ad ad, final AdError adError )
			{
				interstitialAdF.destroy();
				Toast.makeText( MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG ).show();

				// Show the ad error message
				Log.v( "interstitialAd", adError.getErrorMessage() );
			}

			@Override
			public void onAdLoaded( final Ad ad )
			{
				interstitialAdF.show();
			}

			@Override
			public void onAdClicked( final Ad ad )
			{
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression( final Ad ad )
			{
				// Ad impression logged callback
			}
		} );

		// load the ad
		interstitialAdF.loadAd();
	}

}
