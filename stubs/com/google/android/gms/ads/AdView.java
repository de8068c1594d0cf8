// Stand-in for Google's mobile ads SDK, which no registry here serves: the banner view.
// It keeps the request it is given and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}

	/**
	 * Stays true after loadAd, unlike the SDK.
	 */
	public boolean isLoading() {
		return request != null;
	}
}
