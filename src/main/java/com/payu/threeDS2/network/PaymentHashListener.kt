/*
 * Submits the card payment once the host app has produced the payment hash. onHashGenerated puts
 * the hash on the PaymentParams and builds "CC" post data with PaymentPostParams. It then adds the
 * server-to-server flow, auth_only and termUrl fields, and posts to the production or test
 * _payment endpoint. PaymentResponseListener reads result.postToBank into a PArsResponse and saves
 * its referenceId into the shared SdkConstants. When postToBank is missing, the error, metaData or
 * a generic message is turned into a callback error.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PaymentPostParams
import com.payu.threeDS2.config.SdkConstants
import com.payu.threeDS2.interfaces.listeners.TimeoutCallbackListener
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threedsbase.data.apiResponse.PArsResponse
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import io.ktor.http.y
import java.util.HashMap
import org.json.JSONObject

class PaymentHashListener(val callback: PayU3DS2Callback, val paymentState: InitiatePaymentParamsProvider, val params: Any?) :
    PayUHashGeneratedListener {
    override fun onHashGenerated(hashMap: HashMap<String?, String>) {
        val paymentHash = hashMap[HashCommand.PaymentHash.hashName]

        if (!paymentHash.isNullOrEmpty()) {
            // params must be PaymentParams; a null value throws NullPointerException on the next
            // line through the !!.
            val paymentParams = params as PaymentParams?
            paymentParams!!.hash = paymentHash
            val postParams = PaymentPostParams(paymentParams, "CC")
            val postData = postParams.paymentPostParams
            // If PaymentPostParams reports "ERROR" (any case), its code and result text go
            // straight to the callback, and no request is sent.
            if (postData.status.equals("ERROR", ignoreCase = true)) {
                callback.onError(postData.code, postData.result)
                return
            }
            val apiRequest = ApiRequest()

            apiRequest.url = if (paymentState.layer.config.isProduction) "https://secure.gateway.example/_payment" else "https://test.gateway.example/_payment"
            // This overwrites the shared authOnly with "2" only when the flag is on; otherwise
            // paymentState's existing value is sent. For example, a result of "key=K&hash=H"
            // becomes "key=K&hash=H&txn_s2s_flow=4&auth_only=2&termUrl=…".
            if (SdkConstants.authOnlyEnabled) paymentState.authOnly = "2"
            // Both environments use the same term URL
            apiRequest.body = ("${postData.result}" + "&txn_s2s_flow=4&auth_only=" + paymentState.authOnly +
                    (if (paymentState.layer.config.isProduction) "&termUrl=https://acssimuat.gateway-sim.example/termUrl/DecoupledResponse" else "&termUrl=https://acssimuat.gateway-sim.example/termUrl/DecoupledResponse"))

            val apiClient = ApiClient()

            apiClient.execute(y.d(), apiRequest, PaymentResponseListener(paymentState, callback))
        } else {
            callback.onError(105, "Hash cannot be null")
        }
    }

    class PaymentResponseListener(private val paymentState: InitiatePaymentParamsProvider, private val callback: PayU3DS2Callback) :
        TimeoutCallbackListener {
        override fun onSuccess(data: Any, responseTime: Long) {
            // A body that is not JSON makes this throw; a missing "result" or "postToBank" leads
            // to the error branches instead.
            val result = JSONObject(data.toString()).optJSONObject("result")
            val pArs = result?.optJSONObject("postToBank")

            if (pArs != null) {
                // referenceId is written to the global SdkConstants on each success, replacing the
                // previous value, and becomes "" when absent.
                SdkConstants.referenceId = pArs.optString("referenceId")
                val response = PArsResponse()

                response.cavv = pArs.optString("cavv")
                response.eci = pArs.optString("eci")
                response.threeDSTransID = pArs.optString("threeDSTransID")
                response.threeDSTransStatus = pArs.optString("threeDSTransStatus")
                response.threeDSVersion = pArs.optString("threeDSVersion")
                response.threeDSTransStatusReason = pArs.optString("threeDSTransStatusReason")
                response.threeDSServerTransID = pArs.optString("threeDSServerTransID")
                response.acsSignedContent = pArs.optString("acsSignedContent")
                response.acsReferenceNumber = pArs.optString("acsReferenceNumber")
                response.acsTransID = pArs.optString("acsTransID")

                callback.onSuccess(response)
            } else {
                val error = JSONObject(data.toString()).optString("error")

                // optString returns "" rather than null for a missing key, so this is in effect an
                // emptiness check.
                if (error?.isNotEmpty() == true) {
                    // This is logged for any non-empty error code, so codes other than EX087
                    // produce a second log event below.
                    AnalyticsLogger.instance.logEventWithTime(paymentState.layer.activity, "_Payment API", "Error Please check hash", responseTime)
                    // EX087 is remapped to code 108 with a hash hint; every other error code
                    // reports code 1 with the top-level "message".
                    if (error == "EX087") {
                        callback.onError(108, "Please check hash")
                    } else {
                        AnalyticsLogger.instance.logEventWithTime(
                            paymentState.layer.activity,
                            "_Payment API",
                            JSONObject(data.toString()).optString("message") + "Error ",
                            responseTime
                        )
                        callback.onError(1, JSONObject(data.toString()).optString("message")!!)
                    }
                } else {
                    // Without an "error" field, a metaData message is preferred, and the generic
                    // text is used only when metaData is absent.
                    val errorMetaData = JSONObject(data.toString()).optJSONObject("metaData")
                    if (errorMetaData != null) {
                        AnalyticsLogger.instance.logEventWithTime(
                            paymentState.layer.activity,
                            "_Payment API",
                            errorMetaData.optString("message") + "Error ",
                            responseTime
                        )
                        callback.onError(1, errorMetaData.optString("message")!!)
                    } else {
                        AnalyticsLogger.instance.logEventWithTime(paymentState.layer.activity, "_Payment API", "Error Something went wrong, please try again", responseTime)
                        callback.onError(1, "Something went wrong, please try again")
                    }
                }
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String, time: Long) {
            AnalyticsLogger.instance.logEventWithTime(paymentState.layer.activity, "_Payment API", errorMessage + "Error ", time)
            // Transport failures pass their original code through unchanged.
            callback.onError(errorCode, errorMessage)
        }

    }
}
