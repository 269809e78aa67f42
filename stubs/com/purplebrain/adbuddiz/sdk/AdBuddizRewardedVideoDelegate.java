// Stand-in for the AdBuddiz SDK's rewarded video delegate.
package com.purplebrain.adbuddiz.sdk;

public interface AdBuddizRewardedVideoDelegate {
	void didComplete();
	void didFetch();
	void didFail(AdBuddizRewardedVideoError error);
	void didNotComplete();
}
