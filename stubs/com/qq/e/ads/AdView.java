/*
 * Stand-in for the GDT ad SDK's banner (ad services are not rebuilt): a plain green placeholder
 * with the word "AD". A fetch with app and position ids given is received and exposed; with an
 * empty id it reports no ad with error code 501. A tap is a click.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

	/** The error code of a request that lacks an id. */
	public static final int NO_ID = 501;
	private final String mAppId;
	private final String mPosId;
	private AdListener mListener;

	public AdView(Activity activity, AdSize size, String appId, String posId) {
		super(activity);
		mAppId = appId;
		mPosId = posId;
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(20, 130, 60));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onAdClicked();
			}
		});
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void fetchAd(AdRequest request) {
		if (mAppId.isEmpty() || mPosId.isEmpty()) {
			mListener.onNoAd(NO_ID);
			return;
		}
		mListener.onAdReceiv();
		mListener.onAdExposure();
	}
}
