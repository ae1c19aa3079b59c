/*
 * Suspends while the activity's view model fetches the mandir gifts.
 */
package com.syrevo.app.android.liveDarshan

internal suspend fun fetchMandirGiftsCoroutine(activity: LiveDarshanActivity) {
    activity.getLiveMandirViewModel()!!.fetchMandirGifts()

}
