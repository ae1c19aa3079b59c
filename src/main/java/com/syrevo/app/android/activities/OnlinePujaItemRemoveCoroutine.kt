package com.syrevo.app.android.activities

import com.syrevo.app.android.roomDatabase.OnlinePuja

internal suspend fun removeOnlinePujaItem(activity: OnlinePujaActivity, item: OnlinePuja) {
    // Throws if the database is null.
    OnlinePujaActivity.getDatabase(activity)?.onlinePujaDao()!!.insertAll(item)
}
