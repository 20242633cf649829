/* Replacement for the object storage client (it can't be had here): keeps the application context. */
package com.aliyun.mbaas.oss;

import android.content.Context;

public class OSSClient {

	private static Context mContext = null;

	public static void setApplicationContext(Context context) {
		mContext = context;
	}
}
