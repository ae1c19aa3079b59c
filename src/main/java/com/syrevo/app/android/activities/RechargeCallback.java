/*
 * Handles the server reply after a recharge payment from NewPaymentBaseActivity. On 200 the
 * activity's payment status text decides the path. A completed payment sets recharge_completed and
 * passes an Intent carrying intentType to AppUtils.startPaymentThen with NewPaymentExitAction. Any
 * other status reports the server error and does the same with NewPaymentFinishAction. Other codes
 * show the response message, and a network failure shows its message in a dialog.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.utilities.ErrorReporter;

import com.syrevo.app.android.model.PaymentCreateModel;
import android.content.Intent;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RechargeCallback implements Callback<PaymentCreateModel> {
    final NewPaymentBaseActivity activity;

    public RechargeCallback(NewPaymentBaseActivity owner) {
        this.activity = owner;
    }

    public final void onResponse(Call<PaymentCreateModel> call, Response<PaymentCreateModel> response) {
        ErrorReporter companion;
        try {
            // A 401 refreshes the access token under "recharge_complete" and hands
            // PaypalStatusRetryAction to the refresh. The progress dialog stays open.
            if (response.code() == 401) {
                this.activity.refreshAccessToken("recharge_complete", new PaypalStatusRetryAction(this.activity));
                return;
            }
            Object str;
            SharedPreferenceUtil sharedPreferenceUtil;
            Intent intent;
            // Codes other than 200 and 401 dismiss the dialog and show the response message
            // without leaving the screen.
            if (response.code() == 200) {
                // The status text comes from the activity, not from the response body, so the
                // reply's content does not pick the branch.
                String txtPaymentStatus = this.activity.getTxtPaymentStatus();
                if (AndroidHelpers.equalsIntString(this.activity.getPaymentCompletedCode(), txtPaymentStatus)) {
                    // A finishing activity returns without dismissing the dialog or saving
                    // anything.
                    if (!this.activity.isFinishing()) {
                        this.activity.dismissProgressDialog();
                        sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
                        // recharge_completed is set to true and saved before startPaymentThen is
                        // called.
                        sharedPreferenceUtil.putBoolean("recharge_completed", Boolean.TRUE);
                        sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
                        sharedPreferenceUtil.save();
                        intent = new Intent();
                        // Both branches send the activity's intentType; they differ only in the
                        // action passed to startPaymentThen.
                        intent.putExtra("intentType", this.activity.getIntentType());
                        AppUtils.startPaymentThen(this.activity, intent, new NewPaymentExitAction(this.activity));
                    } else {
                        return;
                    }
                } else if (!this.activity.isFinishing()) {
                    // Non-completed statuses also close the dialog before reporting, so it is gone
                    // on either path.
                    this.activity.dismissProgressDialog();
                    companion = LogHolder.Companion;
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        str = errorBody.string();
                    } else {
                        str = null;
                    }
                    // The error body text, written as "null" when the body is absent, goes to
                    // parseServerError with the code, the request URL and the HTTP message.
                    companion.parseServerError(response.code(), String.valueOf(str),
                            AndroidHelpers.requestUrl(response), response.message());
                    intent = new Intent();
                    intent.putExtra("intentType", this.activity.getIntentType());
                    AppUtils.startPaymentThen(this.activity, intent, new NewPaymentFinishAction(this.activity));
                }
            } else if (!this.activity.isFinishing()) {
                this.activity.dismissProgressDialog();
                AppDialogs.INSTANCE.showSimpleMessageDialog(this.activity, response.message());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The progress dialog is dismissed and the failure message is shown in a dialog.
     */
    public final void onFailure(Call<PaymentCreateModel> call, Throwable th) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            NewPaymentBaseActivity newPaymentBaseActivity = this.activity;
            appDialogs.showSimpleMessageDialog(newPaymentBaseActivity, th.getMessage());
        }
    }

    // Rethrows checked exceptions (e.g. from ResponseBody.string()) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
