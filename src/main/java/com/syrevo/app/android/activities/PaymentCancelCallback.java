/*
 * Handles the answer to a recharge-cancel request for NewPaymentBaseActivity. On 401 the token is
 * refreshed and the cancel is sent again. On 200 the flow moves on with NewPaymentCloseAction. On
 * other codes the server error is reported and the flow moves on with PaymentCloseAction.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;

import com.syrevo.app.android.model.PaymentStatusModel;
import android.content.Intent;

import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.ErrorReporter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the recharge-cancel response. A 401 refreshes the token and retries, while every other
 * code calls startPaymentThen with the current intent type.
 */
public final class PaymentCancelCallback implements Callback<PaymentStatusModel> {
    final NewPaymentBaseActivity this$0;

    public PaymentCancelCallback(NewPaymentBaseActivity newPaymentBaseActivity) {
        this.this$0 = newPaymentBaseActivity;
    }

    @Override
    public void onFailure(Call<PaymentStatusModel> call, Throwable th) {
        // A network failure shows the throwable's message, but not on a screen that is finishing.
        if (!this.this$0.isFinishing()) {
            AppDialogs.showSimpleMessageDialog(this.this$0, th.getMessage());
        }
    }

    @Override
    public void onResponse(Call<PaymentStatusModel> call, Response<PaymentStatusModel> response) {
        try {
            if (response.code() == 401) {
                // PaymentCancelRetryAction calls cancelPaymentStatus again once the token is
                // fresh. This branch runs even when the activity is finishing.
                this.this$0.refreshAccessToken("recharge_cancel", new PaymentCancelRetryAction(this.this$0));
            } else if (response.code() == 200) {
                if (!this.this$0.isFinishing()) {
                    Intent intent = new Intent();
                    intent.putExtra("intentType", this.this$0.getIntentType());
                    AppUtils.startPaymentThen(this.this$0, intent, new NewPaymentCloseAction(this.this$0));
                }
            } else if (!this.this$0.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                // An absent error body is reported as the text "null". Reading a present one can
                // throw IOException, which the catch below passes on.
                ErrorReporter.INSTANCE.parseServerError(response.code(), String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.message());
                Intent intent2 = new Intent();
                intent2.putExtra("intentType", this.this$0.getIntentType());
                AppUtils.startPaymentThen(this.this$0, intent2, new PaymentCloseAction(this.this$0));
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught throwable as it is, checked or not, so it is not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
