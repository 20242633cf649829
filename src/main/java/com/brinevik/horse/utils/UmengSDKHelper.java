package com.brinevik.horse.utils;

import android.app.Activity;

import com.ralrelio.apkplugtool.ApkPlugTool;
import com.ralrelio.apkplugtool.ApkPlugToolListener;

import java.util.HashMap;

public class UmengSDKHelper {

	/**
	 * Looks the plug-in's service up off the caller's thread, then hands the listener, on the UI
	 * thread, a map that holds the service under "service", or lacks that key when none was found.
	 */
	public static void getAppTreeOSGIServiceAsync(final Activity activity, final String filter, final ApkPlugToolListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HashMap<Object, Object> result = new HashMap<Object, Object>();
				try {
					Object service = ApkPlugTool.searchService(filter, activity).getService();
					if (service != null) {
						result.put("service", service);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.callback(result);
					}
				});
			}
		}).start();
	}
}
