package com.syrevo.app.android.services

import android.content.Intent
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.model.Data
import org.greenrobot.eventbus.EventBus

/**
 * Shows the live-session push once the engine is connected, with the title, message and image the
 * push carried.
 */
class LiveNewCallback(
    private val service: FirebaseNotificationService,
    private val dataList: ArrayList<Data>?,
    private val title: String?,
    private val message: String?,
    private val image: String?
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // A false result does nothing. On true the intent is set before showOrderNotification
        // runs.
        if (value) {
            service.setNotificationIntent(
                Intent(
                    service,
                    NewLiveActivity::class.java
                )
                    .putExtra("pojo_data_list", dataList)
            )

            val sharedPreference =
                service.sharedPreferenceUtil
            sharedPreference.save()

            // Throws if any value is null.
            service.showOrderNotification(title!!, message!!, image!!)

            EventBus.getDefault().post("LiveNew")
        }
    }
}
