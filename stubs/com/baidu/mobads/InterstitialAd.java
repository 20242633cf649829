/*
 * Stand-in for the Baidu ad SDK's interstitial (ad services are not rebuilt). A load with the app
 * ids given makes it ready; with an empty id it fails. Shown, it is a plain dialog with the word
 * "AD": a tap on it is a click, closing it dismisses the ad.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {

	private InterstitialAdListener mListener;
	private boolean mReady = false;

	/** The app's ids are one for all its ads: AdView keeps them. */
	public static void setAppSec(Context context, String appSec) {
		AdView.setAppSec(context, appSec);
	}

	public static void setAppSid(Context context, String appSid) {
		AdView.setAppSid(context, appSid);
	}

	public InterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		if (!AdView.hasAppIds()) {
			mListener.onAdFailed("app id is empty");
			return;
		}
		mReady = true;
		mListener.onAdReady();
	}

	public boolean isAdReady() {
		return mReady;
	}

	public void showAd(Activity activity) {
		if (!mReady) {
			return;
		}
		mReady = false;
		Dialog dialog = new Dialog(activity);
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onAdClick(InterstitialAd.this);
			}
		});
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				mListener.onAdDismissed();
			}
		});
		dialog.show();
		mListener.onAdPresent();
	}
}
