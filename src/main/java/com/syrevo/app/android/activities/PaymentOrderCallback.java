/*
 * Handles the server's reply after a payment; the payment id, order id and signature are kept only
 * to pass to the retry action. A 401 triggers a token refresh with a PaymentVerifyAction carrying
 * those three values. A 200 closes the dialog and branches on the activity's current payment
 * status. Any other code closes the dialog and logs the error. Nothing is shown while the activity
 * is finishing.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;

import com.syrevo.app.android.model.PaymentStatusModel;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentOrderCallback implements Callback<PaymentStatusModel> {
    final String paymentSignature;
    final NewPaymentBaseActivity activity;
    final String razorPayOrderId;
    final String razorPayPaymentId;

    public PaymentOrderCallback(NewPaymentBaseActivity activity, String razorPayPaymentId, String razorPayOrderId, String paymentSignature) {
        this.activity = activity;
        this.razorPayPaymentId = razorPayPaymentId;
        this.razorPayOrderId = razorPayOrderId;
        this.paymentSignature = paymentSignature;
    }

    @Override
    public final void onFailure(Call<PaymentStatusModel> call, Throwable t) {
        // Every failure, timeout or not, goes to the same simple message dialog with the
        // throwable's message.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            AppDialogs.INSTANCE.showSimpleMessageDialog(activity, t.getMessage());
        }
    }

    @Override
    public final void onResponse(Call<PaymentStatusModel> call, Response<PaymentStatusModel> response) {
        try {
            // The progress dialog is left open on this branch, unlike the 200 and error branches.
            if (response.code() == 401) {
                activity.refreshAccessToken("puja_healing_order_create",
                        new PaymentVerifyAction(activity, razorPayPaymentId, razorPayOrderId, paymentSignature));
            } else if (response.code() == 200) {
                if (!activity.isFinishing()) {
                    activity.dismissProgressDialog();
                    // The outcome comes from the activity's status text, not the response body,
                    // compared with the completed, declined and cancelled codes in that order.
                    String paymentStatus = activity.getTxtPaymentStatus();
                    if (AndroidHelpers.equalsIntString(activity.getPaymentCompletedCode(), paymentStatus)) {
                        // A completed payment shows a toast, records the purchase and saves
                        // recharge_completed before finishing the screen.
                        activity.showLongToast(activity.getString(R.string.order_successfully_placed));
                        activity.trackPurchase("puja");
                        SharedPreferenceUtil prefsManager2 = activity.sharedPreferenceUtil;
                        if (prefsManager2 == null) {
                            prefsManager2 = null;
                        }
                        prefsManager2.putBoolean("recharge_completed", true);
                        SharedPreferenceUtil prefsManager3 = activity.sharedPreferenceUtil;
                        (prefsManager3 != null ? prefsManager3 : null).save();
                        activity.finish();
                    } else if (AndroidHelpers.equalsIntString(activity.getPaymentDeclinedCode(), paymentStatus)) {
                        // Declined shows the activity's message as a message; cancelled shows the
                        // same text as a long toast.
                        activity.showMessage(activity.getMessage());
                    } else if (AndroidHelpers.equalsIntString(activity.getPaymentCancelledCode(), paymentStatus)) {
                        activity.showLongToast(activity.getMessage());
                    } else {
                        // A status matching none of the three codes is only logged; the user sees
                        // nothing beyond the closed dialog.
                        AndroidHelpers.logHttpError(response, LogHolder.Companion, String.valueOf(response.errorBody() == null ? null : response.errorBody().string()), AndroidHelpers.requestUrl(response), response.code());
                    }
                }
            } else if (!activity.isFinishing()) {
                activity.dismissProgressDialog();
                // Codes other than 200 and 401 are logged but produce no alert.
                AndroidHelpers.logHttpError(response, LogHolder.Companion, String.valueOf(response.errorBody() == null ? null : response.errorBody().string()), AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (IOException e) {
            // Reading the error body text can throw IOException, which is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
