/* Stand-in for the plug-in framework's install callback (the framework is not rebuilt). */
package org.apkplug.Bundle;

import org.osgi.framework.Bundle;

public interface installCallback {
	void callback(int result, Bundle bundle);
}
