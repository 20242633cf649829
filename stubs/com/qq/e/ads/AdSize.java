/* Stand-in for the GDT ad SDK's banner sizes (ad services are not rebuilt). */
package com.qq.e.ads;

public enum AdSize {
	BANNER_SMALL
}
