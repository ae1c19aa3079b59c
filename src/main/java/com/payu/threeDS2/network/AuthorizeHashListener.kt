/*
 * Sends the authorize-payment request once the host app has produced its hash. The post body comes
 * from PostDataUtils, built from the AuthorizePaymentHash entry and the payment params, and goes
 * to the production or test AuthorizeTransaction endpoint. Unlike the authenticate flow,
 * AuthorizeResponseListener does not inspect the reply: it logs the timing and forwards the raw
 * data or the transport error unchanged.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.PaymentParams
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threeDS2.utils.PostDataUtils
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import com.payu.threeDS2.interfaces.listeners.TimeoutCallbackListener
import io.ktor.http.y
import java.util.HashMap

class AuthorizeHashListener(
	val callback: PayU3DS2Callback?,
	val requestHandler: AuthorizePaymentValidator?,
	val params: Any?
) : PayUHashGeneratedListener {
	override fun onHashGenerated(hashMap: HashMap<String?, String>) {
		val hashName: String = HashCommand.AuthorizePaymentHash.hashName
		val generatedHash = hashMap[hashName]
		if (!generatedHash.isNullOrEmpty()) {
			// params must be PaymentParams or null, or this cast throws.
			val requestBody = PostDataUtils.instance.getPostData(hashName, generatedHash, params as PaymentParams?)
			val apiRequest = ApiRequest()
			// requestHandler is force-unwrapped here, so a null handler throws
			// NullPointerException before any request is built.
			apiRequest.url = if (requestHandler!!.layer.config.isProduction) "https://secure.gateway.example/AuthorizeTransaction.php" else "https://test.gateway.example/AuthorizeTransaction.php"
			apiRequest.body = requestBody.toString()
			val apiClient = ApiClient()
			apiClient.execute(y.d(), apiRequest, AuthorizeResponseListener(requestHandler, callback))
		} else {
			// callback is force-unwrapped, so a null callback throws here instead of reporting
			// code 105.
			callback!!.onError(105, "Hash cannot be null")
		}
	}

	class AuthorizeResponseListener(
		private val requestHandler: AuthorizePaymentValidator?,
		private val callback: PayU3DS2Callback?
	) :
		TimeoutCallbackListener {
		override fun onSuccess(data: Any, responseTime: Long) {
			// A null requestHandler throws here, before the callback is ever notified.
			AnalyticsLogger.instance.logEventWithTime(requestHandler!!.layer.activity, "Authorize Payment API", "", responseTime)
			callback!!.onSuccess(data)
		}

		override fun onFailure(errorCode: Int, errorMessage: String, time: Long) {
			AnalyticsLogger.instance.logEventWithTime(requestHandler!!.layer.activity, "Authorize Payment API", errorMessage + "Error ", time)
			callback!!.onError(errorCode, errorMessage)
		}
	}
}
