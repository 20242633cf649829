package com.ralrelio.mangguo.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

public class GetUserInfo {

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/** The Wi-Fi MAC address text, or "" where the device gives none. */
	public static String getIDByMAC(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		String mac = info == null ? null : info.getMacAddress();
		return mac == null ? "" : mac;
	}

	/** The external storage path when it is mounted, else "". */
	public static String getSDcardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return "";
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
