// Stand-in for com.payu.custombrowser.PayUCustomBrowserCallback (PayU Custom Browser SDK, not
// served): how the custom browser reports the payment page's outcome. Each callback does nothing
// unless overridden.
package com.payu.custombrowser;

import android.app.AlertDialog;
import android.webkit.WebView;

public abstract class PayUCustomBrowserCallback {
    public void onCBErrorReceived(int code, String errormsg) {
    }

    public void setCBProperties(WebView webview, Bank bank) {
    }

    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onPaymentTerminate() {
    }

    public void onBackApprove() {
    }

    public void onBackDismiss() {
    }

    public void onBackButton(AlertDialog.Builder builder) {
    }

    public void onVpaEntered(String vpaAddress, PackageListDialogFragment packageListDialogFragment) {
    }
}
