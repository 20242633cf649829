/*
 * Checks that the game's plug-in jobs reach their plug-in services with the expected request maps,
 * and that emailUs builds the support mail.
 */
package com.brinevik.horse.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.brinevik.horse.GuessWordActivity;
import com.ralrelio.apkplugtool.ApkPlugTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlugInJobsTest {

	private GuessWordActivity game;

	/** The requests that the plug-in publishing this service got. */
	private List<HashMap<Object, Object>> requests(String service) {
		// searchService with the filter "(serviceName=x)" returns the plug-in whose service
		// records every request it gets.
		return ((ApkPlugTool.PlugService) ApkPlugTool.searchService("(serviceName=" + service + ")", game).getService()).requests;
	}

	/** Waits for the look-up thread, then runs what it handed to the UI thread. */
	private List<HashMap<Object, Object>> awaitRequest(String service) throws InterruptedException {
		// Polls up to 500 times at 10 ms each, about 5 s, idling the main looper so the callback
		// posted by runOnUiThread can run.
		for (int i = 0; i < 500 && requests(service).isEmpty(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return requests(service);
	}

	private static HashMap<String, String> map(String... keysAndValues) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Reads the arguments in pairs, key at the even index and value at the odd. An odd count
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(GuessWordActivity.class).setup().get();
		// The services outlive each game, so their requests are cleared first.
		for (String service : new String[] {"umengupdate", "umengfeedback", "kefusdkhelper"}) {
			requests(service).clear();
		}
	}

	@Test
	public void checkUpdateAsksTheUpdatePlugIn() throws Exception {
		GuessWordActivity.checkUpdate();
		assertEquals(List.of(Map.of("action", "update")), awaitRequest("umengupdate"));
	}

	@Test
	public void feedbackPlugInGetsTheCallersValues() throws Exception {
		ContactUsHelper.showFeedbackByUmeng(map("uid", "7"));
		// The caller's map arrives nested under "params" next to the action name.
		assertEquals(List.of(Map.of("action", "showFeedbackByUmeng", "params", Map.of("uid", "7"))), awaitRequest("umengfeedback"));
	}

	@Test
	public void customerServicePlugInIsInstalledStartedAndAsked() {
		// Setting up the game installed KefuSDKPlugin.apk from assets with version and signature
		// checks, and started the plug-in.
		assertTrue(ApkPlugTool.INSTALLS.contains(map("isCheckVersion", "true", "isFromAssets", "true", "apkFilePath", "KefuSDKPlugin.apk",
				"Check_Main_Signature", "true", "Check_Bundle_Signature", "true", "version", "1.0.1")));
		assertTrue(ApkPlugTool.STARTED.contains("com.ralrelio.kefusdkplugin"));
		KefuSDKHelper.initKefu("key1");
		// The empty middle map does not appear in the request, only configs and extrainfo.
		KefuSDKHelper.showKefu(map("color", "red"), map(), map("level", "3"));
		// Read without awaitRequest, so these requests must reach the service before the calls
		// return.
		assertEquals(List.of(Map.of("action", "init", "appkey", "key1"),
				Map.of("action", "showKefu", "configs", map("color", "red"), "extrainfo", map("level", "3"))), requests("kefusdkhelper"));
	}

	@Test
	public void emailUsWritesToSupport() {
		ContactUsHelper.emailUs(map("supportEmailReceiver", "help@example.com", "supportEmailSubject", "Hi", "msg", "stuck"));
		Intent mail = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body opens with four blank lines, then app version, brand, OS version and msg, each
		// on its own line.
		assertEquals("\n\n\n\nApp Version: 1.0\nDevice Brand: " + Build.BRAND + "\nOS Version: " + Build.VERSION.RELEASE + "\nstuck",
				mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
