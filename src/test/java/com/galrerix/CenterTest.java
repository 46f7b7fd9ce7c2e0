/*
 * Checks the splash screen Center: after a real wait it must start MainActivity and finish once
 * paused, and if paused during the wait it must start nothing.
 */
package com.galrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CenterTest {

	@Test
	public void opensTheHubAfterItsWaitAndFinishesWhenPaused() throws InterruptedException {
		final ActivityController<Center> splash = Robolectric.buildActivity(Center.class).setup();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		// This is a real sleep and the looper's clock is never advanced, so the splash's wait must
		// end in wall-clock time under 2500 ms.
		Thread.sleep(2500);
		assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
		splash.pause();
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void leftDuringItsWaitOpensNothing() throws InterruptedException {
		// The splash is paused right after setup, before its wait ends.
		final ActivityController<Center> splash = Robolectric.buildActivity(Center.class).setup().pause();
		Thread.sleep(2500);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
