// Stand-in for the AdBuddiz SDK's rewarded video errors: the one this stand-in reports.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizRewardedVideoError {
	NO_VIDEO_READY("No video ready");

	private final String name;

	AdBuddizRewardedVideoError(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
