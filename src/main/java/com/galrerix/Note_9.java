/*
 * Lets the user page through a fixed set of 31 wallpaper drawables and set the one shown as the
 * device wallpaper, with ads around it. The static backgrounds list holds the drawable ids;
 * currentPosition indexes it, changePreviewImage updates it and the preview ImageView, and the
 * next and previous handlers wrap it around the ends. Reaching certain positions opens the
 * Load_Image screen and loads a Facebook interstitial that shows itself once loaded. An AdMob
 * banner falls back to a Facebook banner on failure, and AdMob interstitials are shown only while
 * runningApp, set between onStart and onStop, is true.
 */
package com.galrerix;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Note_9 extends Activity {
	
	/**
	 * Drawable ids in display order, filled once when the class loads and shared by every
	 * instance; positions index into it.
	 */
	private static final List<Integer> backgrounds = new ArrayList<>();
	private static final int LAST_POSITION;

	/**
	 * Facebook banner, created only when the AdMob banner fails to load; each such failure creates
	 * and adds another.
	 */
	private AdView	adView;
	
	/**
	 * Facebook interstitial, replaced by each loadInterstitialAd call; the goto handlers destroy
	 * the previous one first.
	 */
	private InterstitialAd	interstitialAdF;
	
	private ImageView backgroundPreview;

	/**
	 * True only between onStart and onStop; requestNewInterstitial shows an AdMob interstitial
	 * only while it is set.
	 */
	private boolean	runningApp;
	/**
	 * Kept within 0..LAST_POSITION by the wrap-around in the goto methods. changePreviewImage is
	 * its only writer.
	 */
	private int currentPosition = 0;

	/**
	 * AdMob interstitial, requested on create, after each close and on every wallpaper set.
	 */
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private com.google.android.gms.ads.AdView gAdview;
	static {

		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_1);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_2);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_3);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_4);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_5);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_6);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_7);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_8);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_9);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_10);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_11);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_12);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_13);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_14);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_15);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_16);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_17);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_18);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_19);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_20);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_21);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_22);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_23);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_24);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_25);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_26);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_27);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_28);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_29);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_30);
		backgrounds.add(R.drawable.note_11_wallpaper_s11_wallpapers_31);

		// 31 entries give 30. It is computed after every add, so it must stay at the end of this
		// block.
		LAST_POSITION = backgrounds.size() - 1;
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls that look up the banner, its
		// fallback container and the preview.
		setContentView(R.layout.note_9);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		//Admob Banner
		gAdview = findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		gAdview.loadAd(adRequest);

		gAdview.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded()
			{
				Log.i("Ads", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(final int errorCode) {

				// Falls back to a Facebook banner that is added to adViewContainer and loaded at
				// once.
				adView = new AdView(Note_9.this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

				// Find the Ad Container
				final RelativeLayout adContainer = findViewById(R.id.adViewContainer);

				// Add the ad view to your activity layout
				adContainer.addView(adView);

				// Request an ad
				adView.loadAd();


			}

			@Override
			public void onAdOpened()
			{
				Log.i("Ads", "onAdOpened");
			}

			@Override
			public void onAdLeftApplication()
			{
				Log.i("Ads", "onAdLeftApplication");
			}

			@Override
			public void onAdClosed()
			{
				Log.i("Ads", "onAdClosed");
			}

		});


		// Ready Interstitial
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

		// Load success and failure are ignored here; closing a shown ad requests the next, so one
		// can be ready for a later showing.
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(final int errorCode){
			}

			@Override
			public void onAdLoaded(){
			}

			@Override
			public void onAdOpened()
			{
				Log.i("Ads", "onAdOpened");
			}

			@Override
			public void onAdLeftApplication()
			{
				Log.i("Ads", "onAdLeftApplication");
			}

			@Override
			public void onAdClosed()
			{
				requestNewInterstitial();
			}
		});
		// runningApp is still false here, since onStart runs after onCreate, so this first call
		// only starts a load.
		requestNewInterstitial();

		// backgroundPreview must be assigned before changePreviewImage, which draws into it; the
		// preview starts at position 0 on each creation.
		this.backgroundPreview = findViewById(R.id.backgroundPreview);
		this.changePreviewImage(this.currentPosition);
	}

	@Override
	protected void onStart() {
		super.onStart();
		runningApp = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		runningApp = false;
	}


	/**
	 * The show check runs straight after starting the load rather than in a callback, and the
	 * listener's onAdLoaded is empty, so a load that completes later is not shown until another
	 * call here finds it loaded.
	 */
	private void requestNewInterstitial() {
		final AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		if(runningApp && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	// Load if IMAGE == 5 and 15 and 25 and 35 and 45
	public void gotoPreviousImage(final View v) {
		// From position 0 this gives -1, which wraps to LAST_POSITION below.
		int nextPosition = this.currentPosition - 1;
		// Going back from 6 gives 5, which opens Load_Image over this screen and destroys any
		// previous Facebook interstitial before loading a new one; the check uses the value before
		// wrapping.
		if (nextPosition == 5 || nextPosition == 15 || nextPosition == 25 || nextPosition == 35 || nextPosition == 45) {
			startActivity(new Intent(getApplicationContext(), Load_Image.class));
			if (interstitialAdF != null) {
				interstitialAdF.destroy();
			}
			this.loadInterstitialAd();
		}

		if(nextPosition < 0) {
			nextPosition = LAST_POSITION;
		}

		changePreviewImage(nextPosition);
	}

	public void setAsWallpaper(final View view){
		// Each wallpaper set also starts an AdMob interstitial request, which may show one already
		// loaded.
		this.requestNewInterstitial();
		final int resourceID = backgrounds.get(this.currentPosition);
		final WallpaperManager wManager = WallpaperManager.getInstance(getApplicationContext());
		final Resources res = getResources();
		// The drawable is read through its raw resource stream and decoded at full size before
		// scaling.
		final InputStream stream = res.openRawResource(resourceID);
		final Bitmap original  = BitmapFactory.decodeStream(stream);
		final Display display = getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		// Stretched to exactly the display width and height with no aspect-ratio correction; e.g.
		// a 1000x2000 image on a 1080x2340 display becomes 1080x2340.
		final Bitmap resized = Bitmap.createScaledBitmap(original, size.x, size.y, true);

		// If WallpaperManager reports a desired minimum size, the scaled image is drawn onto a
		// blank bitmap of that size; otherwise it is set as is. The success toast appears only if
		// setBitmap did not throw; otherwise a failure toast does.
		try {
			// Closing inside try means a close failure skips setting the wallpaper and shows the
			// failure toast.
			stream.close();
			// Check if wallpaper dimensions are set
			if(wManager.getDesiredMinimumWidth() > 0 && wManager.getDesiredMinimumHeight() > 0) {

				// Canvas sized to the desired minimum; overlayIntoCentre centres the display-sized
				// image horizontally on it.
				Bitmap background = BitmapHelper.createNewBitmap(wManager.getDesiredMinimumWidth(),
						wManager.getDesiredMinimumHeight());

				wManager.setBitmap(BitmapHelper.overlayIntoCentre(background, resized));
			}
			else {
				wManager.setBitmap(resized);
			}

			Toast.makeText(this, "Wallpaper successfully set", Toast.LENGTH_SHORT).show();
		} catch (final Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
		}
	}

	public void gotoShare(final View v) {
		// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
		// time.
		final Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(android.content.Intent.EXTRA_TEXT, "Note 11 Wallpapers\nhttps://play.google.com/store/apps/details?id=com.galrerix");
		startActivity(Intent.createChooser(i, "Share"));
	}

	public void gotoNextImage(final View v) {

		int nextPosition = this.currentPosition + 1;

		// Load if IMAGE == 5 and 15 and 25 and 35 and 45
		if (nextPosition == 5 || nextPosition == 15 || nextPosition == 25 || nextPosition == 35 || nextPosition == 45) {
			// Moving forward from 4 to 5, or from 14 to 15, or from 24 to 25, opens Load_Image and
			// replaces the Facebook interstitial, destroying the old one first.
			startActivity(new Intent(getApplicationContext(), Load_Image.class));
			if (interstitialAdF != null) {
				interstitialAdF.destroy();
			}
			this.loadInterstitialAd();
		}

		// The wrap test uses currentPosition, so from 30 nextPosition is first 31, which matches
		// no trigger value, and then becomes 0.
		if(this.currentPosition == LAST_POSITION) {
			nextPosition = 0;
		}

		this.changePreviewImage(nextPosition);
	}

	/**
	 * position must be in 0..LAST_POSITION, or backgrounds.get throws IndexOutOfBoundsException.
	 */
	public void changePreviewImage(final int position) {
		this.currentPosition = position;
		this.backgroundPreview.setImageResource(backgrounds.get(this.currentPosition));
		Log.d("Main", "Current position: " + this.currentPosition);
	}


	/**
	 * Creates a new Facebook interstitial on each call and loads it; the listener shows it as soon
	 * as it loads and destroys it with a toast on error. The callbacks use the field, not their Ad
	 * argument, so they act on whichever instance the field holds when they run.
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
				Toast.makeText( Note_9.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG ).show();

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

	/**
	 * Static bitmap helpers used by setAsWallpaper; they hold no state.
	 */
	public static class BitmapHelper {

		/**
		 * Returns a new bitmap with the size and config of background, with background drawn first
		 * and overlay on top, centred horizontally and aligned to the top edge. With integer
		 * division, a 1440-wide background and a 1080-wide overlay put the overlay at x = 720 -
		 * 540 = 180; a wider overlay gets a negative x and is clipped at both sides.
		 */
		public static Bitmap overlayIntoCentre(final Bitmap background, final Bitmap overlay) {

			final Bitmap bmOverlay = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
			final Canvas canvas = new Canvas(bmOverlay);

			// Add background underneath
			canvas.drawBitmap(background, new Matrix(), null);

			// Add overlay in centre
			canvas.drawBitmap(overlay, (background.getWidth() / 2) - (overlay.getWidth() / 2), 0, null);

			return bmOverlay;

		}

		/**
		 * ARGB_8888 uses 4 bytes per pixel, so 1440x2560 takes 14,745,600 bytes.
		 */
		public static Bitmap createNewBitmap(final int width, final int height) {

			return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		}

	}
}
