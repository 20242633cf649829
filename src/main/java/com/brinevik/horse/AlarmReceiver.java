/*
 * Turns an alarm broadcast into a status-bar notification whose tap opens GuessWordActivity.
 * onReceive acts only on intents whose AT_NOTIFICATION_SYMBOL extra equals ATNotificationHelper.
 * It reads the title, body, icon and request code from string extras, copies the string extras
 * into the launch intent, and posts the notification under the request code.
 */
package com.brinevik.horse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;

//定时器
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extra = intent.getExtras();
		if (extra != null)
		{
			if(extra.containsKey("AT_NOTIFICATION_SYMBOL"))
			{
				if(extra.getString("AT_NOTIFICATION_SYMBOL").equals("ATNotificationHelper"))
				{
					String title = extra.getString("alertTitle");
					String description = extra.getString("alertBody");
					// Icon, interval and request code arrive as strings; a missing or non-numeric
					// value makes valueOf throw NumberFormatException, and nothing is posted.
					int icon = Integer.valueOf(extra.getString("AT_NOTIFICATION_ICON"));
					long timeInterval = Long.valueOf(extra.getString("timeInterval"));
					
					// The alarm fires once its interval has passed, so the timestamp is now.
					Notification notification = new Notification(icon, description, System.currentTimeMillis());
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.defaults = Notification.DEFAULT_ALL;
					
					Intent showIntent = new Intent(context, GuessWordActivity.class);
					// NEW_TASK lets an activity start from a receiver's context; CLEAR_TOP reuses
					// a running GuessWordActivity by finishing the activities above it.
					showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					Iterator<String> keyItor = extra.keySet().iterator();

  			        // Only extras stored as strings are copied; getString yields null for any
  			        // other type, so those extras are dropped.
  			        while(keyItor.hasNext())
  			        {
			        	String key = keyItor.next();
			        	String value = extra.getString(key);
			        	if(value != null)
			        	{
			        		showIntent.putExtra(key, value);
			        	}	
  			        }
					
					showIntent.putExtra("AT_NOTIFICATION_SYMBOL", "ATNotificationHelper");
					
					// requestCode is both the PendingIntent request code and the notification id,
					// so a later alarm with the same code replaces the earlier notification and,
					// through FLAG_UPDATE_CURRENT, its extras.
					PendingIntent pt = PendingIntent.getActivity(context, Integer.valueOf(extra.getString("requestCode")), showIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification.setLatestEventInfo(context, title, description, pt);
					NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager.notify(Integer.valueOf(extra.getString("requestCode")), notification);
				}
			}
		}
	}

}
