package com.obrelor.adbuddizwrapper;

import anywheresoftware.b4a.BA;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizRewardedVideoError;

/**
 * Wrapper for AdBuddiz.
 */
@BA.ShortName("BAadbuddiz")
@BA.Version(3.13F)
@BA.ActivityObject
@BA.Author("Sample Author")
public class adbuddizwrapper {

	private String eventName;
  	@BA.Hide
	public static BA myba;

	// Log Priority
	public AdBuddizLogLevel AdBuddizLogLevel_Info = AdBuddizLogLevel.Info;
  	public AdBuddizLogLevel AdBuddizLogLevel_Error = AdBuddizLogLevel.Error;
  	public AdBuddizLogLevel AdBuddizLogLevel_Silent = AdBuddizLogLevel.Silent;
  	
  	/*
  	 * Initialize: launch AdBuddiz to begin interstitial advertising (use it on
  	 * Activity_Create event)
  	 * 
  	 *    Dim AdBuddiz As BAadbuddiz
  	 *    AdBuddiz.Initialize("AdBuddiz", "YOUR_PUBLISHER_KEY", False, AdBuddiz.AdBuddizLogLevel_Error)
  	 * 
  	 *    Sub AdBuddiz_didShowAd
  	 *    Log("AdBuddiz_didShowAd")
  	 *    End Sub
  	 * 
  	 *    Sub AdBuddiz_didFailToShowAd(reason As String)
  	 *    Log("AdBuddiz_didFailToShowAd" & reason)
  	 *    End Sub
  	 * 
  	 *    Sub AdBuddiz_didClick
  	 *    Log("AdBuddiz_didClick")
  	 *    End Sub
  	 * 
  	 *    Sub AdBuddiz_didHideAd
  	 *    Log("AdBuddiz_didHideAd")
  	 *    End Sub
  	 * 
  	 *    Sub AdBuddiz_didCacheAd
  	 *    Log("AdBuddiz_didCacheAd")
  	 *    End Sub
  	 * 
  	 *  RewardedVideo
  	 *  
  	 *   Sub AdBuddiz_RewardedVideo_DidComplete
  	 *      Log("RewardedVideo_DidComplete")
  	 *   End Sub
  	 *   
  	 *  Sub AdBuddiz_RewardedVideo_DidFail(Error As String)
  	 *	    Log("RewardedVideo_DidFail error=" & Error)
  	 *  End Sub
  	 *  
  	 *  Sub AdBuddiz_RewardedVideo_DidFetch
  	 *      Log("RewardedVideo_DidFetch")
  	 *      
  	 *  End Sub
  	 *  
  	 *  Sub AdBuddiz_RewardedVideo_DidNotComplete
  	 *      Log("RewardedVideo_DidNotComplete")
  	 *  End Sub

  	 * You can show at :
  	 * RewardedVideo
  	 *    If BAadbuddiz1.RewardedVideo_isReadyToShow Then  
  	 *        BAadbuddiz1.RewardedVideo_Show
  	 *    Else 
  	 *        BAadbuddiz1.RewardedVideo_Fetch
  	 *    End If
  	 * 
  	 * NonRewardedVideo   
  	 *    If BAadbuddiz1.isReadyToShowAd Then 
  	 *    BAadbuddiz1.showAd
  	 *    End If
  	 * 
  	 * Optional:
  	 * 
  	 * - Manage LogLevel through the last Initialize argument
  	 *   AdBuddiz.AdBuddizLogLevel_Error
  	 */

