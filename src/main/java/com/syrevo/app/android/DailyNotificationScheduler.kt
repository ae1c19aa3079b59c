package com.syrevo.app.android

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.services.NotificationWorker
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import java.util.Calendar
import java.util.concurrent.TimeUnit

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
            activity.sharedPreferenceUtil?.save();

            // Reads back the committed flag. Only when it is true is the notification scheduled, and a
            // null context skips the call.
            if(activity.sharedPreferenceUtil?.getBoolean("isDailyNotificationEnable", true) == true)
                (ApplicationClass.context)?.scheduleDailyNotification(activity.sharedPreferenceUtil)

        }
    }
}

/**
 * Schedules the daily horoscope notification (services/NotificationWorker) at the stored hour and
 * minute (7:00 when unset), repeating every day; scheduling again replaces the earlier work.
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
    val request = PeriodicWorkRequest.Builder(NotificationWorker::class.java, 1, TimeUnit.DAYS)
        .setInitialDelay(time.timeInMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        .build()
    WorkManager.getInstance(this).enqueueUniquePeriodicWork(
        "daily_horoscope_notification", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request
    )
}
