package com.syrevo.app.android.activities

import android.app.AlertDialog
import android.content.Context

import com.syrevo.app.android.R

/**
 * Back-pressed callback. Either navigates the WebView backward (when it has
 * history) or, when there is none, asks for confirmation in an AlertDialog
 * before leaving.
 */
class PaypalBackNavigationAction(
    private val activity: PaypalPaymentActivity
) : () -> Unit {

    override fun invoke() {
        val webview = activity.getWebview()
        if (webview != null && webview.canGoBack()) {
            activity.getWebview()!!.goBack()
        } else {
            val context = activity as Context
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(context.getString(R.string.alert))
            builder.setMessage(context.getString(R.string.alert_message))
            builder.setPositiveButton(R.string.yes) { _, _ -> activity.finish() }
            builder.setNegativeButton(R.string.no, DialogButtonListener(0))
            builder.show()
        }
    }
}
