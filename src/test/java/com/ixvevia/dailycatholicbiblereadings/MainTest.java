/*
 * Checks main's start screen, ad set-up, loading panel, buttons, overflow menu and back key under
 * Robolectric. Each test starts main through the harness, whose @Before resets main's process
 * flags, and then reads the result from views, started intents and services, and the log. A test
 * that needs a given ad config writes it before calling start, because start runs main's whole
 * start-up.
 */
package com.ixvevia.dailycatholicbiblereadings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppHarness {
	/**
	 * The shadow application queues started activities and services, and each getNextStarted call
	 * takes one off the queue. That is why a test clears the queue or reads it in order.
	 */
	static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/**
	 * Throws ClassCastException unless the background is a plain ColorDrawable, so it is not used
	 * on the ripple buttons.
	 */
	static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void startScreenAppliesTheSettings() {
		main m = start();
		TextView title = m._lbltitle.getObject();
		assertEquals("Daily Readings", title.getText().toString());
		assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
		assertEquals(0xFF1565C0, color(m._pnltitlebar.getObject()));
		assertEquals(0xFF0D47A1, color(m._pnltitlebar_shadow.getObject()));
		assertEquals(0xFFFFF8E1, color(m.layout));
		Button start = m._btnstart.getObject(), more = m._btnmoreapps.getObject();
		assertEquals("Start", start.getText().toString());
		assertEquals(20f, start.getTextSize(), 0.01);
		assertEquals("More Apps", more.getText().toString());
		assertEquals(16f, more.getTextSize(), 0.01);
		// The start button's background is a RippleDrawable whose layer 0 holds the normal button
		// colour.
		assertEquals(0xFF2E7D32, ((ColorDrawable) ((RippleDrawable) start.getBackground()).getDrawable(0)).getColor());
		// More-apps sits 112 px above the layout's bottom, and start sits 62 px above more-apps.
		// For a layout height of 800, the tops are 688 and 626.
		assertEquals(m.layout.getHeight() - 12 - 50 - 50, m._btnmoreapps.getTop());
		assertEquals(m._btnmoreapps.getTop() - 12 - 50, m._btnstart.getTop());
		// Start spans the layout width less 40 px.
		assertEquals(m.layout.getWidth() - 40, m._btnstart.getWidth());
		assertNotNull(m._imgicon.getObject().getDrawable());
		assertNotNull(m._imggradient.getObject().getDrawable());
		// The first-start service is started during start-up.
		assertEquals(cp_firststart_loy.class.getName(), app().getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void adsAreSetUpFromTheSettings() {
		start();
		String log = log();
		assertTrue(log.contains("AdBuddiz: setPublisherKey adbuddiz-publisher-key"));
		assertTrue(log.contains("StartApp: init 200000001 returnAds=true"));
		assertTrue(log.contains("Heyzap: start heyzap-publisher-id\nHeyzap: InterstitialAd.fetch"));
		assertTrue(log.contains("Facebook: setApplicationId 100000000000001\nFacebook: sdkInitialize"));
	}

	@Test
	public void firstStartShowsSplashThenBanner() {
		main m = start();
		assertTrue(log().contains("StartApp: StartAppAd.showSplashWithSplashConfig returnAds=true SplashConfig(appName=Daily Readings)"));
		View loading = m._loadingpanel.getObject();
		assertEquals(View.VISIBLE, loading.getVisibility());
		// Clearing the queue means the read below sees only a service started after the splash
		// ends.
		app().clearStartedServices();
		idle(500);
		assertEquals(View.GONE, loading.getVisibility());
		assertTrue(log().contains("StartApp: Banner.addBannerWithPosition BOTTOM"));
		assertEquals(cp_firststart_loy.class.getName(), app().getNextStartedService().getComponent().getClassName());
		// The pending-ad flag must be false once the loading panel has gone.
		assertFalse(cp_firststart_loy._firststart_ad_pending);
	}

	@Test
	public void timerHidesLoadingScreenWhenNoAdDoes() throws Exception {
		// The group here does not name this package, so no ad hides the loading panel. The panel
		// is still up after 5 s and gone, with a banner added, after 5.5 s.
		writeAdConfig(adConfig("another.app", ""));
		main m = start();
		idle(5000);
		assertEquals(View.VISIBLE, m._loadingpanel.getObject().getVisibility());
		assertEquals(0, count("addBannerWithPosition"));
		idle(500);
		assertEquals(View.GONE, m._loadingpanel.getObject().getVisibility());
		assertEquals(1, count("addBannerWithPosition"));
	}

	@Test
	public void adConfigPicksThePackagesGroup() throws Exception {
		writeAdConfig(adConfig(PKG, ""));
		start();
		assertTrue(log().contains("App in group: " + PKG));
		assertTrue(log().contains("== Show StartApp"));
		assertTrue(log().contains("Show Adbuddiz..."));
		// With a group naming another app, placement 1 is taken from "all", whose value under the
		// empty key is "none".
		assertEquals("none", main._getgroupadsettings(adConfig("another.app", ""), 1).Get(""));
		// BA rethrows a sub's RuntimeException as it is, so the NullPointerException for the input
		// "{}" reaches assertThrows unwrapped.
		assertThrows(NullPointerException.class, () -> main.processBA.raiseEvent(null, "getgroupadsettings", "{}", 1));
	}

	@Test
	public void buttonsOpenTheirScreens() throws Exception {
		main m = start();
		m._btnstart.getObject().performClick();
		assertEquals(merlneak.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
		m._foodbutton.getObject().performClick();
		assertEquals(food.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
		m._readerbutton.getObject().performClick();
		assertEquals(bookreader.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
		m._btnmoreapps.getObject().performClick();
		assertEquals("market://search?q=pub:Daily Readings Team", app().getNextStartedActivity().getDataString());
	}

	@Test
	public void overflowMenuShowsPolicyAndStore() {
		main m = start();
		View overflow = null;
		// The overflow icon is found as the layout's ImageView child that has a click listener; if
		// there are several, the last one wins.
		for (int i = 0; i < m.layout.getChildCount(); i++) {
			View v = m.layout.getChildAt(i);
			if (v instanceof ImageView && v.hasOnClickListeners())
				overflow = v;
		}
		final AlertDialog[] list = new AlertDialog[1];
		// Queued before the click. It picks item 0 of the list, then queues a second answer that
		// presses the positive button on the policy dialog that item opens.
		answer(d -> {
			list[0] = d;
			shadowOf(d).clickOnItem(0);
			answer(policy -> policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		});
		overflow.performClick();
		assertEquals("More Cool Apps...", shadowOf(list[0]).getItems()[1]);
		// The latest dialog is the policy dialog, which the positive button has already dismissed.
		AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(policy).getMessage().toString().contains("advertising identifier"));
		assertFalse(policy.isShowing());

		answer(d -> shadowOf(d).clickOnItem(1));
		overflow.performClick();
		assertEquals("market://search?q=pub:Daily Readings Team", app().getNextStartedActivity().getDataString());

		// Cancelling the list must start no activity.
		answer(d -> d.cancel());
		overflow.performClick();
		assertNull(app().getNextStartedActivity());
	}

	@Test
	public void backIsHeldOnceThenCloses() {
		main m = start();
		app().clearStartedServices();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed: it sets the exit-pending and first-start-done flags
		// and starts the first-start service again, but does not finish.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		idle(0);
		assertTrue(main._exit_pending);
		assertTrue(cp_firststart_loy._firststart_done);
		assertEquals(cp_firststart_loy.class.getName(), app().getNextStartedService().getComponent().getClassName());
		assertFalse(m.isFinishing());
		// The second press finishes the activity.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idle(0);
		assertTrue(m.isFinishing());
	}
}
