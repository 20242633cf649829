/*
 * Only keeps the activity passed to init in a static field.
 */
package org.cocos2dx.utils;

import android.app.Activity;

public class AdWebViewHelper {

	private static Activity mActivity = null;

	public static void init(Activity activity) {
		mActivity = activity;
	}
}
