/*
 * Handles the response to the payment-status update for NewPaymentBaseActivity. A 401 starts a
 * token refresh tagged recharge_complete, with a PaymentResultAction carrying the two strings this
 * callback was built with. A 200 compares the activity's payment status text with its completed
 * code: a match stores recharge_completed and continues with PaymentCloseAction, and any other
 * text continues with NewPaymentFinishAction. Other statuses on a live activity go to the error
 * reporter and continue with NewPaymentCloseAction. Each startPaymentThen call gets an Intent
 * holding the activity's intentType, and failures show their message in a simple dialog.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;

import com.syrevo.app.android.model.PaymentStatusModel;
import android.content.Intent;

import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentStatusUpdateCallback implements Callback<PaymentStatusModel> {
    final NewPaymentBaseActivity paymentActivity;
    /**
     * These two strings are read only to build the retry action on a 401.
     */
    final String paymentResponseData;
    final String statusMessage;

    public PaymentStatusUpdateCallback(NewPaymentBaseActivity newPaymentBaseActivity, String str, String str2) {
        this.paymentActivity = newPaymentBaseActivity;
        this.paymentResponseData = str;
        this.statusMessage = str2;
    }

    @Override
    public final void onFailure(Call<PaymentStatusModel> call, Throwable throwable) {
        if (!this.paymentActivity.isFinishing()) {
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            NewPaymentBaseActivity newPaymentBaseActivity = this.paymentActivity;
            // Throwable allows a null message, and whatever it holds is passed to the dialog
            // unchanged.
            String message = throwable.getMessage();
            appDialogs.getClass();
            AppDialogs.showSimpleMessageDialog(newPaymentBaseActivity, message);
        }
    }

    @Override
    public final void onResponse(Call<PaymentStatusModel> call, Response<PaymentStatusModel> response) {
        try {
            if (response.code() == 401) {
                // The refresh starts even when the activity is finishing, and this path does not
                // dismiss the progress dialog.
                this.paymentActivity.refreshAccessToken("recharge_complete", new PaymentResultAction(this.paymentActivity, this.paymentResponseData, this.statusMessage));
            } else if (response.code() == 200) {
                if (this.paymentActivity.isFinishing()) {
                    return;
                }
                String txtPaymentStatus = this.paymentActivity.getTxtPaymentStatus();
                // A match takes the completed branch; any other status text goes on to the path
                // below.
                if (AndroidHelpers.equalsIntString(this.paymentActivity.getPaymentCompletedCode(), txtPaymentStatus)) {
                    // Only the completed branch dismisses the progress dialog in onResponse.
                    this.paymentActivity.dismissProgressDialog();
                    SharedPreferenceUtil prefsManager = this.paymentActivity.sharedPreferenceUtil;
                    SharedPreferenceUtil prefsManager2 = prefsManager != null ? prefsManager : null;
                    // The flag is put and saved before startPaymentThen, so it is stored before
                    // the follow-up step begins.
                    prefsManager2.putBoolean("recharge_completed", Boolean.TRUE);
                    prefsManager2.save();
                    Intent intent = new Intent();
                    intent.putExtra("intentType", this.paymentActivity.getIntentType());
                    PlanHolder.Companion.getClass();
                    AppUtils.startPaymentThen(this.paymentActivity, intent, new PaymentCloseAction(this.paymentActivity));
                    return;
                }
                // A status that doesn't match still continues, but with NewPaymentFinishAction,
                // and without storing a flag or dismissing the dialog.
                Intent intent2 = new Intent();
                intent2.putExtra("intentType", this.paymentActivity.getIntentType());
                PlanHolder.Companion.getClass();
                AppUtils.startPaymentThen(this.paymentActivity, intent2, new NewPaymentFinishAction(this.paymentActivity));
            } else if (this.paymentActivity.isFinishing()) {
            } else {
                // Other statuses are reported through reportServerError instead of an alert, then
                // the flow continues with NewPaymentCloseAction.
                ErrorReporter errorReporter = LogHolder.Companion;
                // parseServerError gets the status code, the body text, the request URL and the
                // HTTP reason phrase, in that order; no Ero is built here.
                ResponseBody errorBody = response.errorBody();
                String errorText = String.valueOf(errorBody != null ? errorBody.string() : null);
                String responseDetails = AndroidHelpers.requestUrl(response);
                int code = response.code();
                String message = response.message();
                errorReporter.getClass();
                ErrorReporter.INSTANCE.parseServerError(code, errorText, responseDetails, message);
                Intent intent3 = new Intent();
                intent3.putExtra("intentType", this.paymentActivity.getIntentType());
                PlanHolder.Companion.getClass();
                // This path also stores nothing and does not dismiss the progress dialog.
                AppUtils.startPaymentThen(this.paymentActivity, intent3, new NewPaymentCloseAction(this.paymentActivity));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of ResponseBody.string()) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
