// Stand-in for com.paytm.pgsdk.TransactionManager (Paytm All-in-One SDK, not served; a payment
// service). With no Paytm app installed the real SDK opens Paytm's payment page, which can't load
// here, so every transaction ends unpaid: onTransactionResponse with STATUS TXN_FAILURE for an
// order without a token, else onTransactionCancel. Callbacks run on the main thread.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private boolean appInvokeEnabled = true;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Whether an installed Paytm app may take the payment; there is none here. */
    public void setAppInvokeEnabled(boolean enabled) {
        appInvokeEnabled = enabled;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.getOrderId());
        response.putString("TXNAMOUNT", order.getAmount());
        response.putString("STATUS", "TXN_FAILURE");
        Handler main = new Handler(Looper.getMainLooper());
        if (order.getTxnToken() == null || order.getTxnToken().isEmpty()) {
            response.putString("RESPMSG", "Invalid transaction token");
            main.post(() -> callback.onTransactionResponse(response));
        } else {
            response.putString("RESPMSG", "The payment page could not be loaded");
            main.post(() -> callback.onTransactionCancel("The payment page could not be loaded", response));
        }
    }
}
