// Stand-in for the AdMob SDK's banner: an empty view whose loads answer through MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener listener;

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(final AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(final AdRequest request) {
		MobileAds.answer(() -> listener.onAdLoaded(),
				() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
	}
}
