/*
 * Checks that Load_Image finishes by itself after its wait, and finishes at once when paused.
 */
package com.galrerix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Load_ImageTest {

	/**
	 * JUnit makes a new test instance for each method, so each test gets a freshly set-up
	 * activity.
	 */
	private final ActivityController<Load_Image> adBreak = Robolectric.buildActivity(Load_Image.class).setup();

	@Test
	public void closesItselfAfterItsWait() throws InterruptedException {
		assertFalse(adBreak.get().isFinishing());
		Thread.sleep(2800);
		assertTrue(adBreak.get().isFinishing());
	}

	@Test
	public void closesAtOnceWhenPaused() {
		adBreak.pause();
		assertTrue(adBreak.get().isFinishing());
	}
}
