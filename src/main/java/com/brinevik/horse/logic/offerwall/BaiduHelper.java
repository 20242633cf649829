/*
 * Drives one Baidu banner and one interstitial held in static fields. All SDK calls are posted to
 * the activity's UI thread, and events are reported through inherited callbacks under the brand
 * "baidu". Both objects are created once and then reused; initInterstitial must run before
 * showInterstitial, which otherwise does nothing.
 */
package com.brinevik.horse.logic.offerwall;

import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import org.json.JSONObject;

public class BaiduHelper extends AdBaseHelper{
  
  private static String mBrandName = "baidu";
  private static AdView mAdView = null;
  private static InterstitialAd mInter = null;

  public static void init()
  {

  }

  /**
   * The key is used only when the view is first built; later calls reuse that view whatever key
   * they pass. The same key is set as both the app sec and the app sid.
   */
  public static void showBanner(final String key, final int height)
  {
      mContext.runOnUiThread(new Runnable() {
          @Override
          public void run() {

            // On the reuse path, the existing view is resized to the new height and shown again
            // without a new request.
            if(mAdView != null)
            {
              sendViewToHeight(mAdView, height);
              showBanner();
            }
            else
            {
              AdView.setAppSec(mContext, key);
              AdView.setAppSid(mContext, key);
              mAdView = new AdView(mContext);
              sendViewToShow(mAdView, height);
              mAdView.setListener(new AdViewListener() {
                
                @Override
                public void onVideoStart() {
                }
                
                @Override
                public void onVideoFinish() {
                }
                
                @Override
                public void onVideoError() {
                }
                
                @Override
                public void onVideoClickReplay() {
                  
                }
                
                @Override
                public void onVideoClickClose() {
                  
                }
                
                @Override
                public void onVideoClickAd() {
                  
                }
                
                @Override
                public void onAdSwitch() {
                  // Banner events are reported under the fixed id "baidu_banner", not under the
                  // key.
                  onAdBannerShow(mBrandName, "baidu_banner");
                }
                
                @Override
                public void onAdShow(JSONObject jArray) {
                  
                }
                
                @Override
                public void onAdReady(AdView adView) {
                  
                }
                
                @Override
                public void onAdFailed(String error) {
                  onAdBannerRequest(mBrandName, "baidu_banner", error);
                }
                
                @Override
                public void onAdClick(JSONObject info) {
                  onAdBannerClicked(mBrandName, "baidu_banner");
                }
              });
            }
          }
      });
  }

  /**
   * Runs on the caller's thread and ignores key; before showBanner has run, mAdView is still null
   * and that null is passed on.
   */
  public static void hideBanner(String key)
  {
      hideBanner(mAdView);
  }

  public static void initInterstitial(final String key)
  {
      mContext.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The interstitial is created only once, so its listener keeps the first key; later
            // calls with another key change nothing.
            if(mInter == null)
            {
              mInter = new InterstitialAd(mContext);
              InterstitialAd.setAppSec(mContext, key);
              InterstitialAd.setAppSid(mContext, key);
              mInter.setListener(new InterstitialAdListener() {

                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdPresent() {
                  onAdChapingShow(mBrandName, key);
                }

                @Override
                public void onAdFailed(String error) {
                  onAdChapingRequest(mBrandName, key, error);
                }

                @Override
                public void onAdDismissed() {
                  onAdChapingClosed(mBrandName, key);
                  // Reloading after dismissal lets the next showInterstitial find an ad that is
                  // ready.
                  mInter.loadAd();
                }

                @Override
                public void onAdClick(InterstitialAd ad) {
                  onAdChapingClicked(mBrandName, key);
                }
              });
              mInter.loadAd();
            }
          }
      });
  }

  public static void showInterstitial(final String key)
  {
      mContext.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // When the ad is not ready, this call only starts a load, and the caller must ask
            // again later to show it.
            if(mInter != null && mInter.isAdReady()) {
              mInter.showAd(mContext);
            }
            else if(mInter != null){
              mInter.loadAd();
            }
          }
    });
  }

  public static void destoryBanner(String key)
  {
      mContext.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if(mAdView!=null){
              mAdView.destroy();
              ViewGroup parent = (ViewGroup) mAdView.getParent();
              parent.removeView(mAdView);
              // Clearing the field makes the next showBanner build and attach a fresh view.
              mAdView = null;
            }
          }
      });
  }
}
