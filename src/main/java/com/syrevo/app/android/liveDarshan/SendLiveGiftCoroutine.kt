/*
 * Builds gift metadata from the stored user id, a session id and the gift id. It asks the view
 * model to send the gift with the stored token and country, and once that returns, marks the gift
 * selected on the UI thread.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.liveDarshan.models.DataItemLiveDarshan
import java.util.WeakHashMap

internal suspend fun sendLiveGiftCoroutine(activity: LiveDarshanActivity, userID: String,selectedItem:DataItemLiveDarshan,position:Int) {
        val sendGiftMetaData = WeakHashMap<String, String>()
        sendGiftMetaData["sentByUserId"] = activity.sharedPreferenceUtil!!.getString("user_id", "").toString()
        // Current milliseconds followed directly by userID, e.g. 1000 and "42" give "100042".
        sendGiftMetaData["liveStreamSessonId"] =System.currentTimeMillis().toString() + userID
        sendGiftMetaData["mandirGiftItemId"] = selectedItem.id.toString()

        val countryName = activity.sharedPreferenceUtil!!.getString("country_name", "").toString()
        val token = activity.sharedPreferenceUtil!!.getString("token", "").toString()
        activity.getLiveMandirViewModel()!!.sendLiveGift(
            token,
            sendGiftMetaData,
            countryName
        )
        activity.runOnUiThread{
            LiveDarshanActivity.selectGift(activity, selectedItem, position)
        }
    }
