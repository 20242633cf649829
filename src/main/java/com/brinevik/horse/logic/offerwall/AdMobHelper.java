/*
 * init, onResume and onPause have empty bodies and do nothing.
 */
package com.brinevik.horse.logic.offerwall;

public class AdMobHelper {

  public static void init()
  {

  }

  public static void onResume()
  {

  }

  public static void onPause()
  {

  }
}
