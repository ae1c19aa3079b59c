/*
 * Sends the authenticate-payment request once the host app has produced its hash, then turns the
 * server's reply into a success or error on the callback. onHashGenerated picks the
 * AuthenticatePaymentHash entry from the map. It sends the merchant key, that hash and the
 * provider's date as headers, with referenceId as the only parameter, to the production or test
 * AuthData endpoint chosen by the layer config. AuthDataResponseListener parses the reply, logs
 * its timing to analytics and routes it to the same callback.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.threeDS2.config.SdkConstants
import com.payu.threeDS2.interfaces.listeners.TimeoutCallbackListener
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import io.ktor.http.y
import java.util.HashMap
import org.json.JSONObject

class AuthDataHashListener(val callback: PayU3DS2Callback, val context: AuthenticationParamsProvider, val referenceId: Any?) :
    PayUHashGeneratedListener {
    override fun onHashGenerated(hashMap: HashMap<String?, String>) {
        val hashName: String = HashCommand.AuthenticatePaymentHash.hashName
        // Only the entry keyed by AuthenticatePaymentHash's name is used; other hashes in the map
        // are ignored.
        val generatedHash = hashMap[hashName]

        if (!generatedHash.isNullOrEmpty()) {
            val apiRequest = ApiRequest()
            val headers: HashMap<String, String> = HashMap()
            val params: HashMap<String, Any?> = HashMap()
            headers["key"] = SdkConstants.merchantKey
            headers["hash"] = generatedHash
            headers["Date"] = context.date
            // referenceId must be a String or null, otherwise this cast throws ClassCastException
            // before any request is sent.
            params["referenceId"] = referenceId as String?

            apiRequest.params = params
            apiRequest.headers = headers
            apiRequest.url = if (context.layer.config.isProduction)
                "https://secure.gateway.example/decoupled/AuthData"
            else "https://test.gateway.example/decoupled/AuthData"
            val apiClient = ApiClient()

            apiClient.execute(y.b(), apiRequest, AuthDataResponseListener(context, callback))
        } else {
            // A missing or empty hash stops the flow with code 105, and no network call is made.
            callback.onError(105, "Hash cannot be null")
        }
    }

    class AuthDataResponseListener(private val provider: AuthenticationParamsProvider, private val callback: PayU3DS2Callback) :
        TimeoutCallbackListener {

        override fun onSuccess(data: Any, responseTime: Long) {
            // The response must arrive as a String, and getString throws JSONException if "status"
            // is absent.
            val responseObject = JSONObject(data as String)
            val status = responseObject.getString("status")
            if (status == "FAILURE") {
                AnalyticsLogger.instance.logEventWithTime(
                    provider.layer.activity,
                    "Authenticate Payment API",
                    responseObject.getString("errorMessage"),
                    responseTime
                )
                // A "FAILURE" status is reported with the fixed code 1 and the server's
                // errorMessage; any other status forwards the raw response unchanged.
                callback.onError(1, responseObject.getString("errorMessage"))
            } else {
                AnalyticsLogger.instance.logEventWithTime(provider.layer.activity, "Authenticate Payment API", "", responseTime)
                callback.onSuccess(data)
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String, time: Long) {
            AnalyticsLogger.instance.logEventWithTime(provider.layer.activity, "Authenticate Payment API", errorMessage + "Error ", time)
            callback.onError(errorCode, errorMessage)
        }

    }
}
