/* Replacement for the object storage client's log switch (the client can't be had here). */
package com.aliyun.mbaas.oss.util;

import android.util.Log;

public class OSSLog {

	private static boolean mEnabled = false;

	public static void enableLog(boolean enabled) {
		mEnabled = enabled;
	}

	public static void log(String message) {
		if (mEnabled) {
			Log.d("OSS", message);
		}
	}
}
