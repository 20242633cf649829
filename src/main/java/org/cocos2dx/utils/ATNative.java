/*
 * Only keeps the drawable given to setAppIcon in a static field.
 */
package org.cocos2dx.utils;

import android.graphics.drawable.Drawable;

public class ATNative {

	private static Drawable mAppIcon = null;

	public static void setAppIcon(Drawable icon) {
		mAppIcon = icon;
	}
}
