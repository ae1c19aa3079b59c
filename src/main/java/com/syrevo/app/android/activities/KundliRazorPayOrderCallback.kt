/*
 * Retrofit callback that creates a kundli payment order and then starts Razorpay checkout. A 401
 * asks the activity to refresh its access token and then retry through NewPaymentRetryLambda,
 * which calls createKundliRazorPayOrder again. A 200 marked successful stores orderId and
 * razorPayOrderId on the activity before openRazorpayCheckout runs. A 200 without success hides
 * the progress dialog and toasts the server message. Other status codes and network failures hide
 * the progress dialog only while the activity is not finishing.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers

import android.widget.Toast
import com.syrevo.app.android.model.PaymentCreateModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KundliRazorPayOrderCallback(private val activity: NewPaymentBaseActivity) : Callback<PaymentCreateModel> {
    override fun onFailure(call: Call<PaymentCreateModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            AppDialogs.showSimpleMessageDialog(activity, t.message)
        }
    }

    override fun onResponse(call: Call<PaymentCreateModel>, response: Response<PaymentCreateModel>) {
        if (response.code() == 401) {
            activity.refreshAccessToken(
                "kundli_order_create",
                NewPaymentRetryLambda(activity)
            )
        } else if (response.code() == 200) {
            val createBaseResponse =
                response.body() as PaymentCreateModel?
            if (createBaseResponse?.success == true) {
                // Missing fields fall back to 0 and an empty string; either way the previous
                // values on the activity are overwritten.
                activity.orderId = (response.body() as PaymentCreateModel?)?.orderId ?: 0
                activity.razorPayOrderId = (response.body() as PaymentCreateModel?)?.razorPayOrderId ?: ""

                activity.openRazorpayCheckout(activity)
            } else {
                activity.dismissProgressDialog()
                Toast.makeText(
                    activity,
                    (response.body() as PaymentCreateModel?)?.message.toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            if (activity.isFinishing) return
            activity.dismissProgressDialog()

            // For these status codes the error is only logged and no message is shown to the user.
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
