/*
 * Exercises both ad libraries in one activity, in the order an app would call them, and prints the
 * log as its only result. ExampleActivity builds a process BA that loads the class's static subs
 * and an activity BA on top of it that shares them. Events raised through either BA therefore
 * reach the subs.
 */
package com.lanvatia.plugin.b4a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import com.ixvevia.dailycatholicbiblereadings.AppHarness;
import com.obrelor.adbuddizwrapper.adbuddizwrapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two ad libraries used as a B4A app uses them: their calls, and a sub for each of their events. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
	public static class ExampleActivity extends Activity {
		BA activityBA;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Built on the application context, so its activity field is null. It is the only BA
			// that loads subs.
			BA processBA = new BA(getApplicationContext(), null, null, getPackageName(), getClass().getName());
			// Each static method whose name starts with an underscore is keyed by the rest of its
			// name in lower case. For example, _example_onconfirmation answers the event
			// example_onconfirmation.
			processBA.loadHtSubs(getClass());
			BALayout layout = new BALayout(this);
			setContentView(layout);
			// Passing the process BA makes this BA share its sub table and paused flag.
			activityBA = new BA(this, layout, processBA, getPackageName(), getClass().getName());
		}

		/**
		 * Every sub only logs its name and arguments under the B4A tag, which is what the tests
		 * search for.
		 */
		public static void _example_oninterstitialready(String s) { BA.Log("example_oninterstitialready " + s); }
		public static void _example_onconfirmation(String s) { BA.Log("example_onconfirmation " + s); }
		public static void _example_onstickeezready(String s) { BA.Log("example_onstickeezready " + s); }
		public static void _example_ondirecttomarketready(String s) { BA.Log("example_ondirecttomarketready " + s); }
		/**
		 * The only two-argument sub: the ad unit, then the event type.
		 */
		public static void _example_onadunitevent(String unit, String type) { BA.Log("example_onadunitevent " + unit + " " + type); }
		public static void _adbuddiz_didshowad() { BA.Log("adbuddiz_didshowad"); }
		public static void _adbuddiz_didfailtoshowad(String s) { BA.Log("adbuddiz_didfailtoshowad " + s); }
		public static void _adbuddiz_didclick() { BA.Log("adbuddiz_didclick"); }
		public static void _adbuddiz_didhidead() { BA.Log("adbuddiz_didhidead"); }
		public static void _adbuddiz_didcachead() { BA.Log("adbuddiz_didcachead"); }
		public static void _adbuddiz_rewardedvideo_didfetch() { BA.Log("adbuddiz_rewardedvideo_didfetch"); }
		public static void _adbuddiz_rewardedvideo_didcomplete() { BA.Log("adbuddiz_rewardedvideo_didcomplete"); }
		public static void _adbuddiz_rewardedvideo_didfail(String s) { BA.Log("adbuddiz_rewardedvideo_didfail " + s); }
		public static void _adbuddiz_rewardedvideo_didnotcomplete() { BA.Log("adbuddiz_rewardedvideo_didnotcomplete"); }
	}

	@Test
	public void run() {
		BA ba = Robolectric.buildActivity(ExampleActivity.class).setup().get().activityBA;
		LanvatiaHelper lanvatia = new LanvatiaHelper();
		lanvatia.setUserAge(ba, 30);
		lanvatia.setUserAgeRange(ba, 25, 34);
		lanvatia.setUserGender(ba, LanvatiaHelper.GENDER_FEMALE);
		lanvatia.init(ba, "example-token", LanvatiaHelper.LOG_DEBUG, "Example", Arrays.<Object>asList(
				LanvatiaHelper.INTERSTITIAL, LanvatiaHelper.STICKEEZ, LanvatiaHelper.DIRECT_TO_MARKET));
		lanvatia.setInterstitialReadyListener();
		lanvatia.setStickeezReadyListener();
		lanvatia.setDirectToMarketReadyListener();
		lanvatia.setAdUnitEventListener();
		// Runs the posted events before the readiness checks below.
		shadowOf(Looper.getMainLooper()).idle();
		// Each show is guarded by its ready check; showing an interstitial that is not ready
		// raises INTERSTITIAL_NOT_READY instead.
		if (lanvatia.isInterstitialReady())
			lanvatia.showInterstitial();
		lanvatia.setStickeezPosition(ba, LanvatiaHelper.STICKEEZ_POSITION_TOP_RIGHT);
		if (lanvatia.isStickeeReady())
			lanvatia.showStickee();
		BA.Log("stickee showing: " + lanvatia.isStickeeShowing() + ", offers: " + lanvatia.isStickeeShowingOffers());
		lanvatia.hideStickee();
		if (lanvatia.isDirectToMarketReady())
			lanvatia.directToMarket();
		lanvatia.refreshOffers();
		lanvatia.openUrl(ba, "https://example.com/offers", false);
		shadowOf(Looper.getMainLooper()).idle();

		adbuddizwrapper adbuddiz = new adbuddizwrapper();
		// BA looks up subs without regard to case, so the event name "AdBuddiz" matches the
		// adbuddiz_ subs above.
		adbuddiz.Initialize(ba, "AdBuddiz", "example-publisher-key", false, adbuddiz.AdBuddizLogLevel_Info);
		adbuddiz.rewardedVideo_Fetch();
		shadowOf(Looper.getMainLooper()).idle();
		if (adbuddiz.rewardedVideo_isReadyToShow())
			adbuddiz.rewardedVideo_Show();
		shadowOf(Looper.getMainLooper()).idle();

		// Nothing is asserted here; the printed log is the output.
		System.out.print(AppHarness.log());
	}
}
