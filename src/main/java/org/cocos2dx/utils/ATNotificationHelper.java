package org.cocos2dx.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Schedules the game's local notifications as alarms. AlarmReceiver turns the alarm's broadcast
 * into the notification.
 */
public class ATNotificationHelper {

	private static Context mContext = null;
	private static int mIconID = 0;
	private static String mAlarmAction = null;

	public static void init(Context context) {
		mContext = context.getApplicationContext();
	}

	public static void setIconID(int iconID) {
		mIconID = iconID;
	}

	public static void setAlarmAction(String action) {
		mAlarmAction = action;
	}

	/**
	 * Called from Lua with alertTitle, alertBody, timeInterval (seconds from now), requestCode and
	 * any further string values, which the notification hands back to the game when it is
	 * tapped. An alarm with the same requestCode replaces the earlier one.
	 */
	public static void scheduleLocalNotification(HashMap<String, String> notification) {
		Intent intent = new Intent(mAlarmAction);
		for (Map.Entry<String, String> entry : notification.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}
		intent.putExtra("AT_NOTIFICATION_SYMBOL", "ATNotificationHelper");
		intent.putExtra("AT_NOTIFICATION_ICON", String.valueOf(mIconID));
		int requestCode = Integer.parseInt(notification.get("requestCode"));
		long triggerAt = System.currentTimeMillis() + Long.parseLong(notification.get("timeInterval")) * 1000;
		PendingIntent operation = PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
	}
}
