/*
 * Tests LanvatiaHelper against the BA of an ExampleActivity, whose static subs log each event they
 * receive. The helper's own calls show up as MobileCore lines in the log. Assertions read the log
 * only after draining the main looper, so events the helper posts have reached the subs first.
 */
package com.lanvatia.plugin.b4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.ironsource.mobilcore.MobileCore;
import com.ixvevia.dailycatholicbiblereadings.AppHarness;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanvatiaHelperTest {
	BA ba;
	LanvatiaHelper helper = new LanvatiaHelper();

	@Before
	public void activity() {
		// A fresh activity for each test gives a BA whose sub table holds ExampleActivity's static
		// subs.
		ba = Robolectric.buildActivity(LibraryExample.ExampleActivity.class).setup().get().activityBA;
	}

	static List<Object> units(Object... names) {
		return Arrays.asList(names);
	}

	/**
	 * Draining the looper first lets posted events reach the subs before the log is read.
	 */
	static String log() {
		shadowOf(Looper.getMainLooper()).idle();
		return AppHarness.log();
	}

	@Test
	public void userPropertiesReachInitOnlyWhenSet() {
		// Gender 7 matches no constant, and the test expects a plain init without UserProperties.
		// The second helper, with an age range and GENDER_MALE, must log both.
		helper.setUserGender(ba, 7);
		helper.init(ba, "t1", "", "", units("INTERSTITIAL"));
		assertTrue(log().contains("MobileCore: init t1"));
		assertFalse(log().contains("init with"));
		LanvatiaHelper second = new LanvatiaHelper();
		second.setUserAgeRange(ba, 18, 24);
		second.setUserGender(ba, LanvatiaHelper.GENDER_MALE);
		second.init(ba, "t2", "", "", units("INTERSTITIAL"));
		assertTrue(log().contains("MobileCore: init with UserProperties ageRange=18-24 gender=MALE"));
	}

	@Test
	public void initReadsLogTypePrefixAndUnits() {
		// BANNER is dropped from the logged units while INTERSTITIAL and DIRECT_TO_MARKET remain.
		// A null prefix leaves the sub prefix at Lanvatia.
		helper.init(ba, "t1", LanvatiaHelper.LOG_DEBUG, null, units("INTERSTITIAL", "BANNER", "DIRECT_TO_MARKET"));
		helper.setInterstitialReadyListener();
		assertTrue(log().contains("MobileCore: init t1 DEBUG [INTERSTITIAL, DIRECT_TO_MARKET]"));
		assertTrue(log().contains("onInterstitialReady | mSubPrefix=Lanvatia"));
		// Lower-case "debug" is not LOG_DEBUG, so the log type falls to PRODUCTION. With only
		// BANNER given, the unit list is empty.
		new LanvatiaHelper().init(ba, "t2", "debug", "", units("BANNER"));
		assertTrue(log().contains("MobileCore: init t2 PRODUCTION []"));
		LanvatiaHelper empty = new LanvatiaHelper();
		// With no units, init makes no MobileCore call, and openUrl then starts no activity.
		empty.init(ba, "t3", "", "Example", Collections.emptyList());
		empty.openUrl(ba, "https://example.com/a", true);
		assertFalse(log().contains("init t3"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void eventsAreRaisedUnderThePrefix() {
		helper.init(ba, "t", "", "Example", units("INTERSTITIAL", "STICKEEZ"));
		helper.setInterstitialReadyListener();
		helper.setStickeezReadyListener();
		helper.setAdUnitEventListener();
		// A direct MobileCore.init with NATIVE_ADS reaches the listener. NATIVE_ADS is not among
		// the helper's units, so no event sub is raised for it.
		MobileCore.init(ba.activity, "n", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.NATIVE_ADS);
		String log = log();
		assertTrue(log.contains("B4A: example_oninterstitialready onInterstitialReady"));
		assertTrue(log.contains("B4A: example_onstickeezready onStickeezReady"));
		assertTrue(log.contains("B4A: example_onadunitevent STICKEEZ AD_UNIT_READY"));
		assertTrue(log.contains("adUnit=NATIVE_ADS"));
		assertFalse(log.contains("example_onadunitevent NATIVE_ADS"));
		// The first show ends with INTERSTITIAL_BACK; the second finds no interstitial ready.
		helper.showInterstitial();
		helper.showInterstitial();
		assertTrue(log().contains("B4A: example_onconfirmation INTERSTITIAL_BACK\n"));
		assertTrue(log().contains("B4A: example_onconfirmation INTERSTITIAL_NOT_READY\n"));
	}

	@Test
	public void stickeezPositionCodes() {
		helper.init(ba, "t", "", "", units("STICKEEZ"));
		// Codes 9 to 16 are eight codes, but only six positions are logged.
		for (int code = 9; code <= 16; code++)
			helper.setStickeezPosition(ba, code);
		String[] positions = log().split("MobileCore: setStickeezPosition ");
		// split yields 7 parts for 6 matches; the first part is the log before the first match.
		assertEquals(7, positions.length);
		assertEquals("TOP_LEFT TOP_RIGHT MIDDLE_LEFT MIDDLE_RIGHT BOTTOM_LEFT BOTTOM_RIGHT",
				String.join(" ", Arrays.stream(positions).skip(1).map(p -> p.substring(0, p.indexOf('\n'))).toArray(String[]::new)));
	}

	@Test
	public void callsBeforeInitDoNothing() {
		// Every call before init must do nothing: no MobileCore line, no activity started, and
		// readiness false.
		helper.setInterstitialReadyListener();
		helper.showInterstitial();
		helper.showStickee();
		helper.setStickeezPosition(ba, LanvatiaHelper.STICKEEZ_POSITION_TOP_LEFT);
		helper.openUrl(ba, "https://example.com/b", false);
		assertFalse(helper.isInterstitialReady());
		assertFalse(helper.isStickeeShowing());
		assertFalse(log().contains("MobileCore:"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
