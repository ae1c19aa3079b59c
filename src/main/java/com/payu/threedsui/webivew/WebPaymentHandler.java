/*
 * Connects the payment page's JavaScript to the hosting Activity. onSuccess, onFailure and
 * onPayuFailure store a response and the success flag, then restart a ResponseTimeoutTimer; on
 * expiry, if the activity is still live, the timer leads to cancelTimeoutAndFinish, which posts
 * reportResultAndFinish to send both responses to the SDK callback and finish the activity.
 * onCancel instead posts showCancelledAndFinish. UI work goes through runOnUiThread with a
 * WebViewUiRunnable whose kind is 0 for cancel and 1 for the report.
 */
package com.payu.threedsui.webivew;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.payu.threedsui.SdkUiInitializer;

import java.util.HashMap;

public final class WebPaymentHandler {

    public final Activity activity;
    /**
     * At most one countdown runs: startTimeout cancels the old timer before replacing it, so each
     * new callback restarts the full wait.
     */
    public CountDownTimer timer;
    public String merchantResponse;
    /**
     * Set true by onSuccess and false by onPayuFailure; onFailure leaves it unchanged.
     */
    public boolean isSuccess;
    public String payUResponse;

    public WebPaymentHandler(Activity activity) {
        this.activity = activity;
    }

    public final void startTimeout() {
        // Read from the config on every call, so each restart uses the current value.
        long timeout = SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getMerchantResponseTimeout();
        if (timer != null)
            timer.cancel();
        timer = new ResponseTimeoutTimer(this, timeout);
        timer.start();
    }

    public final void cancelTimeoutAndFinish() {
        if (timer != null)
            timer.cancel();
        if (this.activity != null && !this.activity.isFinishing() && !(activity == null ? null : activity.isDestroyed()))
            if (activity != null)
                activity.runOnUiThread(new WebViewUiRunnable(this, 1));
    }

    @JavascriptInterface
    public final void onCancel(String data) {
        if (this.activity != null && !this.activity.isFinishing() && !(activity == null ? null : activity.isDestroyed())) {
            if (activity != null)
                activity.runOnUiThread(new WebViewUiRunnable(this, 0));
        }
    }

    @JavascriptInterface
    public final void onCancel() {
        // Forwards an empty string; the data argument is not used.
        onCancel("");
    }

    @JavascriptInterface
    public final void onFailure(String response) {
        merchantResponse = response;
        startTimeout();
    }

    @JavascriptInterface
    public final void onSuccess(String response) {
        merchantResponse = response;
        isSuccess = true;
        startTimeout();
    }

    @JavascriptInterface
    public final void onPayuFailure(String response) {
        if (activity != null) {
            // Nothing is stored and no timer starts when the activity is null.
            this.isSuccess = false;
            payUResponse = response;
            startTimeout();
        }
    }

    public static final void showCancelledAndFinish(WebPaymentHandler handler) {
        Intent intent;
        if (handler.activity == null || Boolean.valueOf(handler.activity.isFinishing()).booleanValue() || (handler.activity == null ? null : handler.activity.isDestroyed())) {
            return;
        }

        intent = new Intent();
        Toast.makeText(handler.activity, "User cancelled it, please verify with your server.", Toast.LENGTH_SHORT).show();

        if (handler.activity != null) {
            handler.activity.setResult(Activity.RESULT_CANCELED, intent);
        }
        if (handler.activity != null) {
            handler.activity.finish();
        }
    }

    public static final void reportResultAndFinish(WebPaymentHandler handler) {
        if (handler.activity == null || Boolean.valueOf(handler.activity.isFinishing()).booleanValue() || (handler.activity == null ? null : handler.activity.isDestroyed())) {
            return;
        }
        // Both branches send the keys merchantResponse and payUResponse; a value is null if its
        // callback never came, e.g. after only onSuccess, payUResponse is null.
        if (handler.isSuccess) {
            if (SdkUiInitializer.INSTANCE.getCallback() != null) {
                HashMap result = new HashMap();
                result.put("merchantResponse", handler.merchantResponse);
                result.put("payUResponse", handler.payUResponse);
                SdkUiInitializer.INSTANCE.getCallback().onPaymentSuccess(result);
            }
        } else {
            HashMap result = new HashMap();
            result.put("merchantResponse", handler.merchantResponse);
            result.put("payUResponse", handler.payUResponse);
            if (SdkUiInitializer.INSTANCE.getCallback() != null) {
                SdkUiInitializer.INSTANCE.getCallback().onPaymentFailure(result);
            }
        }
        // The activity finishes whether or not a callback is registered.
        if (handler.activity != null) {
            handler.activity.finish();
        }
    }
}
