/*
 * Drives the UI side of a 3DS2 payment: startThreeDsFlow checks SDK setup and device details, and
 * the view model then serves as the single PayU3DS2Callback for later API calls. Every result
 * arrives through the same onSuccess, so apiCommand must name the pending call before that call is
 * made, because it decides how the untyped result is cast and read. Intermediate results go to
 * LiveData for the UI, while terminal outcomes go to SdkUiInitializer.callback followed by
 * apiLayer.clean(). When the merchant allows fallback, several failures set fallbackRequired
 * instead of ending the flow.
 */
package com.payu.threedsui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.threedsbase.data.CardData
import com.payu.threedsbase.data.PArqResponse
import com.payu.threedsbase.data.apiResponse.BinInfoResponse
import com.payu.threedsbase.data.apiResponse.PArsResponse
import com.payu.threedsbase.enums.APICommand
import com.payu.threedsbase.enums.TransactionFlowType
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import com.payu.threedsui.SdkUiInitializer
import org.json.JSONObject
import java.util.HashMap

class PaymentViewModel(application: Application) : AndroidViewModel(application), PayU3DS2Callback {

    /**
     * A value that doesn't match the pending call makes onSuccess cast the result to the wrong
     * type and throw ClassCastException; null matches no branch, and the result is ignored.
     */
    var apiCommand: APICommand? = null
    val deviceDetailsResult = MutableLiveData<PArqResponse?>()
    val binInfoResult = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Boolean?>()
    val authenticationResult = MutableLiveData<Any?>()
    val fallbackRequired = MutableLiveData<Boolean>()
    val challengeResponse = MutableLiveData<Any?>()
    val authOnlyFinished = MutableLiveData<Boolean?>()
    val paymentResult = MutableLiveData<Any?>()
    val paymentSucceeded = MutableLiveData<Any?>()

    fun startThreeDsFlow(context: Context, cardData: CardData) {
        // The cast throws ClassCastException unless the given context is an Activity. Only status
        // 0 from either step lets the flow go on.
        val service = SdkUiInitializer.apiLayer.initialise3DSService(context as Activity)
        if (service.status == 0) {
            val deviceDetailsResponse = SdkUiInitializer.apiLayer.extractDeviceDetails(cardData)
            if (deviceDetailsResponse.status == 0) {
                deviceDetailsResult.value = deviceDetailsResponse.result as PArqResponse
                return
            } else if (!SdkUiInitializer.apiLayer.isFallbackAllowed) {
                loadingState.value = false
                SdkUiInitializer.apiLayer.logData("Device Details", "Flow Completed marked because fallback was not passed by merchant")
                SdkUiInitializer.callback.onError(deviceDetailsResponse.status, deviceDetailsResponse.errorMessage)
                SdkUiInitializer.apiLayer.clean()
                return
            }
        } else if (!SdkUiInitializer.apiLayer.isFallbackAllowed) {
            loadingState.value = false
            SdkUiInitializer.apiLayer.logData("SDK Initialisation", "Flow Completed marked because fallback was not passed by merchant")
            SdkUiInitializer.callback.onError(service.status, service.errorMessage)
            SdkUiInitializer.apiLayer.clean()
            return
        }

        // The merchant allows falling back to the non-3DS2 flow
        fallbackRequired.value = true
    }

    override fun generateHash(params: HashMap<String, String>?, hashGeneratedListener: PayUHashGeneratedListener?) {
        SdkUiInitializer.callback.generateHash(params, hashGeneratedListener)
    }

