/*
 * Exercises MangguoUtilTool under Robolectric: adapter lookup by platform type, the checkMark
 * record kept both in shared preferences and as a file on external storage, and the hash helpers.
 * It also covers the two ways startDownloadService starts a download, the emulator warning of
 * checkBaiduSdkVersion, and smaller helpers. Some tests change process-wide state through shadows
 * or the JDK: the default time zone, device model, granted permissions and declared services. The
 * time zone is put back in a finally block.
 */
package com.ralrelio.mangguo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.webkit.WebView;

import com.ralrelio.mangguo.controller.service.UpdateService;
import com.ralrelio.mangguo.model.PlatformInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MangguoUtilToolTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Unset fields are compared with a fresh PlatformInfo rather than with literals. So type 106
	 * must set only e, leaving b and h at the constructor's values, and unknown type 9999 must
	 * change nothing.
	 */
	@Test
	public void getPlatformInfoGivesEachTypesAdapters() {
		assertEquals("com.ralrelio.mangguo.adp.a2.MangguoItlAdapter", MangguoUtilTool.getPlatformInfo(2000).h);
		assertEquals("com.ralrelio.mangguo.adp.sdk.AdChinaAdapter", MangguoUtilTool.getPlatformInfo(21).e);
		assertEquals("com.ralrelio.mangguo.adp.a2.PublicCustomAdapter", MangguoUtilTool.getPlatformInfo(27).l);
		PlatformInfo partial = MangguoUtilTool.getPlatformInfo(106);
		PlatformInfo untouched = new PlatformInfo();
		assertEquals("com.ralrelio.mangguo.adp.sdk.IiSenseAdapter", partial.e);
		assertEquals(untouched.b, partial.b);
		assertEquals(untouched.h, partial.h);
		PlatformInfo unknown = MangguoUtilTool.getPlatformInfo(9999);
		assertEquals(untouched.a, unknown.a);
		assertEquals(untouched.e, unknown.e);
	}

	@Test
	public void checkMarkWalksItsBranches() {
		// Marks storage as mounted so checkMark can write its copy under the SD card path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TimeZone zone = TimeZone.getDefault();
		// A zone where it is now noon, so that "an earlier hour today" exists.
		int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
		// Example: at 20:xx UTC the offset is (12 - 20) h = -8 h, so local time is 12:xx. One hour
		// back is then still today, and 24 h either side falls on another day at the same hour.
		TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600000, "noon"));
		try {
			// The preferences name and card file name are the package name, the tag "k" and the
			// MAC-based ID with colons removed. The stored mark is that key, "Delimiter" and a
			// yyMMddHH stamp.
			String key = app.getPackageName() + "k" + GetUserInfo.getIDByMAC(app).replaceAll(":", "");
			SharedPreferences prefs = app.getSharedPreferences(key, 0);
			File card = new File(GetUserInfo.getSDcardPath() + "/MOGO_AUDIANCE/" + key);
			String now = key + "Delimiter" + stamp(0);

			// 1 when no mark exists; 0 when the mark is already this hour. After the preferences
			// are wiped it is 0 again, because the card copy still holds the current mark and is
			// written back to the preferences.
			assertEquals(1, MangguoUtilTool.checkMark(app, "k"));
			assertEquals(now, prefs.getString("mark", ""));
			assertEquals(List.of(now), List.of(card.list()));
			assertEquals(0, MangguoUtilTool.checkMark(app, "k"));
			prefs.edit().clear().commit();
			assertEquals(0, MangguoUtilTool.checkMark(app, "k"));
			assertEquals(now, prefs.getString("mark", ""));

			// A mark from yesterday at the same hour gives 2, one from an earlier hour today gives
			// 3, and one dated tomorrow gives 1. Each call rewrites both copies to the current
			// stamp and leaves exactly one file on the card.
			long[] offsets = {-24, -1, 24};
			int[] marks = {2, 3, 1};
			for (int i = 0; i < offsets.length; i++) {
				prefs.edit().putString("mark", key + "Delimiter" + stamp(offsets[i])).commit();
				assertEquals(marks[i], MangguoUtilTool.checkMark(app, "k"));
				assertEquals(now, prefs.getString("mark", ""));
				assertEquals(List.of(now), List.of(card.list()));
			}
		} finally {
			// The default zone is JVM-wide, so it must be restored for the tests that follow.
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * Formats in the default time zone, so it must be called after the zone is set; its hour
	 * resolution makes two calls within the same hour equal.
	 */
	private static String stamp(long hoursFromNow) {
		return new SimpleDateFormat("yyMMddHH").format(new Date(System.currentTimeMillis() + hoursFromNow * 3600000));
	}

	@Test
	public void hashes() {
		// getMd5 and convertToHex both give the lowercase hex MD5 of "abc", while encrypt gives a
		// different value for the same input.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MangguoUtilTool.getMd5("abc"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MangguoUtilTool.convertToHex("abc"));
		assertEquals("00000000000000000000000000000000", MangguoUtilTool.convertToHex("000000000000000"));
		assertEquals("8990c983ea56d4295181e4b563f0b4b6", MangguoUtilTool.encrypt("abc"));
	}

	/**
	 * Without UpdateService declared, the link is opened as the data of a started activity, and
	 * each tracking URL is requested once, in list order; the local server answers 204 with no
	 * body.
	 */
	@Test
	public void downloadWithoutUpdateServiceOpensTheBrowserAndTracksOnce() throws Exception {
		List<String> hits = new ArrayList<String>();
		HttpServer tracker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		tracker.createContext("/", exchange -> {
			synchronized (hits) {
				hits.add(exchange.getRequestURI().getPath());
			}
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		tracker.start();
		try {
			String base = "http://127.0.0.1:" + tracker.getAddress().getPort();
			MangguoUtilTool.startDownloadService(1, "https://example.com/game.apk", "Game", app, "", "", "", "",
					List.of(base + "/t1", base + "/t2"));
			assertEquals("https://example.com/game.apk", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
			// Waits up to about 5 s for both hits, then 100 ms more, so a repeated request would
			// still show up in the equality check.
			for (int i = 0; i < 500 && hits.size() < 2; i++) {
				Thread.sleep(10);
			}
			Thread.sleep(100);
			assertEquals(List.of("/t1", "/t2"), hits);
		} finally {
			tracker.stop(0);
		}
	}

	@Test
	public void downloadThroughADeclaredUpdateService() {
		// Declaring UpdateService makes startDownloadService start that service with the link, the
		// title and the extras instead of starting an activity.
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, UpdateService.class));
		MangguoUtilTool.startDownloadService(1, "https://example.com/a.apk", "A", app, "com.a", "", "", "", null);
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(1, download.getIntExtra("promptInstall", 0));
		assertEquals("A", download.getStringExtra("mogo_title"));
		assertEquals("https://example.com/a.apk", download.getStringExtra("mogo_link"));
		// When a package name is set, the three URL extras are passed as given, even when empty.
		assertEquals(List.of("", "", "", "com.a"), List.of(download.getStringExtra("durl"), download.getStringExtra("iurl"),
				download.getStringExtra("rurl"), download.getStringExtra("pkg")));
		MangguoUtilTool.startDownloadService(1, "https://example.com/a.apk", "A", app, "", "", "", "", null);
		// With an empty package name, the "durl" extra is left out.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().hasExtra("durl"));
		MangguoUtilTool.startDownloadService(1, "", "B", app, "", "", "", "", null);
		// An empty link shows a toast that quotes the title.
		assertEquals("\"B\"下载地址存在异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void baiduSdkWarningOnAnEmulator() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MangguoUtilTool.checkBaiduSdkVersion(activity);
		// On Robolectric's default device it only logs, six or more lines under "AdsMOGO SDK", and
		// shows no dialog.
		assertTrue(ShadowLog.getLogsForTag("AdsMOGO SDK").size() >= 6);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Model "sdk" together with READ_PHONE_STATE makes isEmulator true; after that, each call
		// shows a warning that either button closes.
		ShadowBuild.setModel("sdk");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		assertTrue(MangguoUtilTool.isEmulator(activity));
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			MangguoUtilTool.checkBaiduSdkVersion(activity);
			AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(warning.isShowing());
			warning.getButton(button).performClick();
			// Runs the main-thread work the click posts, so the dismissal has happened before
			// isShowing is checked.
			ShadowLooper.idleMainLooper();
			assertFalse(warning.isShowing());
		}
	}

	@Test
	public void theRest() throws Exception {
		// hasRtsField needs an "rts" key and gives false for text that is not JSON instead of
		// throwing.
		assertTrue(MangguoUtilTool.hasRtsField("{\"rts\":0}"));
		assertFalse(MangguoUtilTool.hasRtsField("{\"ts\":0}"));
		assertFalse(MangguoUtilTool.hasRtsField("not json"));
		File notAPackage = File.createTempFile("not", ".apk");
		// An empty temp file is not a package, so no package name is found.
		assertNull(MangguoUtilTool.getApkPackageName(app, notAPackage.getPath()));
		assertFalse(MangguoUtilTool.isEmulator(app));
		// note.txt is a test asset; a missing asset gives null rather than an exception.
		assertEquals("asset text\n", new String(MangguoUtilTool.openAssetStream(app, "note.txt").readAllBytes()));
		assertNull(MangguoUtilTool.openAssetStream(app, "missing.txt"));
		WebView web = new WebView(app);
		MangguoUtilTool.disableZoomControls(web.getSettings(), web);
		assertFalse(web.getSettings().getDisplayZoomControls());
	}
}
