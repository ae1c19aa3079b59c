/*
 * Handles the reply to a payment gateway lookup. On a 200 reply with success true, it stores the
 * gateway id and name on NewPaymentBaseActivity and then runs onSuccess. That path leaves the
 * progress dialog open. Every other outcome dismisses the dialog. Transport failures show the
 * throwable's message, and non-200 codes are only logged. All work is skipped once the activity is
 * finishing.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.FetchPaymentGatewaysModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentGatewayCallback(
    private val activity: NewPaymentBaseActivity,
    private val onSuccess: () -> Unit
) : Callback<FetchPaymentGatewaysModel> {

    override fun onFailure(call: Call<FetchPaymentGatewaysModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            // The raw throwable message is shown, and it may be null.
            AppDialogs.showSimpleMessageDialog(activity, t.message)
        }
    }

    override fun onResponse(call: Call<FetchPaymentGatewaysModel>, response: Response<FetchPaymentGatewaysModel>) {
        if (response.code() == 200) {
            if (!activity.isFinishing) {
                val gatewayModel = response.body() as FetchPaymentGatewaysModel?
                if (gatewayModel != null && gatewayModel.success == true) {
                    // Falls back to gateway 2 / "PAYU" when the server sends none
                    val gatewayId = gatewayModel.gatewayId ?: 2
                    // For example, a body with no gatewayId and no gatewayName sets id 2 and
                    // method PAYU.
                    activity.paymentGatewayId = gatewayId
                    val gatewayName = gatewayModel.gatewayName ?: "PAYU"
                    activity.paymentMethod = gatewayName
                    // onSuccess runs only after both fields are set, so it can read them.
                    onSuccess()
                } else {
                    // A null body or a success flag other than true dismisses the dialog with no
                    // message.
                    activity.dismissProgressDialog()
                }
            }
        } else {
            if (!activity.isFinishing) {
                activity.dismissProgressDialog()
                // A non-200 code is logged only; the user sees no dialog.
                AndroidHelpers.logHttpError(response, LogHolder.Companion, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
            }
        }
    }
}
