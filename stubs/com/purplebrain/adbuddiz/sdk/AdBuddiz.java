// Stand-in for the AdBuddiz ad SDK, not the SDK: each call writes one log line, and the delegates
// hear of a cached, shown or failed ad only as the calls lead to it, posted to the main looper.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdBuddiz {
	static final Handler main = new Handler(Looper.getMainLooper());
	private static String publisherKey = "";
	private static boolean adReady;
	private static AdBuddizDelegate delegate;

	static void log(String call) {
		Log.i("AdBuddiz", call);
	}

	public static void setTestModeActive() {
		log("setTestModeActive");
	}

	public static void setLogLevel(AdBuddizLogLevel level) {
		log("setLogLevel " + level);
	}

	public static void setPublisherKey(String key) {
		log("setPublisherKey " + key);
		publisherKey = key;
	}

	public static void setDelegate(AdBuddizDelegate d) {
		log("setDelegate");
		delegate = d;
	}

	/** Readies an ad, but only with a publisher key. */
	public static void cacheAds(Activity activity) {
		log("cacheAds");
		if (publisherKey == null || publisherKey.isEmpty())
			return;
		main.post(new Runnable() {
			public void run() {
				adReady = true;
				if (delegate != null)
					delegate.didCacheAd();
			}
		});
	}

	public static boolean isReadyToShowAd(Activity activity) {
		log("isReadyToShowAd " + adReady);
		return adReady;
	}

	/** Shows a ready ad (shown, then hidden); without one, reports the failure. */
	public static void showAd(Activity activity) {
		log("showAd");
		final boolean shown = adReady;
		adReady = false;
		main.post(new Runnable() {
			public void run() {
				if (delegate == null)
					return;
				if (shown) {
					delegate.didShowAd();
					delegate.didHideAd();
				} else {
					delegate.didFailToShowAd(AdBuddizError.NO_MORE_AVAILABLE_CACHED_ADS);
				}
			}
		});
	}

	public static class RewardedVideo {
		private static boolean videoReady;
		private static AdBuddizRewardedVideoDelegate videoDelegate;

		public static void setDelegate(AdBuddizRewardedVideoDelegate d) {
			log("RewardedVideo.setDelegate");
			videoDelegate = d;
		}

		public static void fetch(Activity activity) {
			log("RewardedVideo.fetch");
			main.post(new Runnable() {
				public void run() {
					videoReady = true;
					if (videoDelegate != null)
						videoDelegate.didFetch();
				}
			});
		}

		public static boolean isReadyToShow(Activity activity) {
			log("RewardedVideo.isReadyToShow " + videoReady);
			return videoReady;
		}

		/** Plays a ready video to its end; without one, reports the failure. */
		public static void show(Activity activity) {
			log("RewardedVideo.show");
			final boolean played = videoReady;
			videoReady = false;
			main.post(new Runnable() {
				public void run() {
					if (videoDelegate == null)
						return;
					if (played)
						videoDelegate.didComplete();
					else
						videoDelegate.didFail(AdBuddizRewardedVideoError.NO_VIDEO_READY);
				}
			});
		}
	}
}
