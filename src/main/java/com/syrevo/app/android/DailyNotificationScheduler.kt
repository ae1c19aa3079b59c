package com.syrevo.app.android

import _COROUTINE.U
import com.google.firebase.firestore.DocumentSnapshot
import com.syrevo.app.android.liveAgora.ApplicationClass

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

            // Reads back the committed flag. Only when it is true is U called with the
            // preferences, and a null context skips the call.
            if(activity.sharedPreferenceUtil?.getBoolean("isDailyNotificationEnable", true) == true)
                (ApplicationClass.context)?.U(activity.sharedPreferenceUtil)

        }
    }
}
