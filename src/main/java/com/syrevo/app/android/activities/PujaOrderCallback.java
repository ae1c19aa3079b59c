/*
 * Completes a PayU puja purchase after the server answers the order-create request, choosing what
 * the user sees from the payment status handed in. A 401 refreshes the token and gives
 * PujaOrderRetryAction the same status and message, so the order is created again. A 200 closes
 * the progress dialog and acts on the status. Any other code, or a failed call, also closes the
 * dialog. The response body is never read.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.model.FollowUnfollowModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for creating the puja order after a PayU payment, the puja twin of KundliOrderCallback.
 * The outcome is chosen by the payment status and message it was given, not by the response body.
 */
public final class PujaOrderCallback implements Callback<FollowUnfollowModel> {
    /**
     * Status and message come from the payment step and are fixed for this request, so a retry
     * after a 401 repeats the same outcome.
     */
    final NewPaymentBaseActivity activity;
    final String txtPaymentStatus;
    final String message;

    public PujaOrderCallback(NewPaymentBaseActivity activity, String txtPaymentStatus, String message) {
        this.activity = activity;
        this.txtPaymentStatus = txtPaymentStatus;
        this.message = message;
    }

    @Override
    public void onResponse(Call<FollowUnfollowModel> call, Response<FollowUnfollowModel> response) {
        try {
            if (response.code() == 401) {
                // The token is refreshed, then the order is created again with the same status.
                activity.refreshAccessToken("puja_healing_order_create", new PujaOrderRetryAction(activity, txtPaymentStatus, message));
            } else if (response.code() == 200) {
                // A 200 that arrives while the activity is closing is ignored, and the progress
                // dialog is left as it is.
                if (activity.isFinishing()) return;
                activity.dismissProgressDialog();
                // The status is matched against the completed, declined and cancelled codes in
                // turn. Only a completed payment sets recharge_completed and closes the screen.
                if (AndroidHelpers.equalsIntString(activity.getPaymentCompletedCode(), txtPaymentStatus)) {
                    activity.showLongToast(activity.getString(R.string.order_successfully_placed));
                    activity.trackPurchase("puja");
                    activity.sharedPreferenceUtil.putBoolean("recharge_completed", true);
                    activity.sharedPreferenceUtil.save();
                    activity.finish();
                } else if (AndroidHelpers.equalsIntString(activity.getPaymentDeclinedCode(), txtPaymentStatus)) {
                    activity.showMessage(message);
                } else if (AndroidHelpers.equalsIntString(activity.getPaymentCancelledCode(), txtPaymentStatus)) {
                    activity.showLongToast(message);
                } else {
                    // A status that matches none of the codes is only logged, and the user gets no
                    // message.
                    logError(response);
                }
            } else if (!activity.isFinishing()) {
                activity.dismissProgressDialog();
                logError(response);
            }
        } catch (IOException e) {
            // Reading the error body can throw IOException, which onResponse cannot declare, so it
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static void logError(Response<FollowUnfollowModel> response) throws IOException {
        ResponseBody errorBody = response.errorBody();
        AndroidHelpers.logHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null),
                AndroidHelpers.requestUrl(response), response.code());
    }

    @Override
    public void onFailure(Call<FollowUnfollowModel> call, Throwable t) {
        // The throwable's message is shown as it is; no network check picks another text.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            AppDialogs.INSTANCE.showSimpleMessageDialog(activity, t.getMessage());
        }
    }
}
