/*
 * Exposes the MobileCore ad SDK to Basic4android code as an activity object. B4A code sets
 * optional user targeting, then calls init, then the show, query and listener methods, and SDK
 * callbacks come back as B4A events. Public constants carry the SDK enum names as strings and ints
 * so B4A code can pass them in and compare against them. init is the gate: it alone sets mBa and
 * mBaActivity, and every SDK-facing method checks mBaActivity and does nothing, or returns false,
 * until init has run with at least one ad unit. Callbacks move to the UI thread and are raised as
 * events named from mSubPrefix plus a fixed suffix, lower-cased.
 */
package com.lanvatia.plugin.b4a;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import anywheresoftware.b4a.BA;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.AdUnitEventListener.EVENT_TYPE;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.EStickeezPosition;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;
import com.ironsource.mobilcore.OnReadyListener;
import com.ironsource.mobilcore.UserProperties;
import com.ironsource.mobilcore.UserProperties.Gender;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@BA.ShortName("LanvatiaHelper")
@BA.Version(0.1f)
@BA.ActivityObject
public class LanvatiaHelper implements CallbackResponse {

	private static final String TAG = "LanvatiaHelper";
	private static final boolean DEBUG = true;

	/**
	 * Gender codes accepted by setUserGender; 2 has no constant and is ignored there, like any
	 * other unlisted value.
	 */
	public static final int GENDER_BOTH = 3;
	public static final int GENDER_FEMALE = 1;
	public static final int GENDER_MALE = 0;

	/**
	 * Outcome names that onConfirmation passes as its event argument, so B4A code can compare the
	 * argument against them.
	 */
	public static final String INTERSTITIAL_BACK = TYPE.INTERSTITIAL_BACK.toString();
	public static final String INTERSTITIAL_NO_CONNECTION = TYPE.INTERSTITIAL_NO_CONNECTION.toString();
	public static final String INTERSTITIAL_QUIT = TYPE.INTERSTITIAL_QUIT.toString();
	public static final String INTERSTITIAL_ALREADY_SHOWING = TYPE.INTERSTITIAL_ALREADY_SHOWING.toString();
	public static final String INTERSTITIAL_NOT_READY = TYPE.INTERSTITIAL_NOT_READY.toString();
	public static final String INTERSTITIAL_SHOW_ERROR = TYPE.INTERSTITIAL_SHOW_ERROR.toString();
	
	/**
	 * Ad unit names that init matches its list entries against; an entry equal to none of them is
	 * dropped.
	 */
	public static final String INTERSTITIAL = AD_UNITS.INTERSTITIAL.toString();
	public static final String STICKEEZ = AD_UNITS.STICKEEZ.toString();
	public static final String DIRECT_TO_MARKET = AD_UNITS.DIRECT_TO_MARKET.toString();
	
	/**
	 * Event type names as they arrive in the second argument of the OnAdUnitEvent event, which
	 * builds them with the same toString.
	 */
	public static final String AD_UNIT_READY = EVENT_TYPE.AD_UNIT_READY.toString();
	public static final String AD_UNIT_NOT_READY = EVENT_TYPE.AD_UNIT_NOT_READY.toString();
	public static final String AD_UNIT_DISMISSED = EVENT_TYPE.AD_UNIT_DISMISSED.toString();
	
	/**
	 * Only an init logType equal to LOG_DEBUG turns on SDK debug logging; anything else, including
	 * null or empty, means production.
	 */
	public static final String LOG_DEBUG = LOG_TYPE.DEBUG.toString();
	public static final String LOG_PRODUCTION = LOG_TYPE.PRODUCTION.toString();
	
	/**
	 * Position codes 10 to 15 for setStickeezPosition; any other value is ignored there.
	 */
	public static final int STICKEEZ_POSITION_TOP_LEFT = 10;
	public static final int STICKEEZ_POSITION_TOP_RIGHT = 11;
	public static final int STICKEEZ_POSITION_MIDDLE_LEFT = 12;
	public static final int STICKEEZ_POSITION_MIDDLE_RIGHT = 13;
	public static final int STICKEEZ_POSITION_BOTTOM_LEFT = 14;
	public static final int STICKEEZ_POSITION_BOTTOM_RIGHT = 15;
	

    /**
     * Set together only by init; a non-null mBaActivity is the sign, checked by each SDK call,
     * that init ran with ad units.
     */
    private BA mBa;
    private Activity mBaActivity;

