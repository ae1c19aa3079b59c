package com.syrevo.app.android.activities

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient bound to the PayPal-payment WebView. Owns the per-instance
 * `ShowOrHideWebViewInitialUse` state used by `onPageFinished` / `onPageStarted`
 * to decide whether to keep the WebView visible.
 */
class PaypalWebViewClient(
    private val activity: PaypalPaymentActivity
) : WebViewClient() {

    /** `"show"` until the first page finishes loading, then `"hide"`. */
    private var ShowOrHideWebViewInitialUse = "show"

    override fun onPageFinished(view: WebView, url: String?) {
        ShowOrHideWebViewInitialUse = "hide"
        activity.getSpinner().visibility = View.GONE
        view.visibility = View.VISIBLE
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.getSpinner().visibility = View.VISIBLE
        if (url != null) {
            // The payment result is carried in the redirect page's query parameters.
            if (url.contains("paypal/redirectPage?transactionId=", ignoreCase = false)) {
                val uri = Uri.parse(url.lowercase())
                val transactionId = uri.getQueryParameter("transactionid")
                val status = uri.getQueryParameter("status")
                uri.getQueryParameter("amount")
                val statusCode = uri.getQueryParameter("statuscode")
                if (status.equals("completed", ignoreCase = false)) {
                    activity.setPaymentSuccess(true)
                    activity.finishWithResult(transactionId, statusCode)
                } else {
                    activity.setPaymentSuccess(false)
                    activity.finishWithResult(transactionId, statusCode)
                }
            } else {
                activity.setPaymentSuccess(false)
            }
        }
        if (ShowOrHideWebViewInitialUse == "show") {
            view.visibility = View.INVISIBLE
        }
    }
}
