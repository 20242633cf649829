package com.ralrelio.mangguo.model;

/**
 * An ad platform's adapters, as getPlatformInfo fills them: a, b, c, d say which kind of adapter
 * serves the banner, interstitial, video and splash (0 SDK, 1 API, 2 both, 3 custom) and f/e, h/g,
 * j/i, l/k name their API and SDK classes; o and p say whether interstitial and video are served.
 * A field no case sets stays -1 or null, which tells it apart from a case that sets 0 or "".
 */
public class PlatformInfo {
	public int a = -1, b = -1, c = -1, d = -1, o = -1, p = -1;
	public String e, f, g, h, i, j, k, l;
}
