/* Stand-in for the plug-in framework's look-up listener (the framework is not rebuilt). */
package com.ralrelio.apkplugtool;

import java.util.HashMap;

public interface ApkPlugToolListener {
	Object callback(HashMap<Object, Object> result);
}
