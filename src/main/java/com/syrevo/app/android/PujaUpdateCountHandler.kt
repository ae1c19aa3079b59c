/*
 * Compares the remote "Update Count" in a Firestore document with the stored puja_update_count.
 * Only when the remote count is higher does it store the new count, clear the local puja table and
 * attach OnlinePujaListener to refill it. After that it fetches the daily notification settings
 * and passes them to DailyNotificationScheduler. If the count has not increased, or any step
 * throws, it returns before the notification fetch.
 */
package com.syrevo.app.android

import com.syrevo.app.android.roomDatabase.AppDatabaseProvider
import androidx.lifecycle.coroutineScope
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class PujaUpdateCountHandler(private val activity:BaseActivity):(DocumentSnapshot?) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot?) {
        if (snapshot!= null) {
            try {
                // The cast throws if the field is missing or is not a Long. The catch below then
                // returns, which also skips the notification fetch.
                val databaseCount = (snapshot.data?.get("Update Count") as Long)
                val updateCount = activity.sharedPreferenceUtil!!.getInt("puja_update_count", 0)
                // For example, stored 3 and remote 4 refreshes the table and stores 4; remote 3
                // returns at once.
                if (databaseCount.toInt() > updateCount) {
                    activity.sharedPreferenceUtil?.putInt("puja_update_count", databaseCount.toInt())
                    activity.sharedPreferenceUtil?.save()

                    // The delete runs in a coroutine that is not awaited before the listener is
                    // attached.
                    activity.lifecycle.coroutineScope.launch {
                        AppDatabaseProvider.getDatabase(activity)?.onlinePujaDao()?.deleteAll()
                    }

                    // online_puja is read at the URL OnlinePujaActivity reads it (was app-database).
                    FirebaseDatabase.getInstance("https://realtime-db.example/")
                        .getReference("online_puja").addValueEventListener(
                            OnlinePujaListener(activity)
                        )
                } else {
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            //daily notification
            try {
                // Only a success listener is attached, so a failed get leaves the stored
                // notification settings unchanged.
                val db = Firebase.firestore
                val docRef = db.collection("dailyHoroscopeNotification").document("timeAndEnable")
                val dailyNotificationScheduler = DailyNotificationScheduler(activity);
                docRef.get()
                    .addOnSuccessListener(dailyNotificationScheduler)
            } catch (e: Exception) {

            }

        }

    }
}
