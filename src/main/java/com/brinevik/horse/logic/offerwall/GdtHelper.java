/*
 * Drives GDT banners and interstitials, posting SDK work to the activity's UI thread and reporting
 * events under the brand "gdt". Banners are kept in a map by key, and init creates that map, so
 * init must run before showBanner and hideBanner. Each showInterstitial builds a new interstitial
 * that shows itself when it is received.
 */
package com.brinevik.horse.logic.offerwall;

import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

import java.util.HashMap;

public class GdtHelper extends AdBaseHelper{
  
  private static String mBrandName = "gdt";
  /**
   * Keyed by the app key alone, so a second call with the same key but another pId reuses the
   * first banner.
   */
  private static HashMap<String, AdView> mAds = null;
  private static InterstitialAd iad;

  public static void init()
  {
    mAds = new HashMap<String, AdView>();
  }

  public static void showBanner(final String key, final String pId, final int height)
  {
      mContext.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            
            // An existing banner is resized, shown again and asked for a fresh ad.
            AdView oldAd = mAds.get(key);
            if(oldAd != null)
            {
              sendViewToHeight(oldAd, height);
              showBanner();
              oldAd.fetchAd(new AdRequest());
            }
            else
            {
              AdView ad = new AdView(mContext, AdSize.BANNER_SMALL, key, pId);
              // The banner is stored before its first fetch, so a repeated showBanner for this key
              // takes the reuse path.
              mAds.put(key, ad);
              sendViewToShow(ad, height);
              
              ad.setAdListener( new AdListener() {

                  @Override
                  public void onAdClicked() {
                    onAdBannerClicked(mBrandName, key);
                  }

                  @Override
                  public void onAdExposure() {
                    
                    onAdBannerShow(mBrandName, key);
                    
                  }

                  @Override
                  public void onAdReceiv() {
                  }

                  @Override
                  public void onBannerClosed() {
                    onAdBannerClosed(mBrandName, key);
                  }

                  @Override
                  public void onNoAd() {
                  }

                  @Override
                  public void onNoAd(int errorCode) {
                    // The code is appended as text, so errorCode 3 gives "error 3"; onFail(int)
                    // below formats it the same way.
                    onAdBannerRequest(mBrandName, key, "error " + errorCode);
                  }
                  
              });
              ad.fetchAd(new AdRequest());
            }
          }
      });
  }

  public static void hideBanner(String key)
  {
      // A key with no banner yields null from the map, and that null is passed to the inherited
      // hideBanner.
      hideBanner(mAds.get(key));
  }

  public static void initInterstitial(String key, String pId)
  {

  }

  public static void showInterstitial(final String key, final String pId)
  {
    mContext.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // iad is replaced on every call, and the listener's callbacks act on whatever the field
          // holds when they fire.
          iad = new InterstitialAd(mContext,key,pId);

          iad.setAdListener(new InterstitialAdListener() {

              @Override
              public void onExposure() {
                onAdChapingShow(mBrandName, key);
              }

              @Override
              public void onClicked() {
                onAdChapingClicked(mBrandName, key);
              }

              @Override
              public void onAdReceive() {
                // The ad is displayed as soon as it is received, not on a later call; it is
                // destroyed once closed.
                iad.show(mContext);//显示广告页面
              }

              @Override
              public void onFail() {


              }

              @Override
              public void onFail(int errorCode) {
                onAdChapingRequest(mBrandName, key, "error " + errorCode);
              }

              @Override
              public void onBack() {
                onAdChapingClosed(mBrandName, key);
                // The closure is reported before the ad is destroyed.
                iad.destory();
              }
          });
          iad.loadAd();//开始加载插播广告页
      }
    });
  }

  public static void showSplashScreen(String key, String pId)
  {

  }
  
}
