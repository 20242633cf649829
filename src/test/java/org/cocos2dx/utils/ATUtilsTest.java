/*
 * Checks ATUtils helpers under Robolectric: loading a bitmap and bytes from assets and from a
 * file, the debuggable flag, joining strings, hex encoding and tagged logging. Missing assets and
 * missing files give null rather than an exception.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ATUtilsTest {

	@Test
	public void readsAssetsAndFiles() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap square = ATUtils.getImageFromAssetsFile(activity, "square.png");
		assertEquals(4, square.getWidth());
		assertEquals(2, square.getHeight());
		assertNull(ATUtils.getImageFromAssetsFile(activity, "missing.png"));
		assertArrayEquals("asset text\n".getBytes(), ATUtils.getByteArrayFromAssetsFile(activity, "note.txt"));
		assertNull(ATUtils.getByteArrayFromAssetsFile(activity, "missing.txt"));
		File file = File.createTempFile("bytes", ".bin");
		Files.write(file.toPath(), new byte[] {1, 2, 3});
		assertArrayEquals(new byte[] {1, 2, 3}, ATUtils.getByteArrayFromFile(file.getPath()));
		assertNull(ATUtils.getByteArrayFromFile(file.getPath() + ".missing"));
		assertFalse(ATUtils.isApkDebugable(activity));
		// isApkDebugable follows FLAG_DEBUGGABLE in the activity's ApplicationInfo, so setting the
		// bit on that object is enough to flip the result.
		activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		assertTrue(ATUtils.isApkDebugable(activity));
	}

	@Test
	public void joinsHexAndLog() {
		// The separator goes only between elements, and an empty vector gives "".
		assertEquals("a,b,c", ATUtils.componentsJoinedByString(new Vector<String>(Arrays.asList("a", "b", "c")), ","));
		assertEquals("", ATUtils.componentsJoinedByString(new Vector<String>(), ","));
		// Each byte becomes two lowercase hex digits with its leading zero kept: 0x0F is "0f" and
		// 0xA0 is "a0".
		assertEquals("0fa0", ATUtils.convertToHex(new byte[] {0x0F, (byte) 0xA0}));
		ATUtils.ATLog("game", "hello");
		// ATLog writes under the tag "[ATLog][game]", built from its first argument.
		assertEquals("hello", ShadowLog.getLogsForTag("[ATLog][game]").get(0).msg);
	}
}
