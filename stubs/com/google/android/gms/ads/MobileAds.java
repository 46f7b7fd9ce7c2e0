// Stand-in for the AdMob SDK: there is no ad server here, so every load answers "no fill"
// unless a test's own call sets fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

	/** Set only by a test's own call: loads fill instead of answering "no fill". */
	public static boolean fill;

	public static void initialize(final Context context, final String appId) {
	}

	/** A load answers later on the main looper, never inside loadAd. */
	static void answer(final Runnable loaded, final Runnable failed) {
		new Handler(Looper.getMainLooper()).post(fill ? loaded : failed);
	}
}
