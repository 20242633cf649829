/*
 * Only stores the activity given to init in a static field.
 */
package com.brinevik.horse.utils;

import android.app.Activity;

public class UpdateHelper {

	private static Activity mActivity = null;

	public static void init(Activity activity) {
		mActivity = activity;
	}
}
