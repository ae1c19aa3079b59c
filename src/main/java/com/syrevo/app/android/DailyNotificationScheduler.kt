package com.syrevo.app.android

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.receiver.AutomaticPush
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import java.util.Calendar

/**
 * Stores the daily notification hour, minute and enable flag from Firestore. A missing document
 * changes nothing.
 */
class DailyNotificationScheduler(private val activity:BaseActivity):(DocumentSnapshot)->Unit {
    override fun invoke(snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            // Absent fields default to 7:00. The Long values are narrowed with toInt.
            val hour = snapshot.getLong("timeInHour") ?: 7
            val minute = snapshot.getLong("timeInMinute") ?: 0

// Retrieve the "enable" attribute, defaulting to true if it is null
            val enabled = snapshot.getBoolean("enable") ?: true

            activity.sharedPreferenceUtil?.putInt("dailyNotificationTime", hour.toInt())
            activity.sharedPreferenceUtil?.putInt("dailyNotificationTimeMinute", minute.toInt())
            activity.sharedPreferenceUtil?.putBoolean("isDailyNotificationEnable", enabled);
            activity.sharedPreferenceUtil?.commit2();

            // Reads back the committed flag. Only when it is true is the alarm scheduled, and a
            // null context skips the call.
            if(activity.sharedPreferenceUtil?.getBoolean("isDailyNotificationEnable", true) == true)
                (ApplicationClass.context)?.scheduleDailyNotification(activity.sharedPreferenceUtil)

        }
    }
}

/**
 * Schedules the daily notification (AutomaticPush) at the stored hour and minute (7:00 when
 * unset), repeating every day; scheduling again replaces the earlier alarm.
 */
fun Context.scheduleDailyNotification(prefs: SharedPreferenceUtil?) {
    val hour = prefs?.getInt("dailyNotificationTime", 7) ?: 7
    val minute = prefs?.getInt("dailyNotificationTimeMinute", 0) ?: 0
    val time = Calendar.getInstance()
    time.set(Calendar.HOUR_OF_DAY, hour)
    time.set(Calendar.MINUTE, minute)
    time.set(Calendar.SECOND, 0)
    // A time already past today starts tomorrow.
    if (time.timeInMillis <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_MONTH, 1)
    val pendingIntent = PendingIntent.getBroadcast(
        this, 0, Intent(this, AutomaticPush::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
}
