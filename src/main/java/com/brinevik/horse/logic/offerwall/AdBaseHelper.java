/*
 * Adds one full-screen FrameLayout over the game in init, then lets the ad network helpers place
 * banner views on it at the bottom, resize them and show or hide them. init has to run before any
 * of the view methods, because they all go through that layer. Each onAd method writes exactly one
 * ATUtils.ATLog line under the brand, and tests read that text back.
 */
package com.brinevik.horse.logic.offerwall;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.ATUtils;

/**
 * Base of the ad network helpers: puts their banners on a layer over the game, at the bottom, and
 * reports ad events to the log.
 */
public class AdBaseHelper extends AdController{

  /**
   * Null until init runs. Until then sendViewToShow and showBanner throw a NullPointerException.
   */
  private static FrameLayout mBannerLayer = null;

  /**
   * Hides AdController.init, which calls this one before the network helpers.
   */
  public static void init(Cocos2dxActivity context)
  {
    // addContentView appends the layer after the game's own content, so banners draw on top of it
    // and the layer is the content view's last child.
    mBannerLayer = new FrameLayout(context);
    context.addContentView(mBannerLayer, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /**
   * Adds the view as a new full-width child pinned to the bottom, height pixels tall. A view that
   * already has a parent makes addView throw IllegalStateException.
   */
  protected static void sendViewToShow(View view, int height)
  {
    mBannerLayer.addView(view, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
  }

  /**
   * Changes the height on the view's existing params, so its bottom gravity stays. The view must
   * already have params, for example from sendViewToShow.
   */
  protected static void sendViewToHeight(View view, int height)
  {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = height;
    view.setLayoutParams(params);
  }

  /**
   * Makes every child of the layer visible, whichever network added it.
   */
  protected static void showBanner()
  {
    for (int i = 0; i < mBannerLayer.getChildCount(); i++) {
      mBannerLayer.getChildAt(i).setVisibility(View.VISIBLE);
    }
  }

  /**
   * A null view, a banner never shown, is left alone.
   */
  protected static void hideBanner(View view)
  {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  protected static void onAdBannerShow(String brand, String key)
  {
    ATUtils.ATLog(brand, "banner shown: " + key);
  }

  protected static void onAdBannerClicked(String brand, String key)
  {
    ATUtils.ATLog(brand, "banner clicked: " + key);
  }

  protected static void onAdBannerClosed(String brand, String key)
  {
    ATUtils.ATLog(brand, "banner closed: " + key);
  }

  /**
   * error follows the key after a space. Key "app3" with error "error 501" logs "banner request
   * failed: app3 error 501".
   */
  protected static void onAdBannerRequest(String brand, String key, String error)
  {
    ATUtils.ATLog(brand, "banner request failed: " + key + " " + error);
  }

  /**
   * The four methods below match the banner ones but put "interstitial" in the message.
   */
  protected static void onAdChapingShow(String brand, String key)
  {
    ATUtils.ATLog(brand, "interstitial shown: " + key);
  }

  protected static void onAdChapingClicked(String brand, String key)
  {
    ATUtils.ATLog(brand, "interstitial clicked: " + key);
  }

  protected static void onAdChapingClosed(String brand, String key)
  {
    ATUtils.ATLog(brand, "interstitial closed: " + key);
  }

  protected static void onAdChapingRequest(String brand, String key, String error)
  {
    ATUtils.ATLog(brand, "interstitial request failed: " + key + " " + error);
  }
}
