// Stand-in for com.payu.ui.model.listeners.PayUCheckoutProListener (PayU CheckoutPro SDK, not
// served): how the checkout reports the transaction's end and asks the merchant for hashes.
package com.payu.ui.model.listeners

import android.webkit.WebView
import com.payu.base.models.ErrorResponse

interface PayUCheckoutProListener {
    /** response is a HashMap holding "payuResponse" (the gateway's JSON) and "merchantResponse". */
    fun onPaymentSuccess(response: Any)

    fun onPaymentFailure(response: Any)

    fun onPaymentCancel(isTxnInitiated: Boolean)

    fun onError(errorResponse: ErrorResponse)

    fun setWebViewProperties(webView: WebView?, bank: Any?)

    /** valueMap holds "hashName", "hashString" and maybe "postSalt"; answer through the listener. */
    fun generateHash(valueMap: HashMap<Any, Any?>, hashGenerationListener: PayUHashGenerationListener)
}
