/*
 * Handles the reply to creating a payment order on the new-payment screen. A 401 reply closes the
 * progress dialog and refreshes the access token with a PaymentRetryAction that creates the order
 * again. A 200 body with success true stores the order id and Razorpay order id on the activity
 * and then opens Razorpay checkout. Failed bodies, network errors and other status codes close the
 * dialog and show a toast or an alert.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers

import android.widget.Toast
import com.syrevo.app.android.model.PaymentCreateModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PaymentCreateCallback(activity: NewPaymentActivity) : Callback<PaymentCreateModel> {
    /**
     * Held as NewPaymentBaseActivity, although the constructor accepts only a NewPaymentActivity.
     */
    private val activity: NewPaymentBaseActivity

    init {
        this.activity = activity
    }

    override fun onFailure(
        call: Call<PaymentCreateModel>,
        e: Throwable,
    ) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            if (e is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                // Non-timeout failures show the exception message in a long toast.
                Toast.makeText(activity, e.message.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResponse(
        call: Call<PaymentCreateModel>,
        response: Response<PaymentCreateModel>,
    ) {
        if (response.code() == 401) {
            // Session expired: refresh the token, then create the order again.
            activity.dismissProgressDialog()
            activity.refreshAccessToken("recharge_order_entry", PaymentRetryAction(activity))
        } else if (response.code() == 200) {
            val model = response.body() as PaymentCreateModel?
            if (model?.success != true) {
                activity.dismissProgressDialog()
                val model1 = response.body() as PaymentCreateModel?
                Toast.makeText(activity, model1?.message.toString(), Toast.LENGTH_LONG).show()
                return
            }
            val model2 = response.body() as PaymentCreateModel?
            activity.orderId = model2?.orderId ?: 0
            val model3 = response.body() as PaymentCreateModel?
            activity.razorPayOrderId = model3?.razorPayOrderId ?: ""
            activity.openRazorpayCheckout(this@PaymentCreateCallback.activity)
        } else if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            val ero = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code(),
            )
            activity.showAlert(ero.message)
        }
    }
}
