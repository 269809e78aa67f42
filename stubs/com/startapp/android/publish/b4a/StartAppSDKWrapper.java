// Stand-in for StartApp's B4A SDK wrapper, not the SDK: init is logged and its app id kept.
package com.startapp.android.publish.b4a;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class StartAppSDKWrapper {
	static String appId;

	static void log(String call) {
		Log.i("StartApp", call);
	}

	public static void init(BA ba, String id, boolean returnAds) {
		log("init " + id + " returnAds=" + returnAds);
		appId = id;
	}
}
