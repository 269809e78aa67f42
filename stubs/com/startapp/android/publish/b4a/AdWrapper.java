// Stand-in for StartApp's B4A ad object, handed to the listener's events: why it failed to load
// or was not displayed.
package com.startapp.android.publish.b4a;

public class AdWrapper {
	String errorMessage = "";
	String notDisplayedReason = "";

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getNotDisplayedReason() {
		return notDisplayedReason;
	}
}
