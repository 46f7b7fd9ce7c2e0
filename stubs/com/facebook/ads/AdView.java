// Stand-in for the Facebook Audience Network SDK's banner: an empty view. With no ad server here
// and no listener to tell, a load shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(final Context context, final String placementId, final AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}
}
