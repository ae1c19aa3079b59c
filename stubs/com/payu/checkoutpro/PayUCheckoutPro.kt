// Stand-in for com.payu.checkoutpro.PayUCheckoutPro (PayU CheckoutPro SDK, not served; a payment
// service). Like the real checkout it checks the parameters and asks the merchant for the payment
// hash, but there is no PayU gateway to take the payment, so every transaction ends unpaid: it is
// reported through onPaymentFailure, or onError for bad parameters. Callbacks run on the main thread.
package com.payu.checkoutpro

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONObject

object PayUCheckoutPro {
    private const val PAYMENT_HASH = "payment"

    fun open(
        activity: Activity,
        params: PayUPaymentParams,
        config: PayUCheckoutProConfig,
        listener: PayUCheckoutProListener
    ) {
        val main = Handler(Looper.getMainLooper())
        val required = listOf(
            "key" to params.key, "txnid" to params.transactionId, "amount" to params.amount,
            "productinfo" to params.productInfo, "firstname" to params.firstName, "email" to params.email,
            "surl" to params.surl, "furl" to params.furl
        )
        val missing = required.firstOrNull { it.second.isNullOrEmpty() }?.first
        val amount = params.amount?.toDoubleOrNull()
        if (missing != null || amount == null || amount <= 0) {
            val message = if (missing != null) "$missing is missing" else "amount is invalid"
            main.post { listener.onError(ErrorResponse(message)) }
            return
        }
        // The payment hash is sha512(key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt);
        // the merchant adds the salt.
        val udfs = (1..5).map { params.additionalParams["udf$it"]?.toString().orEmpty() }
        val hashString = (listOf(params.key, params.transactionId, params.amount, params.productInfo,
            params.firstName, params.email) + udfs + List(6) { "" }).joinToString("|")
        val request = hashMapOf<Any, Any?>("hashName" to PAYMENT_HASH, "hashString" to hashString)
        main.post {
            listener.generateHash(request, object : PayUHashGenerationListener {
                override fun onHashGenerated(map: HashMap<String, String?>) {
                    val hash = map[PAYMENT_HASH]
                    main.post {
                        if (hash.isNullOrEmpty()) {
                            listener.onError(ErrorResponse("payment hash is missing"))
                        } else {
                            listener.onPaymentFailure(failure(params))
                        }
                    }
                }
            })
        }
    }

    /** What the checkout hands back when the gateway takes no payment. */
    private fun failure(params: PayUPaymentParams): HashMap<String, Any?> {
        val payuResponse = JSONObject()
            .put("status", "failure")
            .put("unmappedstatus", "failed")
            .put("txnid", params.transactionId)
            .put("amount", params.amount)
            .put("productinfo", params.productInfo)
            .put("firstname", params.firstName)
            .put("email", params.email)
            .put("phone", params.phone)
            .put("key", params.key)
            .put("error_Message", "The payment gateway could not be reached")
        return hashMapOf("payuResponse" to payuResponse.toString(), "merchantResponse" to "")
    }
}
