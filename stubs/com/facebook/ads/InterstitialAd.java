// Stand-in for the Facebook Audience Network SDK's interstitial: there is no ad server here, so a
// load answers "no fill" unless a test's own call sets fill. It answers later on the main looper,
// and not at all once destroyed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	/** Set only by a test's own call: loads fill instead of answering "no fill". */
	public static boolean fill;

	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(final Context context, final String placementId) {
	}

	public void setAdListener(final InterstitialAdListener adListener) {
		listener = adListener;
	}

	public void loadAd() {
		final boolean filled = fill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) {
				return;
			}
			loaded = filled;
			if (filled) {
				listener.onAdLoaded(this);
			} else {
				listener.onError(this, AdError.NO_FILL);
			}
		});
	}

	public boolean show() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		listener.onInterstitialDisplayed(this);
		listener.onInterstitialDismissed(this);
		return true;
	}

	public void destroy() {
		listener = null;
		loaded = false;
	}
}
