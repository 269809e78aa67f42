// Stand-in for the MobileCore SDK's ad unit event listener.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE { AD_UNIT_READY, AD_UNIT_NOT_READY, AD_UNIT_DISMISSED }

	void onAdUnitEvent(MobileCore.AD_UNITS unit, EVENT_TYPE type);
}
