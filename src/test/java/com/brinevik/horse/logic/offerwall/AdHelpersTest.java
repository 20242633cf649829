/*
 * Drives the Baidu and GDT ad helpers in a started game and checks their effect on the banner
 * layer, their interstitial dialogs and the lines each reports through ATLog.
 */
package com.brinevik.horse.logic.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.brinevik.horse.GuessWordActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

	/**
	 * The layer added by AdBaseHelper.init, found as the content view's last child because
	 * addContentView appends it.
	 */
	private ViewGroup banners;

	/** What AdBaseHelper reported for a brand, through ATUtils.ATLog. */
	private static List<String> reports(String brand) {
		List<String> messages = new ArrayList<String>();
		// ATLog tags each line "[ATLog][brand]", so each brand's messages are read separately.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("[ATLog][" + brand + "]")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Clicking the dialog's first content view fires the click report. Dismissing and idling then
	 * lets the closed report run.
	 */
	private static void tapAndClose(Dialog ad) {
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		ad.dismiss();
		ShadowLooper.idleMainLooper();
	}

	@Before
	public void startGame() {
		GuessWordActivity game = Robolectric.buildActivity(GuessWordActivity.class).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		banners = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void baiduBannerShowsResizesHidesAndIsDestroyed() {
		BaiduHelper.showBanner("k1", 100);
		View banner = banners.getChildAt(0);
		assertEquals(100, banner.getLayoutParams().height);
		// Baidu reports the key "baidu_banner", not the "k1" passed in.
		assertEquals(List.of("banner shown: baidu_banner"), reports("baidu"));

		BaiduHelper.hideBanner("k1");
		assertEquals(View.GONE, banner.getVisibility());
		// Showing the same key again reuses the hidden view: still one child, now 150 tall and
		// visible.
		BaiduHelper.showBanner("k1", 150);
		assertEquals(1, banners.getChildCount());
		assertEquals(150, banner.getLayoutParams().height);
		assertEquals(View.VISIBLE, banner.getVisibility());
		banner.performClick();
		assertEquals("banner clicked: baidu_banner", reports("baidu").get(1));

		BaiduHelper.destoryBanner("k1");
		// destoryBanner takes the view off the layer.
		assertNull(banner.getParent());
		// An empty key builds a new view and reports "app id is empty" as the request error.
		BaiduHelper.showBanner("", 100);
		assertNotSame(banner, banners.getChildAt(0));
		assertEquals("banner request failed: baidu_banner app id is empty", reports("baidu").get(2));
		BaiduHelper.destoryBanner("");
	}

	@Test
	public void baiduInterstitialLoadsOnceShowsWhenReadyAndReloadsAfterClosing() {
		// Each key is loaded once. A second show of k2 while its dialog is up opens no new dialog.
		BaiduHelper.initInterstitial("k2");
		BaiduHelper.initInterstitial("k3");
		BaiduHelper.showInterstitial("k2");
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		BaiduHelper.showInterstitial("k2");
		assertSame(ad, ShadowDialog.getLatestDialog());

		tapAndClose(ad);
		assertEquals(List.of("interstitial shown: k2", "interstitial clicked: k2", "interstitial closed: k2"), reports("baidu"));
		BaiduHelper.showInterstitial("k2");
		// Closing loads a new ad, so the next show opens a different dialog.
		assertNotSame(ad, ShadowDialog.getLatestDialog());
	}

	@Test
	public void gdtBannersAreKeptPerKey() {
		// GDT keeps one banner per app id, so two ids give two children.
		GdtHelper.showBanner("app", "pos1", 100);
		GdtHelper.showBanner("app2", "pos1", 100);
		assertEquals(2, banners.getChildCount());
		GdtHelper.hideBanner("app");
		// Hiding an id that never showed is accepted without error.
		GdtHelper.hideBanner("never shown");
		GdtHelper.showBanner("app", "pos1", 150);
		assertEquals(2, banners.getChildCount());
		// Reshowing "app" reuses child 0 with the new height and makes it visible again.
		assertEquals(150, banners.getChildAt(0).getLayoutParams().height);
		assertEquals(View.VISIBLE, banners.getChildAt(0).getVisibility());
		assertEquals(List.of("banner shown: app", "banner shown: app2", "banner shown: app"), reports("gdt"));

		// An empty position id reports error 501 in the failure line.
		GdtHelper.showBanner("app3", "", 100);
		assertEquals("banner request failed: app3 error 501", reports("gdt").get(3));
	}

	@Test
	public void gdtInterstitialShowsWhenReceived() {
		GdtHelper.showInterstitial("app", "pos2");
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		tapAndClose(ad);
		assertFalse(ad.isShowing());
		// Closing does not load a new ad, so the latest dialog is still the same one.
		assertSame(ad, ShadowDialog.getLatestDialog());
		assertEquals(List.of("interstitial shown: app", "interstitial clicked: app", "interstitial closed: app"), reports("gdt"));
	}
}
