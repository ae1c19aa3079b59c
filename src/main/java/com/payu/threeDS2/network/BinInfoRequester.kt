/*
 * Fetches card BIN details through a hash round-trip with the host app. fetchBinInfo validates the
 * card bin and merchant key, then asks the callback to generate the BinInfo hash. The result is
 * routed through HashCallbackGuard to BinInfoHashListener, and a HashTimeoutTask is scheduled for
 * ten seconds; the guard and the task share two objects created per call. Once the hash arrives,
 * the listener posts to the production or test postservice endpoint. BinInfoResponseListener maps
 * the returned bins_data into a BinInfoResponse or reports an error, logging timing to analytics
 * either way.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.HashStringHelper
import com.payu.paymentparamhelper.PaymentParams
import com.payu.threeDS2.config.SdkConstants
import com.payu.threeDS2.interfaces.listeners.TimeoutCallbackListener
import com.payu.threeDS2.utils.HashCallbackGuard
import com.payu.threeDS2.utils.HashTimeoutTask
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threeDS2.utils.PostDataUtils
import com.payu.threedsbase.data.ErrorResponse
import com.payu.threedsbase.data.apiRequest.CardBinInfoRequest
import com.payu.threedsbase.data.apiResponse.BinInfoResponse
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import io.ktor.http.y
import java.util.HashMap
import java.util.Timer
import kotlin.jvm.internal.z
import org.json.JSONObject

class BinInfoRequester(private val host: ApiLayer) {
    fun fetchBinInfo(data: Any?, callback: PayU3DS2Callback) {
        val paymentParams = PaymentParams()
        // data must be a CardBinInfoRequest; null throws NullPointerException through the !!
        // before any validation runs.
        paymentParams.cardBin = (data as CardBinInfoRequest?)!!.cardDetails
        paymentParams.setKey(SdkConstants.merchantKey)
        val binInfoValidation = ErrorResponse()
        // Only one failure is recorded: an empty or null bin gives 101, and the key check (102)
        // runs only when a bin is present.
        if (paymentParams.cardBin?.isNotEmpty() == true) {
            // The key is read back from the params just set from SdkConstants.merchantKey, so this
            // fails exactly when that constant is null or empty.
            val merchantKey = paymentParams.getKey()
            if (merchantKey.isNullOrEmpty()) {
                AnalyticsLogger.instance
                    .logEvent(
                        host.activity,
                        "Bin Info API",
						"Bin Info Validation Merchant key cannot be null or empty"
                    )
                binInfoValidation.setErrorCode(102)
                binInfoValidation.setErrorMessage("Merchant key cannot be null or empty")
            }
        } else {
            AnalyticsLogger.instance
                .logEvent(
                    host.activity,
                    "Bin Info API",
					"Bin Info Validation Card details cannot be null or empty"
                )
            binInfoValidation.setErrorCode(101)
            binInfoValidation.setErrorMessage("Card details cannot be null or empty")
        }
        // The request goes ahead only if validation left no error code or message set.
        if (binInfoValidation.getErrorCode() == null || binInfoValidation.getErrorMessage() == null) {
            val hashListener = BinInfoHashListener(callback, this, paymentParams)
            // The hash string is built from the merchant key and the BinInfoHash command, then
            // handed to the host app to be hashed.
            val binInfoHash = HashStringHelper().getHashString(
                paymentParams.getKey(),
                HashCommand.BinInfoHash
            )

            // These two objects are created fresh on each call and shared by the timeout task and
            // the guard, so concurrent fetches do not share them.
            val jobIsCancelled = z()
            val isHashGenerationInProgress = z()

            // A new Timer runs HashTimeoutTask after 10000 ms, that is 10 seconds, with the same
            // two objects and the callback.
            Timer().schedule(HashTimeoutTask(jobIsCancelled, isHashGenerationInProgress, callback), 10000L)

            // The guard, not the listener, is what the host app calls back with the generated
            // hash.
            callback.generateHash(binInfoHash, HashCallbackGuard(jobIsCancelled, hashListener, isHashGenerationInProgress))
        } else {
            // Reports the recorded validation code, 101 or 102, with its message.
            callback.onError(binInfoValidation.getErrorCode(), binInfoValidation.getErrorMessage())
        }
    }

    class BinInfoHashListener(
        private val callback: PayU3DS2Callback,
        private val requester: BinInfoRequester,
        private val params: PaymentParams?
    ) : PayUHashGeneratedListener {
        override fun onHashGenerated(hashMap: HashMap<String?, String>) {
            val hashName: String = HashCommand.BinInfoHash.hashName
            val generatedHash = hashMap[hashName]
            // A missing or empty BinInfoHash entry gives code 105, and no request is sent.
            if (!generatedHash.isNullOrEmpty()) {
                val requestBody = PostDataUtils.instance.getPostData(hashName, generatedHash, params)
                val apiRequest = ApiRequest()
                // The environment comes from the requester's host config, so the requester must
                // outlive the hash round-trip.
                apiRequest.url = if (requester.host.config.isProduction) "https://info.gateway.example/merchant/postservice.php?form=2" else "https://apitest.gateway.example/merchant/postservice.php?form=2"
                apiRequest.body = requestBody.toString()
                val apiClient = ApiClient()

                apiClient.execute(y.d(), apiRequest, BinInfoResponseListener(requester, callback))
            } else {
                callback.onError(105, "Hash cannot be null")
            }
        }

        class BinInfoResponseListener(private val requester: BinInfoRequester, private val callback: PayU3DS2Callback) : TimeoutCallbackListener {
            override fun onSuccess(data: Any, responseTime: Long) {
                val response = data.toString()
                val responseObject = JSONObject(response)
                // getInt throws if "status" is missing or not numeric, and only the value 1 counts
                // as success.
                val status = responseObject.getInt("status")
                val somethingWrong = "Something went wrong, please try again"
                if (status == 1) {
                    var binInfoResponse: BinInfoResponse? = null
                    // If status is 1 but "data" is absent, binInfoResponse stays null and the
                    // generic error below is reported.
                    if (responseObject.has("data")) {
                        val responseData = responseObject.getJSONObject("data")
                        // bins_data, card_type, is_domestic, issuing_bank, bin and category are
                        // required and throw JSONException when absent; the opt fields fall back
                        // to "" or 0.
                        val binData = responseData.getJSONObject("bins_data")
                        binInfoResponse = BinInfoResponse()
                        binInfoResponse.cardType = binData.getString("card_type")
                        binInfoResponse.domestic = binData.getString("is_domestic")
                        binInfoResponse.atmPinCard = binData.optString("is_atmpin_card")
                        binInfoResponse.issuingBank = binData.getString("issuing_bank")
                        binInfoResponse.bin = binData.getString("bin")
                        binInfoResponse.category = binData.getString("category")
                        binInfoResponse.isOtpOnTheFly = binData.optInt("is_otp_on_the_fly")
                        binInfoResponse.isSiSupported = binData.optInt("is_si_supported")
                        binInfoResponse.messageVersion = binData.optString("messageVersion")
                    }
                    if (binInfoResponse != null) {
                        AnalyticsLogger.instance.logEventWithTime(requester.host.activity, "Bin Info API", "", responseTime)
                        callback.onSuccess(binInfoResponse)
                    } else {
                        AnalyticsLogger.instance.logEventWithTime(requester.host.activity, "Bin Info API", somethingWrong, responseTime)
                        callback.onError(1, somethingWrong)
                    }
                } else {
                    // An absent or empty "msg" falls back to the generic text, and the trailing
                    // "Error " is added only to the logged value, not to the callback message.
                    AnalyticsLogger.instance.logEventWithTime(requester.host.activity, "Bin Info API", (responseObject.optString("msg").ifEmpty { somethingWrong }) + "Error ", responseTime)
                    callback.onError(1, responseObject.optString("msg").ifEmpty { somethingWrong })
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String, time: Long) {
                AnalyticsLogger.instance.logEventWithTime(requester.host.activity, "Bin Info API", errorMessage + "Error ", time)
                // Transport failures keep their original error code.
                callback.onError(errorCode, errorMessage)
            }
        }
    }
}
