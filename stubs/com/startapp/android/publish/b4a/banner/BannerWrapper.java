// Stand-in for StartApp's B4A banner wrapper, not the SDK: adding a banner is logged.
package com.startapp.android.publish.b4a.banner;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class BannerWrapper {
	public static void addBannerWithPosition(BA ba, String position) {
		Log.i("StartApp", "Banner.addBannerWithPosition " + position);
	}
}
