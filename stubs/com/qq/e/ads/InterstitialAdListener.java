/* Stand-in for the GDT ad SDK's interstitial listener (ad services are not rebuilt). */
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onExposure();

	void onClicked();

	void onAdReceive();

	void onFail();

	void onFail(int errorCode);

	void onBack();
}
