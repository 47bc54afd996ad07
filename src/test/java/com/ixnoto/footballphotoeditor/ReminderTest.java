/*
 * Tests the reminder receivers through broadcasts and Robolectric's alarm and notification
 * shadows. A boot sets one alarm from the saved time or a default. A firing alarm posts the
 * reminder, schedules the next one and saves a time. Assertions on wall-clock times allow five
 * seconds of slack.
 */
package com.ixnoto.footballphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000.
	 */
	private static final long DAY = 86400000L;
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/** Today at that time, with the seconds of now, as the receivers reckon it. */
	private static long today(int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		return cal.getTimeInMillis();
	}

	private long bootAlarm() {
		// Idling the main looper runs the boot receiver, which must leave exactly one alarm.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertEquals(1, alarms.getScheduledAlarms().size());
		return alarms.peekNextScheduledAlarm().triggerAtTime;
	}

	@Test
	public void afterABootTheAlarmIsSetAgain() {
		// No saved time, or one before today's 19:30: today at 19:45.
		assertEquals(today(19, 45), bootAlarm(), 5000);
		// A saved time two days ahead is kept exactly as the alarm time.
		long saved = today(19, 30) + 2 * DAY;
		app.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).edit().putLong(AppConstant.MY_PREFERENCES_TIME, saved).commit();
		assertEquals(saved, bootAlarm());
	}

	@Test
	public void theAlarmShowsTheReminderAndSetsTheNextOne() {
		bootAlarm();
		// Fires the boot alarm and lets its receiver run on the main looper.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		ShadowLooper.idleMainLooper();

		// The reminder is read as notification id 0.
		Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals(AppConstant.NOTIFICATION_TITLE, reminder.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(AppConstant.NOTIFICATION_CONTENT, reminder.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(SplashActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
		// The next alarm falls at 19:30 three days on, while the saved time is now plus three
		// days, not 19:30.
		assertEquals(today(19, 30) + 3 * DAY, alarms.peekNextScheduledAlarm().triggerAtTime, 5000);
		long saved = app.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).getLong(AppConstant.MY_PREFERENCES_TIME, 0);
		assertEquals(System.currentTimeMillis() + 3 * DAY, saved, 5000);
	}
}
