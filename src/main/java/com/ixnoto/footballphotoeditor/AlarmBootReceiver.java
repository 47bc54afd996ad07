/*
 * Re-arms the reminder alarm that targets AlarmReceiver, using the next alarm time that
 * AlarmReceiver saved in preferences. It builds today's 19:30 and then schedules either the saved
 * time or a time derived from 19:30.
 */
package com.ixnoto.footballphotoeditor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AlarmBootReceiver extends BroadcastReceiver {

	private SharedPreferences myPrefs;

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		// Request code 42 and the same target match the PendingIntent that AlarmReceiver uses, so
		// each set call replaces the alarm already held for it and only the last call stays.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				context, 42, alarmIntent, 0);
		
		myPrefs = context.getSharedPreferences("myAppPrefs",
	            Context.MODE_PRIVATE);
		long time  = myPrefs.getLong("next_alarm_time", 99999999);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
		// Create a calendar and set the time for the time you want to have a notification.
		
		Calendar cal = Calendar.getInstance();
		// Only hour and minute are set, so seconds and milliseconds stay those of now, and the
		// date stays today even when 19:30 has passed.
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.HOUR_OF_DAY, 19);
		cal.set(Calendar.MINUTE, 30);
		
		// Three days is 3 × 86,400,000 = 259,200,000 ms after today's 19:30.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
			am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + (AlarmManager.INTERVAL_DAY*3), pendingIntent);
		else
			am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + (AlarmManager.INTERVAL_DAY*3), pendingIntent);
		
			// A saved time already before today's 19:30 is past, so the alarm goes off 15 minutes
			// after 19:30; otherwise the saved time is kept.
			if (time < cal.getTimeInMillis()){
				// INTERVAL_FIFTEEN_MINUTES is 900,000 ms, so the trigger is 19:45 today; when now
				// is already later, AlarmManager fires that past alarm at once.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
					am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
				else
					am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
			} else {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
					am.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
				else
					am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
			}
		
	}
}
