/*
 * Handles the reply to the subscription purchase request for NewPaymentBaseActivity. A 401
 * dismisses the progress dialog and hands off to a token refresh with PremiumPlanRetryAction. A
 * 200 with a successful body stores the transaction id and token on the activity, then starts the
 * gateway chosen by paymentGatewayId. Other codes and transport failures end in an alert, toast or
 * timeout dialog.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers

import android.widget.Toast
import com.syrevo.app.android.model.SubscriptionPurchaseModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionPurchaseCallback(
    private val paymentActivity: NewPaymentBaseActivity
) : Callback<SubscriptionPurchaseModel> {

    override fun onResponse(
        call: Call<SubscriptionPurchaseModel>,
        response: Response<SubscriptionPurchaseModel>
    ) {
        // 1) 401 Unauthorized
        if (response.code() == 401) {
            paymentActivity.dismissProgressDialog()
            paymentActivity.refreshAccessToken(
                "premium_plan_order_entry",
                PremiumPlanRetryAction(paymentActivity)
            )
            return
        }

        // 2) Success (200): try to extract txnId/txnToken → start gateway
        if (response.code() == 200) {
            val body = response.body()
            // success is compared with true, so a null body and a null or false flag both take
            // this path and toast the server message.
            if (body == null || body.success != true) {
                paymentActivity.dismissProgressDialog()
                Toast.makeText(
                    paymentActivity,
                    body?.message.toString(),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Extract transactionId & token
            val txnId = body.transactionId ?: ""
            // Missing values are stored as empty strings. Both are written before either gateway
            // call is made.
            paymentActivity.txnId = txnId

            val txnToken = body.transToken ?: ""
            paymentActivity.txnToken = txnToken


            // 3) Kick off the correct gateway
            if (paymentActivity.paymentGatewayId == 2) {
                // Only ids 2 and 4 start a gateway. Any other id leaves this branch with the
                // values stored and no further call.
                paymentActivity.initUiSdk()
                return
            } else if (paymentActivity.paymentGatewayId == 4) {
                paymentActivity.startPaytmPayment()
                return
            }
        } else {
            // 4) Any non-401, non-200 → alert
            if (!paymentActivity.isFinishing) {
                paymentActivity.dismissProgressDialog()
                // The raw error body, request URL and code go to parseHttpError, and its message
                // becomes the alert text.
                val errJson = response.errorBody()?.string().toString()
                val ep = AndroidHelpers.parseHttpError(response, LogHolder.Companion, errJson, AndroidHelpers.requestUrl(response), response.code())
                paymentActivity.showAlert(ep.message)
            }
        }
    }

    override fun onFailure(call: Call<SubscriptionPurchaseModel>, t: Throwable) {
        // Every failure dismisses the dialog and shows a message.
        if (!paymentActivity.isFinishing) {
            paymentActivity.dismissProgressDialog()
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(paymentActivity)
            } else {
                Toast.makeText(paymentActivity, t.message.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
