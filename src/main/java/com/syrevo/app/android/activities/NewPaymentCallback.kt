/*
 * Handles the reply to a payment-creation request for NewPaymentBaseActivity. A 401 drops the
 * progress dialog and asks the activity to refresh its token, passing a PaymentRetryAction to run
 * afterwards; a 200 with success set copies the transaction id, order id and token onto the
 * activity and starts the gateway chosen by paymentGatewayId. Other outcomes end in a toast, a
 * timeout dialog or an alert built from the parsed error body.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers

import android.widget.Toast
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.PaymentCreateModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPaymentCallback(private val activity: NewPaymentBaseActivity) : Callback<PaymentCreateModel> {
    override fun onFailure(call: Call<PaymentCreateModel>, t: Throwable) {
        // Nothing is shown once the activity is finishing; a null exception message would appear
        // in the toast as the text "null".
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            // Handle failure
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                Toast.makeText(activity, t.message.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResponse(call: Call<PaymentCreateModel>, response: Response<PaymentCreateModel>) {
        if (response.code() == 401) {
            activity.dismissProgressDialog()
            activity.refreshAccessToken("recharge_order_entry", PaymentRetryAction(activity))
            return
        }
        if (response.code() == 200) {
            // Handle success
            if ((response.body() as PaymentCreateModel?)?.success == true) {
                // Missing fields become an empty string or order id 0, and all three values are
                // stored before the gateway call starts.
                activity.txnId = (response.body() as PaymentCreateModel?)?.transactionId.orEmpty()
                activity.orderId = (response.body() as PaymentCreateModel?)?.orderId ?: 0
                activity.txnToken = (response.body() as PaymentCreateModel?)?.transToken.orEmpty()
                activity.dismissProgressDialog()
                // Only gateway ids 2 and 4 start a payment; any other id stops after storing the
                // values.
                if (activity.paymentGatewayId == 2) {
                    activity.initUiSdk()
                } else if (activity.paymentGatewayId == 4) {
                    activity.startPaytmPayment()
                }
            } else {
                activity.dismissProgressDialog()
                Toast.makeText(
                    activity,
                    (response.body() as PaymentCreateModel?)?.message.toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            if (!activity.isFinishing) {
                activity.dismissProgressDialog()
                // Reading errorBody consumes it, and a missing error body reaches the parser as
                // the text "null".
                val message: Ero = AndroidHelpers.parseHttpError(
                    response,
                    LogHolder.Companion,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(message.message)
            }
        }
    }


}
