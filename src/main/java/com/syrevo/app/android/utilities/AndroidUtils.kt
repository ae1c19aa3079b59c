/*
 * Converts dp values to whole pixels using a cached display density, and manages Firebase Cloud
 * Messaging topic subscriptions, which complete asynchronously after the call returns.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.math.ceil

object AndroidUtils {
    private var density = 1f
    fun dp(value: Float, context: Context): Int {
        // A density of 1f also means not yet read, so on a density-1 screen or after a failed read
        // the metrics are fetched on every call.
        if (density == 1f) {
            checkDisplaySize(context)
        }
        // Rounds up: density 2.75 and value 10 give 27.5, returned as 28.
        return if (value == 0f) {
            0
        } else ceil((density * value).toDouble()).toInt()
    }

    private fun checkDisplaySize(context: Context) {
        try {
            density = context.resources.displayMetrics.density
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun subscribeToFirebaseTopic(topicName: String) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topicName)
            .addOnCompleteListener(OnCompleteListener<Void?> { task ->
                task.isSuccessful
            })
    }

    fun unSubscribeToFirebaseTopic(topicName: String) {
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(topicName)
            .addOnCompleteListener(OnCompleteListener<Void?> { task ->
                task.isSuccessful
            })
    }

    /**
     * Exactly one of the two topics ends up subscribed; null is handled like false.
     */
    fun rechargeTopics(firstRecharge:Boolean?){
        if(firstRecharge==true) {
            subscribeToFirebaseTopic("First_Recharge")
            unSubscribeToFirebaseTopic("Follow_Up_Recharge")
        } else {
            unSubscribeToFirebaseTopic("First_Recharge")
            subscribeToFirebaseTopic("Follow_Up_Recharge")
        }
    }
}
