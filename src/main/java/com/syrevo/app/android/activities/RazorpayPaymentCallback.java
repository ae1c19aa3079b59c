/*
 * Handles the reply to creating a kundli order after a Razorpay payment in NewPaymentBaseActivity.
 * A 401 refreshes the access token and gives PaymentVerifyLambda the payment id, order id and
 * signature. On a 200 the outcome is chosen from the activity's payment status text, not from the
 * response body. Completed places the order and closes the screen, declined shows a message,
 * cancelled shows a toast, and any other status only logs the response. Other codes dismiss the
 * dialog and log the error without showing it.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.PaymentStatusModel;
import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit callback for creating a kundli order after a Razorpay payment. */
public final class RazorpayPaymentCallback implements Callback<PaymentStatusModel> {

    final NewPaymentBaseActivity paymentActivity;
    /**
     * The Razorpay payment id, order id and signature are kept so that the action run after a
     * token refresh carries the same payment.
     */
    final String razorPayPaymentId;
    final String razorPayOrderId;
    final String paymentSignature;

    public RazorpayPaymentCallback(
            NewPaymentBaseActivity paymentActivity,
            String razorPayPaymentId,
            String razorPayOrderId,
            String paymentSignature) {
        this.paymentActivity = paymentActivity;
        this.razorPayPaymentId = razorPayPaymentId;
        this.razorPayOrderId = razorPayOrderId;
        this.paymentSignature = paymentSignature;
    }

    @Override
    public final void onFailure(Call<PaymentStatusModel> call, Throwable t) {
        if (!paymentActivity.isFinishing()) {
            paymentActivity.dismissProgressDialog();
            AppDialogs.showSimpleMessageDialog(paymentActivity, t.getMessage());
        }
    }

    @Override
    public final void onResponse(Call<PaymentStatusModel> call, Response<PaymentStatusModel> response) {
        try {
            if (response.code() == 401) {
                paymentActivity.refreshAccessToken(
                        "kundli_order_create",
                        new PaymentVerifyLambda(paymentActivity, razorPayPaymentId, razorPayOrderId, paymentSignature));
            } else if (response.code() == 200) {
                if (!paymentActivity.isFinishing()) {
                    paymentActivity.dismissProgressDialog();
                    String status = paymentActivity.getTxtPaymentStatus();
                    // The status text is checked against the completed, declined and cancelled
                    // codes in that order, and the first match decides what the user sees.
                    if (AndroidHelpers.equalsIntString(paymentActivity.getPaymentCompletedCode(), status)) {
                        paymentActivity.showLongToast(paymentActivity.getString(R.string.order_successfully_placed));
                        // Purchase tracking and the committed recharge_completed flag are recorded
                        // before finish, so they are done by the time the screen closes.
                        paymentActivity.trackPurchase("kundli");
                        paymentActivity.sharedPreferenceUtil.putBoolean("recharge_completed", Boolean.TRUE);
                        paymentActivity.sharedPreferenceUtil.commit();
                        paymentActivity.finish();
                    } else if (AndroidHelpers.equalsIntString(paymentActivity.getPaymentDeclinedCode(), status)) {
                        paymentActivity.showMessage(paymentActivity.getMessage());
                    } else {
                        String currentStatus = paymentActivity.getTxtPaymentStatus();
                        if (AndroidHelpers.equalsIntString(paymentActivity.getPaymentCancelledCode(), currentStatus)) {
                            paymentActivity.showLongToast(paymentActivity.getMessage());
                        } else {
                            ErrorReporter reporter = LogHolder.Companion;
                            ResponseBody body = response.errorBody();
                            // With an unmatched status, the response is only logged and the user
                            // sees nothing. For a 200, Retrofit gives no error body, so the logged
                            // text is "null".
                            AndroidHelpers.logHttpError(
                                    response, reporter, String.valueOf(body != null ? body.string() : null), AndroidHelpers.requestUrl(response), response.code());
                        }
                    }
                }
            } else if (!paymentActivity.isFinishing()) {
                paymentActivity.dismissProgressDialog();
                ErrorReporter reporter = LogHolder.Companion;
                ResponseBody body = response.errorBody();
                // Codes other than 401 and 200 are only logged; no alert is shown, although the
                // progress dialog is dismissed.
                AndroidHelpers.logHttpError(
                        response, reporter, String.valueOf(body != null ? body.string() : null), AndroidHelpers.requestUrl(response), response.code());
            }
        } catch (IOException exception) {
            // An IOException from reading the error body is rethrown unchecked.
            throw sneakyThrow(exception);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
