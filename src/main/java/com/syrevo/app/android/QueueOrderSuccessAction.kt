/*
 * Runs after both queue records are written. When online, it asks the server to send a
 * notification about the queue order. It then closes the dialog, marks the astrologer as
 * connecting, tells the user and logs the event.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import java.util.WeakHashMap

class QueueOrderSuccessAction(
    private val activity: BaseActivity,
    private val userId: String,
    private val astrologerId: String
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        /**Send Fcm Notification**/
        if(NetworkState.isNetworkAvailable(activity)){
            val map = WeakHashMap<String, Any>()
            map["astrologerId"] = astrologerId
            map["userId"] = userId
            val ri = RetrofitClient.createApi()
            val responseCall = ri.sendNotificationForQueueOrder(
                activity.sharedPreferenceUtil.getString("token", "").toString(),
                map
            )
            // The request is asynchronous, so the steps below run without waiting for its
            // response.
            responseCall.enqueue(ErrorResponseCallback(activity))
        }
        else AppDialogs.showNoInternetDialog(activity)
        // These steps run even with no network, since the queue records are already stored.
        activity.dismissProgressDialog()
        BaseActivity.isConnectingLD.postValue(Pair(astrologerId, true))
        Toast.makeText(activity, "You are added in queue", Toast.LENGTH_LONG).show()
        activity.logAstrologerScreenEvent("queue_order_initiated", userId, astrologerId)
    }
}
