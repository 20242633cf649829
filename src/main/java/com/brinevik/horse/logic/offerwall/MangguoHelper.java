/*
 * init has an empty body, so calling it has no effect.
 */
package com.brinevik.horse.logic.offerwall;

public class MangguoHelper {

  public static void init()
  {

  }
}
