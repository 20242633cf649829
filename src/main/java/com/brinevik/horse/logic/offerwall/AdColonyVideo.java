/*
 * Only stores the activity passed to init in a static field.
 */
package com.brinevik.horse.logic.offerwall;

import android.app.Activity;

public class AdColonyVideo {

  private static Activity mActivity = null;

  public static void init(Activity activity)
  {
    mActivity = activity;
  }
}
