/*
 * Static entry point for the ad networks: init stores the activity and initializes the shared base
 * helper before each network helper. Of the lifecycle hooks, only resume and pause do work, and
 * both forward to AdMobHelper.
 */
package com.brinevik.horse.logic.offerwall;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdController{
  protected static Cocos2dxActivity mContext;
  public static void init(Cocos2dxActivity context)
  {
	  mContext = context;

	  AdBaseHelper.init(context);
	  BaiduAppXHelper.init();
	  BaiduHelper.init();
	  GdtHelper.init();
	  MangguoHelper.init();
    AdMobHelper.init();
    InmobiHelper.init();
  }

  public static void onCreate(){
  }
    
  public static void onResume() {
    AdMobHelper.onResume();
  }
    
  public static void onPause() {
    AdMobHelper.onPause();
  }
    
  public static void onStart() {
  }

  public static void onStop() {
  }
  
  public static void onBackPressed(){
  }
  
  public static void onDestory(){
  }

}