    override fun onSuccess(result: Any?) {
        when (apiCommand) {

            APICommand.BinInfo -> {
                // Only 2.x message versions continue. For example, "2.2.0" is stored as
                // threeDSVersion and published, while "1.0.2", null or empty leads to fallback or
                // to error 106.
                if ((result as BinInfoResponse).messageVersion.isNullOrEmpty().not() && result.messageVersion?.startsWith("2.") == true) {
                    SdkUiInitializer.apiLayer?.paymentParams?.threeDSVersion = result.messageVersion
                    binInfoResult.value = result
                } else if (SdkUiInitializer.apiLayer.isFallbackAllowed) {
                    loadingState.value = false
                    fallbackRequired.value = true
                } else {
                    loadingState.value = false
                    SdkUiInitializer.callback.onError(
                        106,
                        "Card is not supported on 3DS2.0 flow"
                    )
                    SdkUiInitializer.apiLayer.clean()
                }
            }

            APICommand.InitiatePayment -> {
                // Frictionless goes straight to authorization, or signals authOnlyFinished when
                // isAuthenticationOnly is set, and Challenge hands the response to
                // the UI. Any other status fails with code 1.
                if((result as PArsResponse).threeDSTransStatus.equals(TransactionFlowType.Frictionless.value)) {
                    if (SdkUiInitializer.apiLayer.isAuthenticationOnly) {
                        loadingState.value = false
                        authOnlyFinished.value = true
                    } else {
                        authorizePaymentFlow(APICommand.AuthorizePayment)
                    }
                } else if(result.threeDSTransStatus.equals(TransactionFlowType.Challenge.value)) {
                    challengeResponse.value = result
                } else {
                    loadingState.value = false
                    SdkUiInitializer.callback.onError(
                        1,
                        "Transaction failed"
                    )
                    SdkUiInitializer.apiLayer.clean()
                }
            }

            APICommand.ChallengeFlow -> {
                loadingState.value = false
                // The ChallengeFlow result must be a String, and only "Y" counts as success; any
                // other value ends the flow with code 1.
                val resultString = result as String
                if (resultString == "Y") {
                    if (SdkUiInitializer.apiLayer.isAuthenticationOnly) {
                        authOnlyFinished.value = true
                    } else {
                        paymentSucceeded.value = true
                    }
                } else {
                    loadingState.value = false
                    SdkUiInitializer.callback.onError(
                        1,
                        "Transaction failed"
                    )
                    SdkUiInitializer.apiLayer.clean()
                }
            }

            APICommand.AuthorizePayment -> {
                loadingState.value = false

                // getJSONObject and getString throw JSONException if metaData or statusCode is
                // absent. Any statusCode other than "E000" is reported as a failure carrying the
                // whole response.
                val jsonData = JSONObject(result.toString())
                val metadata = jsonData.getJSONObject("metaData")

                if (metadata.getString("statusCode") != "E000") {
                    SdkUiInitializer.callback?.onPaymentFailure(result)
                } else {
                    SdkUiInitializer.callback?.onPaymentSuccess(result)
                }

                SdkUiInitializer.apiLayer.clean()
            }

            APICommand.AuthenticatePayment -> {
                loadingState.value = false

                val jsonData = JSONObject(result.toString())
                val status = jsonData.getString("status")

                // On failure only the errorMessage text is passed on, while the success path
                // passes the full result.
                if (status == "FAILURE") {
                    SdkUiInitializer.callback?.onPaymentFailure(jsonData.getString("errorMessage"))
                } else {
                    SdkUiInitializer.callback?.onPaymentSuccess(result)
                }

                SdkUiInitializer.apiLayer.clean()

            }

            else -> {}

        }
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        // Fallback is offered only for errors during the BinInfo call, and any other error is
        // terminal. Code 5, the code ChallengeEventHandler.cancelled uses, is reported as a
        // cancellation instead of an error.
        if (SdkUiInitializer.apiLayer.isFallbackAllowed && apiCommand == APICommand.BinInfo) {
            fallbackRequired.value = true
        } else {
            loadingState.value = false
            if (errorCode == 5) {
                SdkUiInitializer.callback?.onPaymentCancel(true)
            } else {
                SdkUiInitializer.callback?.onError(errorCode, errorMessage)
            }
            SdkUiInitializer.apiLayer?.clean()
        }
    }

    fun authorizePaymentFlow(apiCommand: APICommand) {
        // apiCommand is set before the request, so its result is routed to the matching branch of
        // onSuccess.
        this.apiCommand = apiCommand
        loadingState.value = true
        SdkUiInitializer.apiLayer.authorizePayment(this)
    }

}
