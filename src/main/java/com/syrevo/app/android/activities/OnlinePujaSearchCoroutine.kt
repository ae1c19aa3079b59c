package com.syrevo.app.android.activities

import java.util.ArrayList

suspend fun searchPujaList(
    onlinePujaActivity: OnlinePujaActivity,
    pujaName: String
) {
    // Searches within the current pujaType only, replacing pujaList before showPujaList redraws.
    onlinePujaActivity.pujaList = onlinePujaActivity.database?.onlinePujaDao()?.searchByTypeAndName(onlinePujaActivity.pujaType, pujaName) as ArrayList<OnlinePujaEntity>
    onlinePujaActivity.showPujaList()
}
