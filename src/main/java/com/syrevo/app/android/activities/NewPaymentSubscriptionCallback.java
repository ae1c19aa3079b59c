/*
 * Handles the reply to a subscription purchase status request for NewPaymentBaseActivity. On 200,
 * when the activity's payment status matches its completed code, it stores the recharge_completed
 * flag and the cashback percentage, saves them, logs the purchase and opens SubscriptionActivity.
 * A non-matching status opens SubscriptionActivity without any of those steps. Both paths finish
 * the current activity with no transition animation.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;

import com.syrevo.app.android.model.SubscriptionPurchaseStatusModel;
import android.content.Intent;

import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewPaymentSubscriptionCallback implements Callback<SubscriptionPurchaseStatusModel> {
    final NewPaymentBaseActivity this$0;
    public NewPaymentSubscriptionCallback(NewPaymentBaseActivity newPaymentBaseActivity) {
        this.this$0 = newPaymentBaseActivity;
    }

    @Override
    public final void onResponse(Call<SubscriptionPurchaseStatusModel> call, Response<SubscriptionPurchaseStatusModel> response) {
        try {
            if (response.code() == 200) {
                if (!this.this$0.isFinishing()) {
                    String txtPaymentStatus = this.this$0.getTxtPaymentStatus();
                    if (AndroidHelpers.equalsIntString(this.this$0.getPaymentCompletedCode(), txtPaymentStatus)) {
                        // The progress dialog is dismissed only on the matching path; the
                        // non-matching path goes straight to finish() without calling
                        // dismissProgressDialog.
                        this.this$0.dismissProgressDialog();
                        SharedPreferenceUtil sharedPreferenceUtil = this.this$0.sharedPreferenceUtil;
                        if (sharedPreferenceUtil == null) {
                            sharedPreferenceUtil = null;
                        }
                        sharedPreferenceUtil.putBoolean("recharge_completed", Boolean.TRUE);
                        NewPaymentBaseActivity newPaymentBaseActivity = this.this$0;
                        SharedPreferenceUtil prefsManager = newPaymentBaseActivity.sharedPreferenceUtil;
                        if (prefsManager == null) {
                            prefsManager = null;
                        }
                        // The cashback text is copied from the activity under recharge_cashback,
                        // alongside the completion flag.
                        prefsManager.putString("recharge_cashback", newPaymentBaseActivity.getCashbackPercentage());
                        SharedPreferenceUtil prefsManager2 = this.this$0.sharedPreferenceUtil;
                        SharedPreferenceUtil prefsManager3 = prefsManager2 != null ? prefsManager2 : null;
                        prefsManager3.save();
                        // The purchase is logged after save() and before the new screen starts.
                        NewPaymentBaseActivity.logSubscriptionPurchased(this.this$0);
                        this.this$0.startActivity(new Intent(this.this$0, (Class<?>) SubscriptionActivity.class));
                        // overridePendingTransition(0, 0) turns off the enter and exit animations
                        // for this switch.
                        this.this$0.overridePendingTransition(0, 0);
                        this.this$0.finish();
                    } else {
                        this.this$0.startActivity(new Intent(this.this$0, (Class<?>) SubscriptionActivity.class));
                        this.this$0.overridePendingTransition(0, 0);
                        this.this$0.finish();
                    }
                }
            } else if (!this.this$0.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                AndroidHelpers.logHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onFailure(Call<SubscriptionPurchaseStatusModel> call, Throwable t) {
        // Transport failures show the exception message but, unlike the recharge callback, do not
        // call dismissProgressDialog.
        if (!this.this$0.isFinishing()) {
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
