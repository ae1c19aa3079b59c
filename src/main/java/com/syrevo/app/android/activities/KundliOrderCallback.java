/*
 * Handles the server reply to a kundli order request made from NewPaymentBaseActivity. On 200 the
 * payment status text given to the constructor decides the result. A completed payment toasts
 * success, tracks the purchase, sets recharge_completed and finishes the screen. A declined
 * payment shows the stored message, a cancelled one toasts it, and any other status logs the
 * error. A 401 refreshes the token, other codes close the dialog and log, and a network failure
 * shows its message in a dialog.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.utilities.ErrorReporter;

import com.syrevo.app.android.model.FollowUnfollowModel;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class KundliOrderCallback implements Callback<FollowUnfollowModel> {
    final NewPaymentBaseActivity activity;
    final String txtPaymentStatus;
    final String message;

    /**
     * str is the payment status text compared against the activity's status codes, and str2 is the
     * text shown for declined or cancelled payments.
     */
    public KundliOrderCallback(NewPaymentBaseActivity owner, String str, String str2) {
        this.activity = owner;
        this.txtPaymentStatus = str;
        this.message = str2;
    }

    public final void onResponse(Call<FollowUnfollowModel> call, Response<FollowUnfollowModel> response) {
        ErrorReporter companion;
        Object str;
        try {
            if (response.code() == 401) {
                // A 401 refreshes the token under "kundli_order_create" and retries with the same
                // status and message through KundliOrderRetryAction.
                this.activity.refreshAccessToken("kundli_order_create", new KundliOrderRetryAction(this.activity, this.txtPaymentStatus, this.message));
                return;
            }
            SharedPreferenceUtil sharedPreferenceUtil;
            if (response.code() == 200) {
                // A finishing activity returns at once and leaves the progress dialog as it is.
                if (!this.activity.isFinishing()) {
                    this.activity.dismissProgressDialog();
                    // The status text is checked with equalsIntString against the completed,
                    // declined and cancelled codes in that order, and the first match wins.
                    if (AndroidHelpers.equalsIntString(this.activity.getPaymentCompletedCode(), this.txtPaymentStatus)) {
                        NewPaymentBaseActivity NewPaymentBaseActivity = this.activity;
                        NewPaymentBaseActivity.showLongToast(NewPaymentBaseActivity.getString(R.string.order_successfully_placed));
                        this.activity.trackPurchase("kundli");
                        sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
                        // recharge_completed is written as true, and save() persists it before
                        // finish() closes the screen.
                        sharedPreferenceUtil.putBoolean("recharge_completed", Boolean.TRUE);
                        sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
                        sharedPreferenceUtil.save();
                        this.activity.finish();
                        return;
                    } else if (AndroidHelpers.equalsIntString(this.activity.getPaymentDeclinedCode(), this.txtPaymentStatus)) {
                        this.activity.showMessage(this.message);
                        return;
                    } else if (AndroidHelpers.equalsIntString(this.activity.getPaymentCancelledCode(), this.txtPaymentStatus)) {
                        this.activity.showLongToast(this.message);
                        return;
                    } else {
                        // A status matching none of the three codes keeps the screen open and logs
                        // the error body text, which String.valueOf writes as "null" when the body
                        // is absent.
                        companion = LogHolder.Companion;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            str = errorBody.string();
                        } else {
                            str = null;
                        }
                        AndroidHelpers.logHttpError(response, companion, String.valueOf(str),
                                AndroidHelpers.requestUrl(response), response.code());
                    }
                } else {
                    return;
                }
            } else if (!this.activity.isFinishing()) {
                // Codes other than 200 and 401 close the dialog and log the HTTP error, but show
                // the user nothing.
                this.activity.dismissProgressDialog();
                companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    str = errorBody.string();
                } else {
                    str = null;
                }
                AndroidHelpers.logHttpError(response, companion, String.valueOf(str),
                        AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void onFailure(Call<FollowUnfollowModel> call, Throwable th) {
        // The progress dialog is closed and the failure message is shown in a dialog.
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
