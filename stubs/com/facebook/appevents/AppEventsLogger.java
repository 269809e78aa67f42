// Stand-in for the Facebook SDK's app events logger, not the SDK: the call writes one log line.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context) {
		Log.i("Facebook", "AppEventsLogger.activateApp");
	}
}
