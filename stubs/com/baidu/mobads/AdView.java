/*
 * Stand-in for the Baidu ad SDK's banner (ad services are not rebuilt): a plain blue placeholder
 * with the word "AD". Setting its listener makes its request: with the app ids given it is ready,
 * shown and switched in; with an empty id it fails. A tap is a click. Once destroyed it loads
 * nothing more.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends TextView {

	private static String sAppSec = "";
	private static String sAppSid = "";
	private AdViewListener mListener;
	private boolean mDestroyed = false;

	public static void setAppSec(Context context, String appSec) {
		sAppSec = appSec;
	}

	public static void setAppSid(Context context, String appSid) {
		sAppSid = appSid;
	}

	static boolean hasAppIds() {
		return !sAppSec.isEmpty() && !sAppSid.isEmpty();
	}

	public AdView(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(33, 90, 200));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null && !mDestroyed) {
					mListener.onAdClick(new JSONObject());
				}
			}
		});
	}

	public void setListener(AdViewListener listener) {
		mListener = listener;
		if (mDestroyed) {
			return;
		}
		if (!hasAppIds()) {
			listener.onAdFailed("app id is empty");
			return;
		}
		listener.onAdReady(this);
		listener.onAdShow(new JSONObject());
		listener.onAdSwitch();
	}

	public void destroy() {
		mDestroyed = true;
	}
}
