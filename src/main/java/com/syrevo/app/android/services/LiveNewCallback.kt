package com.syrevo.app.android.services

import android.content.Intent
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.model.Data
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Title, message and image come as Kotlin Ref holders. Their element values are read only when
 * invoke runs, so later assignments are seen.
 */
class LiveNewCallback(
    private val service: FirebaseNotificationService,
    private val dataList: ArrayList<Data?>?,
    private val title: Ref.ObjectRef<*>?,
    private val message: Ref.ObjectRef<*>?,
    private val image: Ref.ObjectRef<*>?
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
            sharedPreference.commit2()

            // Throws if any holder is null or its element is not a String.
            service.showOrderNotification(title!!.element as String, message!!.element as String, image!!.element as String)

            EventBus.getDefault().post("LiveNew")
        }
    }
}
