/*
 * Handles the reply to a premium plan order request. On success it copies the transaction token,
 * ids and Razorpay order id onto the payment activity and opens Razorpay checkout. A 401 refreshes
 * the token and replays the order through RazorPayPremiumPlanRetryAction. Other replies close the
 * progress dialog and show a toast or an alert.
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

class SubscriptionCallback(
    private val activity: NewPaymentBaseActivity
) : Callback<SubscriptionPurchaseModel> {

    /**
     * Timeouts get the timeout dialog; any other failure toasts its message, which reads "null"
     * when there is none.
     */
    override fun onFailure(call: Call<SubscriptionPurchaseModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                Toast.makeText(activity, t.message.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResponse(
        call: Call<SubscriptionPurchaseModel>,
        response: Response<SubscriptionPurchaseModel>
    ) {
        // Expired session: refresh the token and place the order again
        if (response.code() == 401) {
            // The dialog is closed before the refresh, and RazorPayPremiumPlanRetryAction places the
            // order again afterwards.
            activity.dismissProgressDialog()
            activity.refreshAccessToken(
                "premium_plan_order_entry",
                RazorPayPremiumPlanRetryAction(activity)
            )
            return
        }
        when (response.code()) {
            200 -> {
                val rm = response.body()
                // The progress dialog is left open on this path because checkout follows; missing
                // ids become empty strings or 0.
                if (rm?.success == true) {
                    activity.txnId = response.body()?.transactionId ?: ""
                    activity.txnToken = response.body()?.transToken ?: ""
                    activity.orderId = response.body()?.orderId ?: 0
                    activity.razorPayOrderId = response.body()?.razorPayOrderId ?: ""
                    activity.openRazorpayCheckout(activity)
                } else {
                    // An unsuccessful reply or null body closes the dialog and toasts the message,
                    // which reads "null" for a null body.
                    activity.dismissProgressDialog()
                    Toast.makeText(
                        activity,
                        (response.body()?.message).toString(),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }

            else -> {
                if (!activity.isFinishing) {
                    activity.dismissProgressDialog()
                    // The alert text is the message AndroidHelpers.parseHttpError builds from the
                    // response, its error body text, request URL and status code.
                    activity.showAlert(AndroidHelpers.parseHttpError(
                        response,
                        LogHolder.Companion,
                        response.errorBody()?.string().toString(),
                        AndroidHelpers.requestUrl(response),
                        response.code()
                    ).message)
                }
            }
        }
    }
}
