/*
 * Drives MainActivity through the ad paths that the MobileAds fill switch chooses. With no fill,
 * the AdMob load fails and the Facebook fallback's no-fill error shows as a toast. With fill, the
 * interstitial opens and closes at once. Either way the layout, a single Button, must appear only
 * after the ad flow ends, and the button must open Note_9.
 */
package com.galrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * fill is static and outlives a test, so each test ends back on the no-fill default.
	 */
	@After
	public void noFill() {
		MobileAds.fill = false;
	}

	@Test
	public void withNoFillFallsBackToFacebookAndLaysOutItsButton() {
		final MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The expected text is "Error: " followed by the Facebook no-fill message "No fill".
		assertEquals("Error: No fill", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(hub).getContentView() instanceof Button);
	}

	@Test
	public void showsALoadedInterstitialAndLaysOutWhenItCloses() {
		MobileAds.fill = true;
		final MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
		// No idle call follows, so setup() itself must run the posted load answer.
		assertTrue(opened());
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(shadowOf(hub).getContentView() instanceof Button);
	}

	@Test
	public void anInterstitialThatLoadsWhileTheHubIsStoppedIsShownWhenItStarts() {
		MobileAds.fill = true;
		final ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).create();
		// This runs the posted load answer while the activity is only created, so the ad must wait
		// for start before it is shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(opened());
		assertNull(shadowOf(hub.get()).getContentView());
		hub.start();
		assertTrue(opened());
		assertTrue(shadowOf(hub.get()).getContentView() instanceof Button);
	}

	@Test
	public void itsButtonOpensTheBrowser() {
		final MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(hub).getContentView().performClick();
		assertEquals(Note_9.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
	}

	private static boolean opened() {
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdOpened"));
	}
}
