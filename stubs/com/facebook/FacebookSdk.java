// Stand-in for the Facebook SDK, not the SDK: each call writes one log line.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
	public static void setApplicationId(String applicationId) {
		Log.i("Facebook", "setApplicationId " + applicationId);
	}

	public static void sdkInitialize(Context context) {
		Log.i("Facebook", "sdkInitialize");
	}
}
