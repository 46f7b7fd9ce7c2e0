// Stand-in for the Facebook Audience Network SDK's banner: an empty view of the size's height. With
// no ad server here and no listener to tell, a load shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private final int height;

	public AdView(final Context context, final String placementId, final AdSize adSize) {
		super(context);
		height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	public void loadAd() {
	}
}
