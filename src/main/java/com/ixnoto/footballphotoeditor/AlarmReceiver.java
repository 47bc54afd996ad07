/*
 * When the reminder alarm fires, schedules the next one three days out and saves a next alarm time
 * for AlarmBootReceiver to read. It then posts a notification whose tap opens SplashActivity. The
 * notification is built in one of three ways, chosen by API level. The preferences file and key
 * must match the ones AlarmBootReceiver reads.
 */
package com.ixnoto.footballphotoeditor;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver
{
	private SharedPreferences myPrefs;
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		NotificationManager niManager;
		Notification notification;
		int SDK_INT = android.os.Build.VERSION.SDK_INT;

    	PendingIntent pIntent = PendingIntent.getActivity(context, 42, new Intent(context, SplashActivity.class), 0);
	    int smallIcon = R.drawable.icon;
	    
		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		// Same request code and target as in AlarmBootReceiver, so this schedule replaces any
		// pending alarm for the receiver.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				context, 42, alarmIntent, 0);
		
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
		// Create a calendar and set the time for the time you want to have a notification.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			
			// Example: firing Monday at 10:00 gives today's 19:30 plus three days, which is
			// Thursday 19:30; setExact is used from KitKat on, where plain set may be deferred.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			cal.set(Calendar.HOUR_OF_DAY, 19);
			cal.set(Calendar.MINUTE, 30);
			am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + (AlarmManager.INTERVAL_DAY*3), pendingIntent);
		
		} else{
			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			cal.set(Calendar.HOUR_OF_DAY, 19);
			cal.set(Calendar.MINUTE, 30);
			am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + (AlarmManager.INTERVAL_DAY*3), pendingIntent);
		}
			
		// A fresh Calendar holds the current moment, so the saved time is now plus three days
		// rather than the 19:30-based trigger set above.
		Calendar cal = Calendar.getInstance();
		
		myPrefs = context.getSharedPreferences("myAppPrefs",
            Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putLong("next_alarm_time", cal.getTimeInMillis() + (AlarmManager.INTERVAL_DAY*3));
		Log.i("Mire", " alarmbootreciever running " + cal.getTimeInMillis());
		// commit writes synchronously before the method goes on.
		editor.commit();
		
		String title = AppConstant.NOTIFICATION_TITLE;
	    String description = AppConstant.NOTIFICATION_CONTENT;
	    
		// Below API level 10, fields are set on a bare Notification; levels 10 to 16 use
		// Builder.getNotification; 17 and up use Builder.build.
		if (SDK_INT < 10)
		{
		    notification = new Notification(smallIcon, description, System.currentTimeMillis());
		    notification.contentIntent = pIntent;
		    
		    notification.flags |= Notification.FLAG_AUTO_CANCEL;
		    // Blue light
		    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		    notification.defaults |= Notification.DEFAULT_VIBRATE;
		
		    notification.ledARGB = Color.BLUE;
		    notification.defaults |= Notification.DEFAULT_SOUND;
		}
		 else if (SDK_INT >= 10 && SDK_INT < 17)
		 {
		    // The vibrate pattern alternates off and on in ms: wait 0, buzz 100, pause 300, buzz
		    // 300. The light blinks blue, 3000 ms on and 3000 ms off.
		    Notification.Builder builder = new Notification.Builder(context)
		            .setContentTitle(title).setContentText(description)  
		            .setSmallIcon(smallIcon)
		            .setVibrate(new long[] {0L,100L,300L,300L})
		            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
		            .setLights(Color.BLUE, 3000, 3000)
		            .setAutoCancel(true)
		            .setContentIntent(pIntent);
		      
		    notification = builder.getNotification();
		}  
		else
		{
			Notification.Builder builder = new Notification.Builder(context)
			.setContentTitle(title).setContentText(description) 
			.setSmallIcon(smallIcon)
			.setVibrate(new long[] {0L,100L,300L,300L})
			.setLights(Color.BLUE, 3000, 3000)
			.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
			.setAutoCancel(true)
			.setContentIntent(pIntent);
			
			notification = builder.build();
		}
			    
		// Id 0 is used every time, so a new reminder replaces one still on screen rather than
		// adding another.
		niManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    // Unique Identifier for notification
		niManager.notify(0, notification);
	}
}
