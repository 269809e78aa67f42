// Stand-in for the AdBuddiz SDK's interstitial delegate.
package com.purplebrain.adbuddiz.sdk;

public interface AdBuddizDelegate {
	void didFailToShowAd(AdBuddizError error);
	void didCacheAd();
	void didClick();
	void didHideAd();
	void didShowAd();
}
