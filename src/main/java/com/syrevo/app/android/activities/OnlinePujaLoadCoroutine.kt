/*
 * Deletes every cached online puja row through the DAO; the !! throws if getDatabase returns null.
 */
package com.syrevo.app.android.activities

internal suspend fun clearOnlinePujas(activity: OnlinePujaActivity) {
    OnlinePujaActivity.getDatabase(activity)?.onlinePujaDao()!!.deleteAll()
}
