// Stand-in for StartApp's B4A splash settings: the app name given is kept and logged.
package com.startapp.android.publish.b4a.splash;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class SplashConfigWrapper {
	private String appName;

	public void initialize(BA ba) {
		Log.i("StartApp", "SplashConfig.initialize");
	}

	public void setAppName(BA ba, String name) {
		Log.i("StartApp", "SplashConfig.setAppName " + name);
		appName = name;
	}

	@Override
	public String toString() {
		return "SplashConfig(appName=" + appName + ")";
	}
}
