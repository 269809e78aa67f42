// Stand-in for the AdBuddiz SDK's interstitial errors: the one this stand-in reports.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizError {
	NO_MORE_AVAILABLE_CACHED_ADS
}
