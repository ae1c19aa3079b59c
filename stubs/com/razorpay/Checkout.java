// Stand-in for com.razorpay.Checkout (Razorpay Checkout SDK, a payment service). The real one shows
// Razorpay's payment sheet. Here the sheet can't load, so every payment ends unpaid: the opening
// activity's PaymentResultWithDataListener gets onPaymentError, INVALID_OPTIONS for a missing key
// or amount, else PAYMENT_CANCELED with a "payment_cancelled" error. Callbacks run on the main thread.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    public static final int INVALID_OPTIONS = 3;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            Log.e("Checkout", "the activity does not implement PaymentResultWithDataListener");
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String orderId = options.optString("order_id", null);
        int code;
        JSONObject error = new JSONObject();
        try {
            if (keyId == null || keyId.isEmpty()) {
                code = INVALID_OPTIONS;
                error.put("code", "BAD_REQUEST_ERROR").put("description", "No key passed").put("reason", "input_validation_failed");
            } else if (orderId == null && options.optString("amount").isEmpty()) {
                code = INVALID_OPTIONS;
                error.put("code", "BAD_REQUEST_ERROR").put("description", "No amount passed").put("reason", "input_validation_failed");
            } else {
                code = PAYMENT_CANCELED;
                error.put("code", "BAD_REQUEST_ERROR").put("description", "Payment processing cancelled by user")
                        .put("source", "customer").put("step", "payment_authentication").put("reason", "payment_cancelled")
                        .put("metadata", new JSONObject().put("order_id", orderId));
            }
            JSONObject data = new JSONObject().put("error", error);
            PaymentData paymentData = new PaymentData(null, orderId, null, data);
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(code, data.toString(), paymentData));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
