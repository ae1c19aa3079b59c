package com.syrevo.app.android.activities

import com.syrevo.app.android.roomDatabase.OnlinePuja
import kotlinx.coroutines.CoroutineScope

internal suspend fun removeOnlinePujaItem(activity: OnlinePujaActivity, item: OnlinePuja) {
    // Throws if the database is null.
    OnlinePujaActivity.getDatabase(activity)?.onlinePujaDao()!!.insertAll(item)
}

/** Caches one puja of the realtime snapshot (OnlinePujaListener) as a coroutine block. */
class OnlinePujaItemRemoveCoroutine(private val activity: OnlinePujaActivity, private val item: OnlinePuja) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeOnlinePujaItem(activity, item)
}
