package com.ralrelio.mangguo.model;

/**
 * An ad platform's adapters, as MangguoUtilTool.getPlatformInfo fills them. A field that a type's
 * case does not set keeps its default, -1 or null, which tells it apart from a case that sets 0
 * or "".
 */
public class PlatformInfo {
	public int a = -1, b = -1, c = -1, d = -1, o = -1, p = -1;
	public String e, f, g, h, i, j, k, l;
}
