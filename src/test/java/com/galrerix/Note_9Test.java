/*
 * Tests the wallpaper browser Note_9: paging with wraparound, the ad break at one position,
 * setting the shown wallpaper at the right size, the centred overlay helper, sharing, and the
 * banner and interstitial fallbacks. Each test gets a new set-up activity and presses buttons by
 * their text through tap. assertShows identifies the preview by the drawable resource it was
 * created from.
 */
package com.galrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Note_9Test {

	private final Note_9 browser = Robolectric.buildActivity(Note_9.class).setup().get();

	@After
	public void noFill() {
		MobileAds.fill = false;
	}

	@Test
	public void opensOnTheFirstWallpaperAndPagesWrappingAtBothEnds() {
		// Wallpapers are numbered 1 to 31: Previous from 1 wraps to 31, and Next from 31 wraps
		// back to 1.
		assertShows(1);
		tap("Previous");
		assertShows(31);
		tap("Next");
		assertShows(1);
		tap("Next");
		assertShows(2);
	}

	@Test
	public void steppingOntoPositionFiveOpensTheAdBreakAndAsksForAFacebookAd() {
		// Four taps reach wallpaper 5 with nothing started; the fifth tap, onto wallpaper 6, opens
		// Load_Image.
		for (int step = 1; step < 5; step++) {
			tap("Next");
			assertNull(shadowOf(browser).getNextStartedActivity());
		}
		tap("Next");
		assertEquals(Load_Image.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
		// Idling runs the posted Facebook load answer, which with no fill shows as a toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Error: No fill", ShadowToast.getTextOfLatestToast());
		// Leaving the position and stepping back onto it opens the ad break again;
		// getNextStartedActivity already consumed the earlier start.
		tap("Next");
		tap("Previous");
		assertEquals(Load_Image.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void setsTheShownWallpaperScaledToTheDisplay() {
		tap("Next");
		tap("Set");
		// The test host's wallpaper manager has no desired size, so the bitmap is scaled to the
		// display's pixel size.
		final Bitmap set = shadowOf(WallpaperManager.getInstance(browser)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(browser.getResources().getDisplayMetrics().widthPixels, set.getWidth());
		assertEquals(browser.getResources().getDisplayMetrics().heightPixels, set.getHeight());
		assertEquals("Wallpaper successfully set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = DesiredSize.class)
	public void setsTheWallpaperAtTheDesiredSizeWhenThereIsOne() {
		tap("Set");
		final Bitmap set = shadowOf(WallpaperManager.getInstance(browser)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(640, set.getWidth());
		assertEquals(480, set.getHeight());
	}

	@Test
	public void overlayIsCentredTopAlignedOnTheBackground() {
		// Worked case: a 40x20 red overlay on a transparent 100x50 background lands at x 30 to 69,
		// since (100-40)/2 = 30, and at y 0 to 19. Pixels just left of it, right of it and below
		// it read 0.
		final Bitmap overlay = Note_9.BitmapHelper.createNewBitmap(40, 20);
		overlay.eraseColor(Color.RED);
		final Bitmap result = Note_9.BitmapHelper.overlayIntoCentre(Note_9.BitmapHelper.createNewBitmap(100, 50), overlay);
		assertEquals(100, result.getWidth());
		assertEquals(50, result.getHeight());
		assertEquals(Color.RED, result.getPixel(30, 0));
		assertEquals(Color.RED, result.getPixel(69, 19));
		assertEquals(0, result.getPixel(29, 0));
		assertEquals(0, result.getPixel(70, 0));
		assertEquals(0, result.getPixel(50, 20));
	}

	@Test
	public void sharesTheShareTextThroughAChooser() {
		tap("Share");
		final Intent chooser = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Note 11 Wallpapers\n"));
	}

	@Test
	public void aFailedBannerIsReplacedByAFacebookBanner() {
		// With no fill the AdMob banner fails, and a Facebook banner is added as the container's
		// second child.
		final ViewGroup container = browser.findViewById(R.id.adViewContainer);
		assertEquals(2, container.getChildCount());
		assertTrue(container.getChildAt(1) instanceof com.facebook.ads.AdView);
	}

	@Test
	public void anInterstitialThatHasLoadedIsShownOnTheNextSet() {
		MobileAds.fill = true;
		// After the first Set, idling runs the load answer but nothing opens; the next Set shows
		// the ad, which opens and closes at once.
		tap("Set");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(opened());
		tap("Set");
		assertTrue(opened());
	}

	private boolean opened() {
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdOpened"));
	}

	/**
	 * Clicks the first view whose text contains the word, ignoring case, and fails with
	 * IndexOutOfBoundsException when no view matches.
	 */
	private void tap(final String word) {
		final ArrayList<View> found = new ArrayList<>();
		browser.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private void assertShows(final int wallpaper) {
		final ImageView preview = browser.findViewById(R.id.backgroundPreview);
		assertEquals(browser.getResources().getIdentifier("note_11_wallpaper_s11_wallpapers_" + wallpaper, "drawable", "com.galrerix"),
				shadowOf(preview.getDrawable()).getCreatedFromResId());
	}

	/** Gives the wallpaper manager a desired size, which the test host's own never has. */
	@Implements(WallpaperManager.class)
	public static class DesiredSize extends ShadowWallpaperManager {
		/**
		 * Robolectric calls these in place of WallpaperManager's own methods, giving the 640x480
		 * size that the desired-size test expects.
		 */
		@Implementation
		protected int getDesiredMinimumWidth() {
			return 640;
		}

		@Implementation
		protected int getDesiredMinimumHeight() {
			return 480;
		}
	}
}
