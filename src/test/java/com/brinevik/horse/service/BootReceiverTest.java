/*
 * Sends package broadcasts to the receiver the game registers and checks which of them reach the
 * Lua handler through Cocos2dxLuaJavaBridge, and with what JSON.
 */
package com.brinevik.horse.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinevik.horse.GuessWordActivity;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** As the Lua bridge registers the game's handler: by name. */
	private static void initInLua(int handler) throws Exception {
		// initInLua is private, so reflection calls it the way the bridge does.
		Method init = BootReceiver.class.getDeclaredMethod("initInLua", int.class);
		init.setAccessible(true);
		init.invoke(null, handler);
	}

	private void broadcast(String action, String pkg) {
		// The package: URI carries the package name the receiver reports.
		app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
		// Broadcasts are delivered on the main looper, so it is idled before checking.
		ShadowLooper.idleMainLooper();
	}

	@Before
	public void startGame() {
		// CALLS records every bridge call. Clearing it keeps each test's count separate.
		Cocos2dxLuaJavaBridge.CALLS.clear();
		Robolectric.buildActivity(GuessWordActivity.class).setup();
	}

	@Test
	public void installsReachTheLuaHandler() throws Exception {
		initInLua(42);
		// The saved ad package and path are added to the JSON only for a broadcast about that same
		// package.
		app.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
				.putString("adAPKPkgName", "com.example.app").putString("adAPKPath", "/sdcard/ad.apk").commit();
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.app");
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.other");
		// Both installs reach handler 42. The matching one gets packagename and apkPath, and the
		// other only its packagename.
		assertEquals(2, Cocos2dxLuaJavaBridge.CALLS.size());
		assertEquals(42, Cocos2dxLuaJavaBridge.CALLS.get(0)[0]);
		JSONObject first = new JSONObject((String) Cocos2dxLuaJavaBridge.CALLS.get(0)[1]);
		assertEquals(2, first.length());
		assertEquals("com.example.app", first.getString("packagename"));
		assertEquals("/sdcard/ad.apk", first.getString("apkPath"));
		assertEquals("{\"packagename\":\"com.example.other\"}", Cocos2dxLuaJavaBridge.CALLS.get(1)[1]);
	}

	@Test
	public void removalsAndAnUnsetHandlerCallNothing() throws Exception {
		// Handler 0 counts as unset, so this install calls nothing.
		initInLua(0);
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.app");
		initInLua(42);
		// After a real handler is set, a removal still calls nothing.
		broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.app");
		assertEquals(0, Cocos2dxLuaJavaBridge.CALLS.size());
	}
}
