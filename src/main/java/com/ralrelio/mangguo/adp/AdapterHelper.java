/*
 * Handles an ad's download link. A background thread requests the tracking URLs while the calling
 * thread opens the link in a browser at once, without waiting for the tracking to finish.
 */
package com.ralrelio.mangguo.adp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrelio.mangguo.util.L;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AdapterHelper {

	/**
	 * Requests each tracking URL once, off the caller's thread, and opens url in the browser
	 * (nothing for an empty url).
	 */
	public static void handleDownload(Context context, final List<String> downloadTracking, String url) {
		if (downloadTracking != null) {
			// One thread walks the whole list in order. A URL that fails is logged and the loop
			// moves on to the next.
			new Thread(new Runnable() {
				@Override
				public void run() {
					for (String tracking : downloadTracking) {
						try {
							// getResponseCode sends the request, and the code is only logged.
							HttpURLConnection connection = (HttpURLConnection) new URL(tracking).openConnection();
							L.d("AdsMOGO SDK", "download tracking " + tracking + ": " + connection.getResponseCode());
							connection.disconnect();
						} catch (Exception e) {
							L.e("AdsMOGO SDK", "download tracking " + tracking + " failed: " + e);
						}
					}
				}
			}).start();
		}
		if (!TextUtils.isEmpty(url)) {
			Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// NEW_TASK lets a context that is not an activity, such as UpdateService, start the
			// browser.
			browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(browser);
		}
	}
}
