/*
 * Searches the local Room database for pujas of the activity's current type whose name matches. It
 * stores the result on the activity and then redraws the list. The class below wraps the same
 * search as a suspend block that takes a CoroutineScope.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.roomDatabase.OnlinePuja
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

suspend fun searchPujaList(
    onlinePujaActivity: OnlinePujaActivity,
    pujaName: String
) {
    OnlinePujaActivity.setPujaList(onlinePujaActivity, OnlinePujaActivity.getDatabase(onlinePujaActivity)?.onlinePujaDao()?.searchByTypeAndName(OnlinePujaActivity.getPujaType(onlinePujaActivity), pujaName) as ArrayList<OnlinePuja>)
    // The list is stored before it is shown, so the display reads the fresh search result.
    OnlinePujaActivity.showPujaList(onlinePujaActivity)
}

/** The search as a coroutine block (EditorActionHandler, the search box's Done action). */
class OnlinePujaSearchCoroutine(private val activity: OnlinePujaActivity, private val pujaName: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = searchPujaList(activity, pujaName)
}
