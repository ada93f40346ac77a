// Mobile Ads stand-in: a banner view that shows no ad and asks no network for one.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	/**
	 * Empty in this stub, while the Mobile Ads AdView requests an ad and shows it.
	 */
	public void loadAd(final AdRequest pAdRequest) {
	}

	/** As wide as it is let be, and a banner's 50 dp high. */
	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		this.setMeasuredDimension(getDefaultSize(0, pWidthMeasureSpec), (int) (50 * this.getResources().getDisplayMetrics().density));
	}
}
