/*
 * Reads the pujas of the activity's current type from the local database. It shows them if any are
 * stored, and otherwise hands off to signInAndLoad.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.roomDatabase.OnlinePujaDaoImpl

suspend fun loadOnlinePujas(activity: OnlinePujaActivity) {
    val db = OnlinePujaActivity.getDatabase(activity)
    val pujaDao = db?.onlinePujaDao()

    val pujaType = OnlinePujaActivity.getPujaType(activity)
    // The cast throws if the database is null or if the DAO is not an OnlinePujaDaoImpl.
    val pujas = (pujaDao as OnlinePujaDaoImpl).getByType(pujaType)

    OnlinePujaActivity.setPujaList(activity, pujas as ArrayList<com.syrevo.app.android.roomDatabase.OnlinePuja>)
    val pujaList = OnlinePujaActivity.getPujaList(activity)
    if (pujaList.isNotEmpty()) {
        OnlinePujaActivity.showPujaList(activity)
    } else {
        OnlinePujaActivity.signInAndLoad(activity)
    }
}
