/*
 * Opens the detail screen of the puja a popup item points to. The puja is looked up by pid in
 * MainActivity's Room database. When a row is found, the "online_puja_checked" event is logged and
 * OnlinePujaDetailNewActivity is started with the row. When no row exists, nothing happens.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import com.syrevo.app.android.model.DataItem
import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.singular.sdk.Singular
import org.json.JSONObject

/**
 * Opens the detail screen of the puja a popup redirects to, after logging the
 * "online_puja_checked" event.
 */
internal class OpenPopupPujaCoroutine(
    private val activity: MainActivity,
    private val item: DataItem
) {
    suspend fun run() {
        val db = MainActivity.getAppDatabase(activity)
        // When the popup item has no redirection id, pid 28 is looked up instead.
        val puja: OnlinePuja? = db?.onlinePujaDao()?.getByPid(
            item.popUpRedirectionId ?: 28
        )

        val onlinePuja = puja

        // A missing database or missing row skips both logging and navigation.
        if (onlinePuja != null) {
            val contentType = onlinePuja.name.toString()

            // Analytics failures must not keep the puja from opening
            try {
                val userId = activity.sharedPreferenceUtil.getString("user_id", "")
                val bundle = Bundle()
                bundle.putString("user_id", userId)
                bundle.putString("content_type", contentType)
                activity.app.logEvent(bundle, "online_puja_checked")
                activity.app.logFirebaseEvent(bundle, "online_puja_checked")
                val attributes = JSONObject()
                attributes.put("user_id", userId)
                attributes.put("content_type", contentType)
                Singular.eventJSON("online_puja_checked", attributes)
            } catch (e: Exception) {
            }

            // Navigation sits outside the try block, so it still runs when logging throws.
            val intent = android.content.Intent(activity, OnlinePujaDetailNewActivity::class.java)
            intent.putExtra("pujaDetails", onlinePuja)
            activity.startActivity(intent)
        }
    }
}
