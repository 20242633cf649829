/* Stand-in for the GDT ad SDK's ad request (ad services are not rebuilt). */
package com.qq.e.ads;

public class AdRequest {
}
