// Stand-in for Google Mobile Ads' AdView: shows a plain box of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The id is dropped, while the real AdView keeps it for its ad requests.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * dp), (int) (adSize.height * dp));
	}

	/**
	 * Only paints the view gray and makes no network request, unlike the real loadAd, which
	 * fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.GRAY);
	}

	public void destroy() {
		// Only clears the background; the real destroy releases the ad view's resources.
		setBackground(null);
	}
}