	/**
	 * Launch the library (use it on Activity_Create event)
	 * 
	 * <code> 
	 * Dim AdBuddiz As BAadbuddiz 
	 * AdBuddiz.Initialize("adbuddiz","PUBLISHER_KEY",False, AdBuddiz.AdBuddizLogLevel_Error)
	 * 
	 * Sub AdBuddiz_didShowAd 
	 * 		Log("AdBuddiz_didShowAd") 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_didFailToShowAd(reason As String)
	 * 		Log("AdBuddiz_didFailToShowAd") 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_didClick 
	 * 		Log("AdBuddiz_didClick") 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_didHideAd 
	 * 		Log("AdBuddiz_didHideAd") 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_didCacheAd 
	 * 		Log("AdBuddiz_didCacheAd") 
	 * End Sub 
	 * 
	 * --- ONLY RewardedVideo 
	 * 
	 * Sub AdBuddiz_RewardedVideo_DidComplete 
	 * 		Log("DidComplete") 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_RewardedVideo_DidFail(Error As String) 
	 * 		Log("DidFail:" & Error) 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_RewardedVideo_DidFetch 
	 * 		Log("DidFetch") 
	 * End Sub 
	 * 
	 * Sub AdBuddiz_RewardedVideo_DidNotComplete 
	 * 		Log("DidNotComplete")
	 * End Sub
	 * </code> 
	 * @param NameOrDescription - Event name prefix
	 * @param publisher_key - Key provided by AdBuddiz 
	 * @param displayLogs - Enables AdBuddiz test mode
	 * @param adbuddizLogLevel - Log Level
	 */
	public void Initialize(BA BA, String NameOrDescription, String publisher_key, boolean displayLogs, AdBuddizLogLevel adbuddizLogLevel) {

		// Stored in a static field, so the last Initialize call from any instance decides which BA
		// and activity every instance and every delegate below uses.
		myba = BA;

		// Event sub names are matched in lower case, so the prefix is lowered once here and every
		// suffix below is written in lower case to match.
		eventName = NameOrDescription.toLowerCase(BA.cul);

		// Enables AdBuddiz test mode
		if (displayLogs) {
			// The displayLogs flag turns on test mode only; logging itself is set by the separate
			// log level argument.
			AdBuddiz.setTestModeActive();
		}

		AdBuddiz.setLogLevel(adbuddizLogLevel);

		// The publisher key is set before cacheAds, so caching already runs with this key.
		AdBuddiz.setPublisherKey(publisher_key);
		AdBuddiz.cacheAds(myba.activity);

		// EVENT
		AdBuddiz.setDelegate(new AdBuddizDelegate() {

			@Override
			public void didFailToShowAd(AdBuddizError error) {
				// The error is passed to the sub by its enum constant name, giving the reason
				// string of didFailToShowAd.
				myba.raiseEvent(myba, eventName + "_didfailtoshowad", error.name());
			}
      
			@Override
			public void didCacheAd() {
				myba.raiseEvent(myba, eventName + "_didcachead");
			}
    		
			@Override
			public void didClick() {
				// Raised through raiseEventFromDifferentThread, which queues the event rather than
				// calling the sub directly as raiseEvent does; the null sender and zero index
				// carry no data.
				myba.raiseEventFromDifferentThread(null, null, 0, eventName + "_didclick", false, null);
			}

			@Override
			public void didHideAd() {
				myba.raiseEventFromDifferentThread(null, null, 0, eventName + "_didhidead", false, null);
			}
      
			@Override
			public void didShowAd() {
				myba.raiseEventFromDifferentThread(null, null, 0, eventName + "_didshowad", false, null);
			}

    	});

		// RewardedVideo
		AdBuddiz.RewardedVideo.setDelegate(new AdBuddizRewardedVideoDelegate() {

			@Override
			public void didComplete() {
				myba.raiseEventFromDifferentThread(null, null, 0, eventName + "_rewardedvideo_didcomplete", false, null);
			}
      
			@Override
			public void didFetch() {
				myba.raiseEvent(myba, eventName + "_rewardedvideo_didfetch");
			}
      
			@Override
			public void didFail(AdBuddizRewardedVideoError error) {
				// The rewarded video error is passed by getName() rather than name(), so its text
				// may differ from the interstitial failure reason.
				myba.raiseEvent(myba, eventName + "_rewardedvideo_didfail", error.getName());
			}
      
			@Override
			public void didNotComplete() {
				myba.raiseEventFromDifferentThread(null, null, 0, eventName + "_rewardedvideo_didnotcomplete", false, null);
			}

		});

	}

  	// Show Ad
	public void showAd() {
		// All ad calls use myba.activity, so Initialize must run before any of them or myba is
		// still null.
		AdBuddiz.showAd(myba.activity);
	}

	// Cache Ad
	public void cacheAds() {
		AdBuddiz.cacheAds(myba.activity);
	}

	// Is ready to show Ad?
	public boolean isReadyToShowAd() {
		return AdBuddiz.isReadyToShowAd(myba.activity);
	}

	// RewardedVideo 	
	public void rewardedVideo_Fetch() {
		// Fetch, then wait for the didfetch event or check rewardedVideo_isReadyToShow before
		// calling show.
		AdBuddiz.RewardedVideo.fetch(myba.activity);
	}
  
	public void rewardedVideo_Show() {
		AdBuddiz.RewardedVideo.show(myba.activity);
	}

	public boolean rewardedVideo_isReadyToShow() {
		return AdBuddiz.RewardedVideo.isReadyToShow(myba.activity);
	}
	
}
