/*
 * Serves as a Boolean callback for MainActivity; a false argument does nothing.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity

class LiveLaunchAction(
    private val activity: MainActivity,
) : (Boolean) -> Unit {
    // Opens the live screen when the result is positive.
    override fun invoke(granted: Boolean) {
        if (granted) {
            val intent = Intent(activity, NewLiveActivity::class.java)
            // The activity's current list is sent under pojo_data_list, so NewLiveActivity
            // receives it at launch.
            intent.putExtra("pojo_data_list", MainActivity.getPojoDataList(activity))
            activity.startActivity(intent)
        }
    }
}
