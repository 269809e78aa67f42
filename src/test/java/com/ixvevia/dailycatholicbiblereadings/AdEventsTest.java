/*
 * Drives main's ad flows under Robolectric and checks the log lines that the ad libraries and the
 * app write. It uses the harness's idle, answer and count helpers.
 */
package com.ixvevia.dailycatholicbiblereadings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import com.heyzap.sdk.ads.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest extends AppHarness {
	@Test
	public void adBuddizFailureFallsBackAndRewardIsPaid() {
		main m = start();
		m._adbuddiz.showAd();
		// Two shows in a row: the log must show one failing for lack of cached ads, followed by
		// StartApp's interstitial shown instead.
		m._adbuddiz.showAd();
		idle(0);
		String log = log();
		assertTrue(log.contains("Oh nooooo, error to show ad NO_MORE_AVAILABLE_CACHED_ADS\nB4A: Show startapp instead"));
		assertTrue(log.contains("B4A: StartApp Interstitial Ad Received!\nB4A: Ad Displayed\nB4A: Ad Hidden"));

		// The answer is queued before the video is shown, so its click lands on the reward dialog
		// once that dialog exists.
		answer(d -> d.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		m._adbuddiz.rewardedVideo_Show();
		idle(0);
		assertEquals("You have won 1000 coins", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertTrue(log().contains("User watched our video, start caching another"));
		// Two fetches are expected; the second follows the completed video.
		assertEquals(2, count("AdBuddiz: RewardedVideo.fetch"));
	}

	@Test
	public void heyzapEvents() throws Exception {
		writeAdConfig(adConfig("another.app", ""));
		main m = start();
		m.showad();
		idle(0);
		assertTrue(log().contains("Should hide: true"));
		// The loading panel is hidden only after a further 500 ms of looper time.
		idle(500);
		assertEquals(View.GONE, m._loadingpanel.getObject().getVisibility());
		m.showad();
		idle(0);
		assertEquals(1, count("showSplashWithSplashConfig"));
		assertEquals(0, count("Ad Displayed"));

		// A second main is built. The two static show calls after it add no splash, show StartApp
		// instead and log one Ad Displayed.
		Robolectric.buildActivity(main.class).setup();
		idle(100);
		main._showheyzapad();
		main._showheyzapad();
		idle(0);
		assertEquals(1, count("showSplashWithSplashConfig"));
		assertTrue(log().contains("Show StartApp Instead"));
		assertEquals(1, count("Ad Displayed"));

		main._showbannerview();
		idle(0);
		// The banner container must hold a Heyzap BannerAdView as its first child.
		assertTrue(((FrameLayout) main.mostCurrent._bannerview.getObject()).getChildAt(0) instanceof BannerAdView);
		assertTrue(log().contains("Banner Ad Loaded"));
	}
}
