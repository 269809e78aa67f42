// Stand-in for the MobileCore ad SDK, not the SDK: each call writes one log line. The units given
// to init become ready, and the listeners hear only what the calls lead to, posted to the main
// looper.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * A static set of ready units links the calls: init fills it, the is...Ready checks read it, and
 * showInterstitial removes the interstitial, so a second show answers INTERSTITIAL_NOT_READY until
 * init runs again. Each posted ready call looks up its listener only when it runs, so a listener
 * set right after init, in the same main-thread task, still hears it. NATIVE_ADS has no ready
 * listener and only raises the event.
 */
public class MobileCore {
	public enum AD_UNITS { INTERSTITIAL, STICKEEZ, DIRECT_TO_MARKET, NATIVE_ADS }
	public enum EStickeezPosition { TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
	public enum LOG_TYPE { DEBUG, PRODUCTION }

	private static final Handler main = new Handler(Looper.getMainLooper());
	private static final EnumSet<AD_UNITS> ready = EnumSet.noneOf(AD_UNITS.class);
	private static OnReadyListener interstitialListener, stickeezListener, directToMarketListener;
	private static AdUnitEventListener eventListener;
	private static boolean stickeeShowing;
	private static EStickeezPosition stickeezPosition = EStickeezPosition.BOTTOM_LEFT;

	private static void log(String call) {
		Log.i("MobileCore", call);
	}

	public static void init(Activity activity, String token, LOG_TYPE logType, AD_UNITS... units) {
		log("init " + token + " " + logType + " " + Arrays.toString(units));
		for (final AD_UNITS unit : units) {
			ready.add(unit);
			main.post(new Runnable() {
				public void run() {
					OnReadyListener l = unit == AD_UNITS.INTERSTITIAL ? interstitialListener
							: unit == AD_UNITS.STICKEEZ ? stickeezListener
							: unit == AD_UNITS.DIRECT_TO_MARKET ? directToMarketListener : null;
					if (l != null)
						l.onReady(unit);
					event(unit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
				}
			});
		}
	}

	public static void init(Activity activity, String token, UserProperties properties, LOG_TYPE logType, AD_UNITS... units) {
		log("init with " + properties);
		init(activity, token, logType, units);
	}

	private static void setMediationParams(String params) {
		log("setMediationParams " + params);
	}

	private static void event(AD_UNITS unit, AdUnitEventListener.EVENT_TYPE type) {
		if (eventListener != null)
			eventListener.onAdUnitEvent(unit, type);
	}

	public static void openUrl(Activity activity, String url, boolean internal) {
		log("openUrl " + url + " internal=" + internal);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Shows a ready interstitial, which the user leaves with back; answers NOT_READY without one. */
	public static void showInterstitial(Activity activity, final CallbackResponse callback) {
		log("showInterstitial");
		final boolean shown = ready.remove(AD_UNITS.INTERSTITIAL);
		main.post(new Runnable() {
			public void run() {
				if (shown)
					event(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_DISMISSED);
				callback.onConfirmation(shown ? CallbackResponse.TYPE.INTERSTITIAL_BACK : CallbackResponse.TYPE.INTERSTITIAL_NOT_READY);
			}
		});
	}

	public static boolean isInterstitialReady() {
		log("isInterstitialReady");
		return ready.contains(AD_UNITS.INTERSTITIAL);
	}

	public static void refreshOffers() {
		log("refreshOffers");
	}

	public static void setInterstitialReadyListener(OnReadyListener l) {
		log("setInterstitialReadyListener");
		interstitialListener = l;
	}

	public static void showStickee(Activity activity) {
		stickeeShowing = ready.contains(AD_UNITS.STICKEEZ);
		log("showStickee at " + stickeezPosition + " showing=" + stickeeShowing);
	}

	public static void hideStickee() {
		log("hideStickee");
		stickeeShowing = false;
	}

	public static boolean isStickeeReady() {
		log("isStickeeReady");
		return ready.contains(AD_UNITS.STICKEEZ);
	}

	public static boolean isStickeeShowing() {
		log("isStickeeShowing");
		return stickeeShowing;
	}

	public static boolean isStickeeShowingOffers() {
		log("isStickeeShowingOffers");
		return stickeeShowing;
	}

	public static void setStickeezReadyListener(OnReadyListener l) {
		log("setStickeezReadyListener");
		stickeezListener = l;
	}

	public static void setStickeezPosition(EStickeezPosition position) {
		log("setStickeezPosition " + position);
		stickeezPosition = position;
	}

	public static void directToMarket(Activity activity) {
		log("directToMarket ready=" + ready.contains(AD_UNITS.DIRECT_TO_MARKET));
	}

	public static boolean isDirectToMarketReady() {
		log("isDirectToMarketReady");
		return ready.contains(AD_UNITS.DIRECT_TO_MARKET);
	}

	public static void setDirectToMarketReadyListener(OnReadyListener l) {
		log("setDirectToMarketReadyListener");
		directToMarketListener = l;
	}

	public static void setAdUnitEventListener(AdUnitEventListener l) {
		log("setAdUnitEventListener");
		eventListener = l;
	}
}