	/**
	 * The default event prefix, used when init gets an empty subPrefix, so subs are named like
	 * lanvatia_oninterstitialready.
	 */
	private String mSubPrefix = "Lanvatia";
    /**
     * Created lazily by the setUser methods and read only by init, so only targeting set before
     * init is handed to MobileCore.init.
     */
    private UserProperties mUserProperties;

    public void setUserAge(BA ba, int age) {
        if (mUserProperties == null) {
            mUserProperties = new UserProperties();
        }
        mUserProperties.setAge(age);
    }

    /**
     * Both bounds go to the SDK as given, with no ordering check here.
     */
    public void setUserAgeRange(BA ba, int start, int end) {
        if (mUserProperties == null) {
            mUserProperties = new UserProperties();
        }
        mUserProperties.setAgeRange(start, end);
    }

    public void setUserGender(BA ba, int gender) {
        // Unknown codes return before the properties object is created, so gender 2 leaves any
        // earlier gender in place.
        if (gender != GENDER_BOTH && gender != GENDER_MALE && gender != GENDER_FEMALE) {
            return;
        }
        if (mUserProperties == null) {
            mUserProperties = new UserProperties();
        }
        // GENDER_BOTH keeps this default because neither branch below matches it.
        Gender genderEnum = Gender.BOTH;
        if (gender == GENDER_MALE) {
            genderEnum = Gender.MALE;
        } else if (gender == GENDER_FEMALE) {
            genderEnum = Gender.FEMALE;
        }
        mUserProperties.setGender(genderEnum);
    }

    /**
     * Each list item is compared by its toString with the unit names, so a list holding
     * INTERSTITIAL and an unknown string yields a one-element unit array.
     */
    public void init(BA BALocal, String lanvatiaToken, final String logType,final String subPrefix,final List<Object> adUnitsString) {
        if (DEBUG) {
            Log.i(TAG, "init");
            Log.i(TAG, "lanvatiaToken=" + lanvatiaToken);
            Log.i(TAG, "logLevel=" + logType);
            Log.i(TAG, "subPrefix=" + subPrefix);
            Log.i(TAG, "adUnits=" + adUnitsString);
        }
        
        LOG_TYPE logLevel = LOG_TYPE.PRODUCTION;
        if (!TextUtils.isEmpty(logType) && LOG_DEBUG.equals(logType)) {
            logLevel = LOG_TYPE.DEBUG;
        }
        // An empty or null subPrefix keeps the current prefix, which is the default on a first
        // call.
        if (!TextUtils.isEmpty(subPrefix)) {
        	mSubPrefix = subPrefix;
        }
        // An empty list returns before MobileCore.init and before mBa and mBaActivity are set, so
        // the null checks below keep the SDK unused until an init with units has run.
        if (adUnitsString.size() == 0) {
            return;
        }
        
        // Kept for all later calls; the SDK methods below use this activity, not any BA passed to
        // them.
        mBa = BALocal;
        mBaActivity = BALocal.activity;
        
        List<AD_UNITS> adUnits = new ArrayList<AD_UNITS>();
        for (Object object : adUnitsString) {
			String adUnit = object.toString();
			if (adUnit.equals(INTERSTITIAL)) {
				adUnits.add(AD_UNITS.INTERSTITIAL);
			} else if (adUnit.equals(STICKEEZ)) {
				adUnits.add(AD_UNITS.STICKEEZ);
			} else if (adUnit.equals(DIRECT_TO_MARKET)) {
				adUnits.add(AD_UNITS.DIRECT_TO_MARKET);
			}
		}
        AD_UNITS[] adUnitsArray = adUnits.toArray(new AD_UNITS[adUnits.size()]);
        
        // Chooses the overload with user properties only when a setUser method ran first.
        if (this.mUserProperties == null) {
			MobileCore.init(this.mBaActivity, lanvatiaToken, logLevel, adUnitsArray);
		}else {
			MobileCore.init(this.mBaActivity, lanvatiaToken, this.mUserProperties, logLevel, adUnitsArray);
		}
        
        // Tells MobileCore through its non-public API which plugin platform is in use
        try {
			Method setMediationParams = MobileCore.class.getDeclaredMethod("setMediationParams", String.class);
			setMediationParams.setAccessible(true);
			setMediationParams.invoke(null, "{\"plugin\":\"basic4android\"}");
        }catch(Exception e) {
        	e.printStackTrace();
        }
    }

    public void openUrl(BA ba, String url, boolean internal) {
        if (DEBUG)  Log.i(TAG, "openUrl, url=" + url + ", internal=" + internal);
        if (this.mBaActivity != null) {
        	MobileCore.openUrl(this.mBaActivity, url, internal);
		}
    }

