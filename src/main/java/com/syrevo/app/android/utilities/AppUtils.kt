package com.syrevo.app.android.utilities

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.math.ceil

/**
 * Shared process-wide: state kept here is seen by every caller until the process ends.
 */
object AppUtils {

    /**
     * A value of 1f means "not read yet", so on a density-1 screen the density is read again on
     * every call.
     */
    private var density = 1f
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        if (density == 1f) try {
            density = context.resources.displayMetrics.density
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Rounds up, e.g. density 2.75 and 10 dp gives ceil(27.5) = 28 px.
        return if (dp == 0f) 0 else ceil((density * dp).toDouble()).toInt()
    }



    /**
     * Null counts as not a first recharge, so it takes the follow-up topic.
     */
    @JvmStatic
    fun updateRechargeTopics(isFirstRecharge: Boolean?) {
        if (isFirstRecharge == true) {
            subscribeToTopic2("First_Recharge")
            // Task results are ignored; failed calls are not retried.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Follow_Up_Recharge")
                .addOnCompleteListener { }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("First_Recharge")
                .addOnCompleteListener { }
            subscribeToTopic2("Follow_Up_Recharge")
        }
    }

    @JvmStatic
    fun subscribeToTopic2(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { }
    }
}
