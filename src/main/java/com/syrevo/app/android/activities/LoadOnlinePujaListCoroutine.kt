package com.syrevo.app.android.activities

import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.syrevo.app.android.roomDatabase.OnlinePujaDao

/**
 * Reads the pujas of the current type from Room, shows them and stops
 * listening to the realtime database.
 */
internal class LoadOnlinePujaListCoroutine(
    private val activity: OnlinePujaActivity
) {
    suspend fun run() {
        val dao: OnlinePujaDao? = OnlinePujaActivity.getDatabase(activity)?.onlinePujaDao()
        // The database must already exist, or the !! throws.
        val result = dao!!.getByType(OnlinePujaActivity.getPujaType(activity))
        OnlinePujaActivity.setPujaList(activity, result as ArrayList<OnlinePuja>)
        OnlinePujaActivity.showPujaList(activity)
        // After the first load, later realtime changes no longer reload the list.
        activity.removeFirebaseListener()
    }
}
