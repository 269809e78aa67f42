// Stand-in for the Heyzap SDK's interstitial: fetch after start makes an ad available; display
// shows an available ad (shown, then hidden), and otherwise reports that it failed to show.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	private static final String TAG = "default";
	private static boolean available;
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener l) {
		HeyzapAds.log("InterstitialAd.setOnStatusListener");
		listener = l;
	}

	public static void fetch() {
		HeyzapAds.log("InterstitialAd.fetch");
		if (!HeyzapAds.started)
			return;
		HeyzapAds.main.post(new Runnable() {
			public void run() {
				available = true;
				if (listener != null)
					listener.onAvailable(TAG);
			}
		});
	}

	public static boolean isAvailable() {
		HeyzapAds.log("InterstitialAd.isAvailable " + available);
		return available;
	}

	public static void display(Activity activity) {
		HeyzapAds.log("InterstitialAd.display");
		final boolean shown = available;
		available = false;
		HeyzapAds.main.post(new Runnable() {
			public void run() {
				if (listener == null)
					return;
				if (shown) {
					listener.onShow(TAG);
					listener.onHide(TAG);
				} else {
					listener.onFailedToShow(TAG);
				}
			}
		});
	}
}
