// Stand-in for the Heyzap ad SDK, not the SDK: each call writes one log line, and the listeners
// hear only what the calls lead to, posted to the main looper.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class HeyzapAds {
	static final Handler main = new Handler(Looper.getMainLooper());
	static boolean started;

	static void log(String call) {
		Log.i("Heyzap", call);
	}

	public interface OnStatusListener {
		void onShow(String tag);
		void onClick(String tag);
		void onHide(String tag);
		void onFailedToShow(String tag);
		void onAvailable(String tag);
		void onFailedToFetch(String tag);
		void onAudioStarted();
		void onAudioFinished();
	}

	public interface BannerListener {
		void onAdClicked(BannerAdView view);
		void onAdLoaded(BannerAdView view);
		void onAdError(BannerAdView view, BannerError error);
	}

	public static class BannerError {
	}

	public static void start(String publisherId, Activity activity) {
		log("start " + publisherId);
		started = true;
	}

	public static void startTestActivity(Activity activity) {
		log("startTestActivity");
	}
}
