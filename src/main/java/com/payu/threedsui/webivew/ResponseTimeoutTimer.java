/*
 * Times the wait for the merchant response for one WebPaymentHandler. When the countdown ends and
 * the activity is neither finishing nor destroyed, onFinish posts a WebViewUiRunnable of kind 2 to
 * the UI thread, which calls handleTimeout, which in turn calls cancelTimeoutAndFinish.
 */
package com.payu.threedsui.webivew;

import android.os.CountDownTimer;

public final class ResponseTimeoutTimer extends CountDownTimer {
    public final WebPaymentHandler handler;

    /**
     * Checks the activity again because it runs later, on the UI thread, after its state may have
     * changed.
     */
    public static final void handleTimeout(WebPaymentHandler handler) {
        if (handler.activity != null && !Boolean.valueOf(handler.activity.isFinishing()).booleanValue() && !(handler.activity == null ? null : handler.activity.isDestroyed())) {
            handler.cancelTimeoutAndFinish();
        }
    }

    @Override
    public void onFinish() {
        if (this.handler.activity != null && !this.handler.activity.isFinishing() && !(this.handler.activity == null ? null : this.handler.activity.isDestroyed())) {
            WebPaymentHandler owner = this.handler;
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new WebViewUiRunnable(owner, 2));
            }

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public ResponseTimeoutTimer(WebPaymentHandler handler, long millisInFuture) {
        // Ticks each 1000 ms, though onTick ignores them; only expiry matters.
        super(millisInFuture, (long) 1000);
        this.handler = handler;
    }
}
