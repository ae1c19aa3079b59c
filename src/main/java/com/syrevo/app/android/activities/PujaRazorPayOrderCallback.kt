/*
 * Creates the Razorpay order for a puja and opens checkout when the server agrees. A 401 refreshes
 * the token and calls createPujaRazorPayOrder again. A 200 either stores the returned ids on the
 * activity for checkout or shows the server's message. Other codes close the progress dialog and
 * are only logged.
 */
package com.syrevo.app.android.activities

import android.widget.Toast
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.PaymentCreateModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the reply to creating a puja order, the puja twin of KundliRazorPayOrderCallback. On
 * success it stores the order ids and opens Razorpay checkout.
 */
class PujaRazorPayOrderCallback(private val activity: NewPaymentBaseActivity) : Callback<PaymentCreateModel> {
    override fun onFailure(call: Call<PaymentCreateModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            AppDialogs.showSimpleMessageDialog(activity, t.message)
        }
    }

    override fun onResponse(call: Call<PaymentCreateModel>, response: Response<PaymentCreateModel>) {
        // A 401 refreshes the token, then the puja order is created again.
        if (response.code() == 401) {
            activity.refreshAccessToken("puja_healing_order_create") { activity.createPujaRazorPayOrder() }
        } else if (response.code() == 200) {
            val body = response.body()
            // A missing body counts as a failure, the same as success being false.
            if (body?.success == true) {
                // Missing ids fall back to 0 and an empty string rather than null.
                activity.orderId = body.orderId ?: 0
                activity.razorPayOrderId = body.razorPayOrderId ?: ""
                // The progress dialog is not closed on this path; checkout opens while it is still
                // shown.
                activity.openRazorpayCheckout(activity)
            } else {
                activity.dismissProgressDialog()
                Toast.makeText(activity, body?.message.toString(), Toast.LENGTH_LONG).show()
            }
        } else {
            // Besides logging, nothing is shown to the user for these codes.
            if (activity.isFinishing) return
            activity.dismissProgressDialog()
            AndroidHelpers.logHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code()
            )
        }
    }
}
