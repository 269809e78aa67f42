// Stand-in for the Heyzap SDK's banner view: an empty view whose load reports a loaded ad.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
	private HeyzapAds.BannerListener listener;

	public BannerAdView(Activity activity) {
		super(activity);
		HeyzapAds.log("new BannerAdView");
	}

	public void setBannerListener(HeyzapAds.BannerListener l) {
		HeyzapAds.log("BannerAdView.setBannerListener");
		listener = l;
	}

	public void load() {
		HeyzapAds.log("BannerAdView.load");
		HeyzapAds.main.post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdLoaded(BannerAdView.this);
			}
		});
	}

	public void destroy() {
		HeyzapAds.log("BannerAdView.destroy");
	}
}
