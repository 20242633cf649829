/*
 * Checks that ATNotificationHelper's alarms reach AlarmReceiver and become notifications that
 * reopen the game, and that broadcasts without the helper's marker post nothing.
 */
package com.brinevik.horse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.guessword.guessword.R;

import java.util.HashMap;
import java.util.List;

import org.cocos2dx.utils.ATNotificationHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Builds the map Lua would pass. level is an extra value that should come back on the
	 * reopening intent.
	 */
	private static HashMap<String, String> notification(String code, String title) {
		HashMap<String, String> n = new HashMap<String, String>();
		n.put("requestCode", code);
		n.put("alertTitle", title);
		n.put("alertBody", "Come back");
		n.put("timeInterval", "60");
		n.put("level", "7");
		return n;
	}

	@Test
	public void scheduledNotificationIsPostedAndOpensTheGame() {
		// Setting up the game prepares ATNotificationHelper's context, icon and alarm action
		// before anything is scheduled.
		Robolectric.buildActivity(GuessWordActivity.class).setup();
		long now = System.currentTimeMillis();
		ATNotificationHelper.scheduleLocalNotification(notification("1", "First"));
		ATNotificationHelper.scheduleLocalNotification(notification("2", "Second"));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		// timeInterval "60" seconds gives 60 * 1000 = 60000 ms after now. The 5000 ms tolerance
		// covers the time between reading now and scheduling.
		assertEquals(now + 60000, scheduled.get(0).getTriggerAtMs(), 5000);

		// Request code 1 again with FLAG_UPDATE_CURRENT replaces the first alarm, so the count
		// stays 2 and its extras now say "Replaced".
		ATNotificationHelper.scheduleLocalNotification(notification("1", "Replaced"));
		assertEquals(2, alarms.getScheduledAlarms().size());

		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// The PendingIntent's request code picks out the alarm for code 1, and firing it sends
			// its broadcast.
			if (shadowOf(alarm.operation).getRequestCode() == 1) {
				alarms.fireAlarm(alarm);
			}
		}
		// Runs the queued broadcast so AlarmReceiver posts the notification, with id equal to
		// request code 1.
		ShadowLooper.idleMainLooper();
		Notification posted = shadowOf(notifications).getNotification(1);
		assertEquals(1, shadowOf(notifications).size());
		assertEquals("Replaced", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TEXT));
		// The icon comes from AT_NOTIFICATION_ICON, which is filled from the id the game passed to
		// setIconID.
		assertEquals(R.drawable.icon, posted.icon);
		Intent open = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(GuessWordActivity.class.getName(), open.getComponent().getClassName());
		// Extra values from the scheduled map pass through to the intent that reopens the game.
		assertEquals("7", open.getStringExtra("level"));
	}

	@Test
	public void otherBroadcastsPostNothing() {
		AlarmReceiver receiver = new AlarmReceiver();
		// No AT_NOTIFICATION_SYMBOL extra, so the broadcast is ignored.
		receiver.onReceive(app, new Intent("com.guessword.guessword.alarm").putExtra("alertTitle", "x"));
		receiver.onReceive(app, new Intent().putExtra("AT_NOTIFICATION_SYMBOL", "Other"));
		Intent badInterval = new Intent().putExtra("AT_NOTIFICATION_SYMBOL", "ATNotificationHelper")
				.putExtra("AT_NOTIFICATION_ICON", "1").putExtra("timeInterval", "soon").putExtra("requestCode", "3");
		// timeInterval "soon" is the only value that is not a number. Parsing it throws
		// NumberFormatException out of onReceive before anything is posted.
		assertThrows(NumberFormatException.class, () -> receiver.onReceive(app, badInterval));
		assertNull(shadowOf(notifications).getNotification(3));
		assertEquals(0, shadowOf(notifications).size());
	}
}