    public void showInterstitial() {
        if (DEBUG)  Log.i(TAG, "showInterstitial");
        if (this.mBaActivity != null) {
        	// Passes this object as the callback, so the show outcome comes back through
        	// onConfirmation.
        	MobileCore.showInterstitial(this.mBaActivity, this);
		}
    }

    public boolean isInterstitialReady() {
        if (DEBUG)  Log.i(TAG, "isInterstitialReady");
        // Before init this returns false without asking the SDK.
        return (this.mBaActivity != null) ? MobileCore.isInterstitialReady() : false;
    }

    public void refreshOffers() {
        if (DEBUG)  Log.i(TAG, "refreshOffers");
        if (this.mBaActivity != null) {
        	MobileCore.refreshOffers();
		}
    }

    /**
     * Has effect only after init; a call made earlier registers nothing and is not remembered.
     */
    public void setInterstitialReadyListener() {
        if (DEBUG)  Log.i(TAG, "setInterstitialReadyListener");
        if (this.mBaActivity != null) {
        	MobileCore.setInterstitialReadyListener(new OnReadyListener() {
				public void onReady(AD_UNITS ad_type) {
					if (ad_type == AD_UNITS.INTERSTITIAL) {
						// Only interstitial readiness is forwarded; other unit types reaching this
						// listener are ignored.
						onInterstitialReady();
					}
				}
			});
		}
    }

    public void onInterstitialReady() {
        if (DEBUG)  Log.i(TAG, "onInterstitialReady | mSubPrefix=" + mSubPrefix);
        if (this.mBaActivity != null) {
        	// Posts to the UI thread so the B4A sub runs there whatever thread called in; with
        	// prefix Ads this raises ads_oninterstitialready with the argument
        	// onInterstitialReady.
        	this.mBaActivity.runOnUiThread(new Runnable() {
				public void run() {
					LanvatiaHelper.this.mBa.raiseEvent(this, (mSubPrefix+"_OnInterstitialReady").toLowerCase(), new Object[] { "onInterstitialReady" });
				}
			});
		}
    }
    
    /**
     * Receives the outcome of showInterstitial and raises its text as prefix_onconfirmation, for
     * example the value of INTERSTITIAL_BACK.
     */
    public void onConfirmation(TYPE responseType) {
        if (DEBUG)  Log.i(TAG, "onConfirmation, responseType=" + responseType);
        // Converted before posting so the Runnable captures a final string.
        final String responseString = responseType.toString();
        if (this.mBaActivity != null) {
        	this.mBaActivity.runOnUiThread(new Runnable() {
				public void run() {
					if (DEBUG)  Log.i(TAG, "onConfirmation raiseEvent | mSubPrefix=" + mSubPrefix);
					LanvatiaHelper.this.mBa.raiseEvent(this, (mSubPrefix+"_OnConfirmation").toLowerCase(), new Object[] { responseString });
				}
			});
		}
    }

    public void showStickee() {
        if (DEBUG)  Log.i(TAG, "showStickee");
        if (this.mBaActivity != null) {
        	MobileCore.showStickee(this.mBaActivity);
		}
    }

    public void hideStickee() {
        if (DEBUG)  Log.i(TAG, "hideStickee");
        if (this.mBaActivity != null) {
        	// This call takes no activity but is still skipped before init.
        	MobileCore.hideStickee();
		}
    }

    public boolean isStickeeReady() {
        if (DEBUG)  Log.i(TAG, "isStickeeReady");
        return (this.mBaActivity != null) ? MobileCore.isStickeeReady() : false;
    }

    public boolean isStickeeShowing() {
        if (DEBUG)  Log.i(TAG, "isStickeeShowing");
        return (this.mBaActivity != null) ? MobileCore.isStickeeShowing() : false;
    }

    public boolean isStickeeShowingOffers() {
        if (DEBUG)  Log.i(TAG, "isStickeeShowingOffers");
        return (this.mBaActivity != null) ? MobileCore.isStickeeShowingOffers() : false;
    }

    public void setStickeezReadyListener() {
        if (DEBUG)  Log.i(TAG, "setStickeezReadyListener");
        if (this.mBaActivity != null) {
        	MobileCore.setStickeezReadyListener(new OnReadyListener() {
				public void onReady(AD_UNITS type) {
					if (type == AD_UNITS.STICKEEZ) {
						onStickeezReady();
					}
				}
			});
		}
    }

