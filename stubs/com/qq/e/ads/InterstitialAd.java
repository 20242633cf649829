/*
 * Stand-in for the GDT ad SDK's interstitial (ad services are not rebuilt). A load with app and
 * position ids given is received; with an empty id it fails with error code 501. Shown, it is a
 * plain dialog with the word "AD": a tap on it is a click, closing it is "back". Destroying it
 * releases the received ad and closes its dialog if that is still shown.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {

	private final Activity mActivity;
	private final String mAppId;
	private final String mPosId;
	private InterstitialAdListener mListener;
	private boolean mReceived = false;
	private Dialog mDialog;

	public InterstitialAd(Activity activity, String appId, String posId) {
		mActivity = activity;
		mAppId = appId;
		mPosId = posId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		if (mAppId.isEmpty() || mPosId.isEmpty()) {
			mListener.onFail(AdView.NO_ID);
			return;
		}
		mReceived = true;
		mListener.onAdReceive();
	}

	public void show() {
		show(mActivity);
	}

	public void show(Activity activity) {
		if (!mReceived) {
			return;
		}
		mReceived = false;
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onClicked();
			}
		});
		Dialog dialog = new Dialog(activity);
		mDialog = dialog;
		dialog.setContentView(ad);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				mListener.onBack();
			}
		});
		dialog.show();
		mListener.onExposure();
	}

	public void destory() {
		mReceived = false;
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
