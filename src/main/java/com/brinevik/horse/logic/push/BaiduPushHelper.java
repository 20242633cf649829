/*
 * Only keeps the context passed to init in a static field.
 */
package com.brinevik.horse.logic.push;

import android.content.Context;

public class BaiduPushHelper {

	private static Context mContext = null;

	public static void init(Context context) {
		mContext = context;
	}
}
