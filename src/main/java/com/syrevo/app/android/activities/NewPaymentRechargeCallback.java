/*
 * Handles the reply to the request that verifies a recharge payment for NewPaymentBaseActivity,
 * keeping the payment id, order id and signature so the verification can be rebuilt. A 401
 * refreshes the access token with a PaymentVerifyFallbackAction made from those three values. A
 * 200 checks the activity's payment status and leaves through AppUtils.startPaymentThen. The exit
 * action passed there differs by outcome: PaymentExitAction on a match, PaymentCloseAction on a
 * mismatch, PaymentDismissAction after a server error.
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

public final class NewPaymentRechargeCallback implements Callback<PaymentStatusModel> {
    final String $razorPayOrderId;
    final String $razorPayPaymentId;
    final String $paymentSignature;
    final NewPaymentBaseActivity this$0;
    /**
     * Arguments arrive as payment id, order id, signature and are handed to
     * PaymentVerifyFallbackAction in that same order.
     */
    public NewPaymentRechargeCallback(NewPaymentBaseActivity newPaymentBaseActivity, String razorPayPaymentId, String razorPayOrderId, String paymentSignature) {
        this.this$0 = newPaymentBaseActivity;
        this.$razorPayPaymentId = razorPayPaymentId;
        this.$razorPayOrderId = razorPayOrderId;
        this.$paymentSignature = paymentSignature;
    }

    @Override
    public final void onResponse(Call<PaymentStatusModel> call, Response<PaymentStatusModel> response) {
        try {
            if (response.code() == 401) {
                this.this$0.refreshAccessToken("recharge_complete", new PaymentVerifyFallbackAction(this.this$0, this.$razorPayPaymentId, this.$razorPayOrderId, this.$paymentSignature));
            } else if (response.code() == 200) {
                // A 200 does nothing once the activity is finishing, not even dismissing the
                // progress dialog.
                if (!this.this$0.isFinishing()) {
                    this.this$0.dismissProgressDialog();
                    String txtPaymentStatus = this.this$0.getTxtPaymentStatus();
                    // The status compared here is the one already held by the activity; the
                    // response body is never read.
                    if (AndroidHelpers.equalsIntString(this.this$0.getPaymentCompletedCode(), txtPaymentStatus)) {
                        SharedPreferenceUtil sharedPreferenceUtil = this.this$0.sharedPreferenceUtil;
                        if (sharedPreferenceUtil == null) {
                            sharedPreferenceUtil = null;
                        }
                        // The flag is put and save() is called before startPaymentThen runs.
                        sharedPreferenceUtil.putBoolean("recharge_completed", Boolean.TRUE);
                        SharedPreferenceUtil prefsManager2 = this.this$0.sharedPreferenceUtil;
                        (prefsManager2 != null ? prefsManager2 : null).save();
                        Intent intent = new Intent();
                        intent.putExtra("intentType", this.this$0.getIntentType());
                        PlanHolder.Companion.getClass();
                        // Each branch builds a fresh Intent carrying the activity's intentType and
                        // differs only in the exit action passed to startPaymentThen.
                        AppUtils.startPaymentThen(this.this$0, intent, new PaymentExitAction(this.this$0));
                    } else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("intentType", this.this$0.getIntentType());
                        PlanHolder.Companion.getClass();
                        AppUtils.startPaymentThen(this.this$0, intent2, new PaymentCloseAction(this.this$0));
                    }
                }
            } else if (!this.this$0.isFinishing()) {
                // The server error goes to ErrorReporter with its code, body text, request URL and
                // HTTP message, and no alert is shown; the user still leaves through
                // startPaymentThen.
                LogHolder.Companion.getClass();
                ResponseBody errorBody = response.errorBody();
                ErrorReporter.INSTANCE.parseServerError(response.code(), String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.message());
                Intent intent3 = new Intent();
                intent3.putExtra("intentType", this.this$0.getIntentType());
                PlanHolder.Companion.getClass();
                AppUtils.startPaymentThen(this.this$0, intent3, new PaymentDismissAction(this.this$0));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onFailure(Call<PaymentStatusModel> call, Throwable t) {
        // On transport failure the user stays on the screen: the progress dialog is closed and the
        // exception message is shown in a simple dialog, with no retry.
        if (!this.this$0.isFinishing()) {
            this.this$0.dismissProgressDialog();
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            NewPaymentBaseActivity newPaymentBaseActivity = this.this$0;
            String message = t.getMessage();
            appDialogs.getClass();
            AppDialogs.showSimpleMessageDialog(newPaymentBaseActivity, message);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
