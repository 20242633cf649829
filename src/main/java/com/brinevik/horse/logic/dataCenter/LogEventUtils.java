/*
 * Keeps the activity passed to init in a static field; onResume and onPause do nothing.
 */
package com.brinevik.horse.logic.dataCenter;

import android.app.Activity;

public class LogEventUtils {

	private static Activity mActivity = null;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	public static void onResume() {
	}

	public static void onPause() {
	}
}
