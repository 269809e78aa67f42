// Stand-in for StartApp's B4A ad wrapper, not the SDK: each call writes one log line. Loading
// raises <ev>_receivead once the SDK has an app id, and <ev>_failedtoreceivead otherwise; showing a
// loaded ad raises <ev>_addisplayed, then <ev>_adhidden, and otherwise <ev>_adnotdisplayed. The
// events are raised through the BA, posted to the main looper.
package com.startapp.android.publish.b4a;

import anywheresoftware.b4a.BA;

import com.startapp.android.publish.b4a.splash.SplashConfigWrapper;

public class StartAppAdWrapper extends AdWrapper {
	public static class AdModeTypeWrapper {
		public static final String REWARDED_VIDEO = "REWARDED_VIDEO";
	}

	private boolean loaded;

	public void initialize(BA ba) {
		StartAppSDKWrapper.log("StartAppAd.initialize");
	}

	public void onPause() {
		StartAppSDKWrapper.log("StartAppAd.onPause");
	}

	public void onResume() {
		StartAppSDKWrapper.log("StartAppAd.onResume");
	}

	private void raise(final BA ba, final String event) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(StartAppAdWrapper.this, event, StartAppAdWrapper.this);
			}
		});
	}

	public void loadAdWithListener(BA ba, String eventName) {
		StartAppSDKWrapper.log("StartAppAd.loadAdWithListener " + eventName);
		String ev = eventName.toLowerCase(BA.cul);
		loaded = StartAppSDKWrapper.appId != null && !StartAppSDKWrapper.appId.isEmpty();
		errorMessage = loaded ? "" : "no app id";
		raise(ba, ev + (loaded ? "_receivead" : "_failedtoreceivead"));
	}

	public void showAdWithListener(BA ba, String eventName) {
		StartAppSDKWrapper.log("StartAppAd.showAdWithListener " + eventName);
		String ev = eventName.toLowerCase(BA.cul);
		if (loaded) {
			loaded = false;
			raise(ba, ev + "_addisplayed");
			raise(ba, ev + "_adhidden");
		} else {
			notDisplayedReason = "AD_NOT_READY";
			raise(ba, ev + "_adnotdisplayed");
		}
	}

	public void setVideoListener(BA ba, String eventName) {
		StartAppSDKWrapper.log("StartAppAd.setVideoListener " + eventName);
	}

	public void loadAdWithAdMode(BA ba, String adMode) {
		StartAppSDKWrapper.log("StartAppAd.loadAdWithAdMode " + adMode);
	}

	public static void showSplashWithSplashConfig(BA ba, boolean returnAds, SplashConfigWrapper config) {
		StartAppSDKWrapper.log("StartAppAd.showSplashWithSplashConfig returnAds=" + returnAds + " " + config);
	}
}
