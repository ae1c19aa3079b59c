/*
 * Turns a WebPaymentHandler step into a Runnable so it can be posted with runOnUiThread: kind 0
 * shows the cancel toast and finishes, 1 reports the result and finishes, and any other kind runs
 * the timeout handler.
 */
package com.payu.threedsui.webivew;

/**
 * Runs one of the payment handler's UI steps; {@code kind} selects which.
 */
public final class WebViewUiRunnable implements Runnable {
    public final int kind;
    public final WebPaymentHandler owner;

    public WebViewUiRunnable(WebPaymentHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WebPaymentHandler.showCancelledAndFinish(owner);
                return;
            case 1:
                WebPaymentHandler.reportResultAndFinish(owner);
                return;
            default:
                ResponseTimeoutTimer.handleTimeout(owner);
        }
    }
}