    /**
     * Same UI-thread hop as onInterstitialReady; with prefix Ads this raises ads_onstickeezready.
     */
    public void onStickeezReady() {
        if (DEBUG)  Log.i(TAG, "onStickeezReady | mSubPrefix=" + mSubPrefix);
        if (this.mBaActivity != null) {
        	this.mBaActivity.runOnUiThread(new Runnable() {
				public void run() {
					LanvatiaHelper.this.mBa.raiseEvent(this, (mSubPrefix+"_OnStickeezReady").toLowerCase(), new Object[] { "onStickeezReady" });
				}
			});
		}
    }

    public void setStickeezPosition(BA ba, int position) {
        if (DEBUG)  Log.i(TAG, "setStickeezPosition | position=" + position);
        // Every case overwrites this default; an unknown code returns from the default branch
        // before any SDK call.
        EStickeezPosition eStickeezPosition = EStickeezPosition.BOTTOM_LEFT;
        switch (position) {
        case STICKEEZ_POSITION_BOTTOM_LEFT:
			eStickeezPosition = EStickeezPosition.BOTTOM_LEFT;
			break;
		case STICKEEZ_POSITION_BOTTOM_RIGHT:
			eStickeezPosition = EStickeezPosition.BOTTOM_RIGHT;
			break;
		case STICKEEZ_POSITION_MIDDLE_LEFT:
			eStickeezPosition = EStickeezPosition.MIDDLE_LEFT;
			break;
		case STICKEEZ_POSITION_MIDDLE_RIGHT:
			eStickeezPosition = EStickeezPosition.MIDDLE_RIGHT;
			break;
		case STICKEEZ_POSITION_TOP_LEFT:
			eStickeezPosition = EStickeezPosition.TOP_LEFT;
			break;
		case STICKEEZ_POSITION_TOP_RIGHT:
			eStickeezPosition = EStickeezPosition.TOP_RIGHT;
			break;

		default:
			return;
		}
        // A valid position given before init is discarded, not stored for later.
        if (this.mBaActivity != null) {
        	MobileCore.setStickeezPosition(eStickeezPosition);
		}
    }

    public void directToMarket() {
        if (DEBUG)  Log.i(TAG, "directToMarket");
        if (this.mBaActivity != null) {
        	MobileCore.directToMarket(this.mBaActivity);
		}
    }

    public boolean isDirectToMarketReady() {
        return (this.mBaActivity != null) ? MobileCore.isDirectToMarketReady() : false;
    }

    public void setDirectToMarketReadyListener() {
        if (DEBUG)  Log.i(TAG, "setDirectToMarketReadyListener");
        if (this.mBaActivity != null) {
        	MobileCore.setDirectToMarketReadyListener(new OnReadyListener() {
				public void onReady(AD_UNITS ad_type) {
					if (ad_type == AD_UNITS.DIRECT_TO_MARKET) {
						onDirectToMarketReady();
					}
				}
			});
		}
    }
    
    /**
     * Raises prefix_ondirecttomarketready on the UI thread, with the method name as its argument.
     */
    public void onDirectToMarketReady() {
        if (DEBUG)  Log.i(TAG, "onDirectToMarketReady | mSubPrefix=" + mSubPrefix);
        if (this.mBaActivity != null) {
        	this.mBaActivity.runOnUiThread(new Runnable() {
				public void run() {
					LanvatiaHelper.this.mBa.raiseEvent(this, (mSubPrefix+"_OnDirectToMarketReady").toLowerCase(), new Object[] { "onDirectToMarketReady" });
				}
			});
		}
    }

    /**
     * Forwards each ad unit event except native ads as a two-string event; with prefix Ads, an
     * interstitial becoming ready raises ads_onadunitevent with the unit name and the text of
     * AD_UNIT_READY.
     */
    public void setAdUnitEventListener() {
        if (DEBUG)  Log.i(TAG, "setAdUnitEventListener");
        if (this.mBaActivity != null) {
        	MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
				public void onAdUnitEvent(AD_UNITS ad_type, EVENT_TYPE event_type) {
					if (DEBUG)  Log.i(TAG, "onAdUnitEvent | adUnit=" + ad_type + " | eventType=" + event_type);
					// Native ads have no name constant here, so their events are filtered out.
					if (ad_type == AD_UNITS.NATIVE_ADS) return;
					
					// Checked again inside the callback because it runs some time after
					// registration.
					if (mBaActivity == null) return;
                    // String concatenation turns a null enum into the text null instead of
                    // throwing.
                    final String strAdUnit = ad_type + "";
                    final String strEventType = event_type + "";
                    mBaActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        	mBa.raiseEvent(this, (mSubPrefix + "_OnAdUnitEvent").toLowerCase(), new Object[] { strAdUnit, strEventType });
                        }
                    });
				}
			});
		}
    }

}
