/*
 * Checks that GuessWordActivity's BootReceiver is registered for package-added broadcasts while
 * the activity runs and is unregistered once it is destroyed.
 */
package com.brinevik.horse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.brinevik.horse.service.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuessWordActivityTest {

	/**
	 * Counts the receivers that would get this intent.
	 */
	private static int receiversFor(Intent intent) {
		return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent).size();
	}

	@Test
	public void startsAndLivesThroughItsLifecycle() {
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app"));
		ActivityController<GuessWordActivity> game = Robolectric.buildActivity(GuessWordActivity.class).setup();
		// The activity's receiver field is read so the test can check that this exact instance is
		// registered.
		BootReceiver receiver = game.get().receiver;
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(added).contains(receiver));
		game.pause().stop().destroy();
		// Zero matches after destroy shows that onDestroy unregistered the receiver.
		assertEquals(0, receiversFor(added));
		// A second onDestroy must return without throwing.
		game.get().onDestroy();
	}
}
