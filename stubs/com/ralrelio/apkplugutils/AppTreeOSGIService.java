/* Stand-in for the service type that the plug-ins publish (the plug-ins are not rebuilt). */
package com.ralrelio.apkplugutils;

import java.util.HashMap;

public interface AppTreeOSGIService {
	Object AppTreeOSGIService(HashMap<Object, Object> request);
}
