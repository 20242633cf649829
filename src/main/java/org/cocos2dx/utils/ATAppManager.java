/*
 * init must run before getPackageName. It keeps the application context so getPackageName can read
 * from it.
 */
package org.cocos2dx.utils;

import android.content.Context;

public class ATAppManager {

	private static Context mContext = null;

	public static void init(Context context) {
		mContext = context.getApplicationContext();
	}

	public static String getPackageName() {
		return mContext.getPackageName();
	}
}
