/* Stand-in for the GDT ad SDK's banner listener (ad services are not rebuilt). */
package com.qq.e.ads;

public interface AdListener {
	void onAdClicked();

	void onAdExposure();

	void onAdReceiv();

	void onBannerClosed();

	void onNoAd();

	void onNoAd(int errorCode);
}
