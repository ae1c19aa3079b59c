/*
 * Handles a readiness flag for opening a live: false shows the progress dialog, while true hides
 * it and starts NewLiveActivity with the session list, the chosen position and the deduction type.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity

class AllLivesOpenLiveLambda(
    private val activity: AllLivesActivity,
    private val position: Int
) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        if (p1) {
            activity.dismissProgressDialog()
            val intent = Intent(activity, NewLiveActivity::class.java)
            intent.putExtra(
                "pojo_data_list",
                activity.liveSessionList
            )
            // The position indexes into the list sent as pojo_data_list, so both extras must
            // describe the same list.
            intent.putExtra("pojo_data_list_position", position)
            intent.putExtra("orderDeductType", activity.orderDeductType)
            activity.startActivity(intent)
        } else {
            activity.showProgressDialog()
        }
    }
}
