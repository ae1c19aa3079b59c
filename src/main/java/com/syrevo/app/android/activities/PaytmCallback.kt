package com.syrevo.app.android.activities

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.syrevo.app.android.R
import org.json.JSONObject

/**
 * The Paytm SDK's answer, handled as NewPaymentBaseActivity.onActivityResult handles the same
 * answer returned as an activity result: TXN_SUCCESS is completed, a cancel is cancelled, any other
 * status is passed on as the gateway gave it; then the recharge or subscription status is updated.
 */
class PaytmCallback(private val activity: NewPaymentBaseActivity) : PaytmPaymentTransactionCallback {
    override fun onTransactionResponse(response: Bundle?) {
        val payload = JSONObject()
        response?.keySet()?.forEach { payload.put(it, response.get(it)?.toString()) }
        activity.txtPaymentStatus = payload.optString("STATUS")
        if (activity.txtPaymentStatus == "TXN_SUCCESS") {
            activity.txtPaymentStatus = "${activity.paymentCompletedCode}"
            activity.message = activity.resources.getString(R.string.payment_done)
        }
        if (activity is NewPaymentActivity) activity.updatePaymentStatus(payload.toString(), "")
        else if (activity is SubscriptionActivity) activity.updateSubscriptionStatus(activity.txtPaymentStatus)
    }

    override fun onTransactionCancel(message: String?, response: Bundle?) {
        activity.txtPaymentStatus = "${activity.paymentCancelledCode}"
        activity.message = activity.resources.getString(R.string.payment_cancelled)
        if (activity is NewPaymentActivity) activity.updatePaymentStatus(activity.txtPaymentStatus, "")
        else if (activity is SubscriptionActivity) activity.updateSubscriptionStatus(activity.txtPaymentStatus)
    }
}
