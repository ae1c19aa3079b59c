/*
 * Implements the 3DS2 API layer on top of BaseApiLayer. The payment, authorization, authentication
 * and fallback flows each build a hash string, ask the merchant for it through
 * callBack.generateHash, and continue in a listener once the hash map comes back. Every hash
 * request also arms a 10-second Timer. Its HashTimeoutTask shares two boolean refs with a
 * HashCallbackGuard, so whichever of the timeout error or the forwarded hash comes second is
 * suppressed. Challenge start, device details and cleanup all share state through
 * ThreeDsServiceHolder. setContext must run before logData or getBankJS touch the activity.
 */
package com.payu.threeDS2.network

import android.app.Activity
import android.content.Context

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.HashStringHelper
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PaymentPostParams
import com.payu.threeDS2.config.PayU3DS2Config
import com.payu.threeDS2.config.SdkConstants
import com.payu.threeDS2.utils.ChallengeEventHandler
import com.payu.threeDS2.utils.ClevertapAnalyticsLogger
import com.payu.threeDS2.utils.HashCallbackGuard
import com.payu.threeDS2.utils.HashTimeoutTask
import com.payu.threeDS2.utils.PArqUpdater
import com.payu.threeDS2.utils.PayUAnalyticsLogger
import com.payu.threeDS2.utils.ThreeDsServiceHolder
import com.payu.threedsbase.data.BaseApiLayer
import com.payu.threedsbase.data.CardData
import com.payu.threedsbase.data.ChallengeParameter
import com.payu.threedsbase.data.PArqResponse
import com.payu.threedsbase.data.PayU3DS2Response
import com.payu.threedsbase.data.apiRequest.CardBinInfoRequest
import com.payu.threedsbase.interfaces.listeners.FallbackPostDataListener
import com.payu.threedsbase.interfaces.listeners.PayU3DS2BaseCallback
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.zip.GZIPInputStream

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PayUApiLayer(val payU3DS2Config: PayU3DS2Config) : BaseApiLayer(payU3DS2Config) {

    /**
     * Set only by setContext. Reading it earlier throws UninitializedPropertyAccessException,
     * which logData lets through while getBankJS swallows it.
     */
    lateinit var activity: Activity


    override fun setContext(activity: Activity) {
        this.activity = activity
    }

    override fun isFallbackAllowed(): Boolean =
        payU3DS2Config.fallback3DS1

    /**
     * Read from the global SdkConstants rather than from this layer's payU3DS2Config.
     */
    override fun isAuthenticationOnly(): Boolean =
        SdkConstants.authenticationOnly

    override fun authorizePayment(callBack:PayU3DS2Callback){
        val authorizePaymentValidator = AuthorizePaymentValidator(this)
        val paymentParams = getPaymentParams()
        val validationStatus = authorizePaymentValidator.validate(paymentParams)
        // Validation runs before any hash is requested; a non-null errorCode goes straight to
        // callBack and no timer is started.
        if(validationStatus.errorCode!=null){
            callBack.onError(validationStatus.errorCode!!,validationStatus.errorMessage)
            return
        }
        val payUHashGeneratedListener =  AuthorizeHashListener(callBack, authorizePaymentValidator, paymentParams)
        val hashCommand=HashCommand.AuthorizePaymentHash
        val hashString = HashStringHelper().getHashString(hashCommand,paymentParams)
        // Both refs are shared by the timer task and the guard. The guard takes them in swapped
        // positions, so here completed is set when the timer runs and timedOut is set when the
        // hash arrives. Whichever side runs second sees the other's flag and stays silent.
        val completed = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        // 10000 ms: if no hash has arrived within 10 seconds, onError(1, "Hash not received") is
        // posted to the main thread.
        Timer().schedule(HashTimeoutTask(completed, timedOut, callBack), 10000)
        // The merchant answers through the guard, which forwards to AuthorizeHashListener only if
        // the timer has not fired yet.
        callBack.generateHash(hashString,HashCallbackGuard(completed, payUHashGeneratedListener, timedOut))
    }

    override fun initiatePayment(callBack: PayU3DS2Callback) {
        val initiatePaymentParamsProvider = InitiatePaymentParamsProvider(this)
        val paymentParams = getPaymentParams()
        // Unlike authorizePayment, no validation comes before the hash request; the provider and
        // params are handed to PaymentHashListener for use once the hash arrives.
        val payUHashGeneratedListener =
            PaymentHashListener(callBack, initiatePaymentParamsProvider, paymentParams)
        val hashCommand=HashCommand.PaymentHash
        val hashString = HashStringHelper().getHashString(hashCommand,paymentParams)
        val completed = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        Timer().schedule(HashTimeoutTask(completed, timedOut, callBack), 10000)
        callBack.generateHash(hashString, HashCallbackGuard(completed, payUHashGeneratedListener, timedOut))

    }

    override fun authenticatePayment(callBack: PayU3DS2Callback) {
        val authenticationParamsProvider = AuthenticationParamsProvider(this)

        val authDataHashListener =
            AuthDataHashListener(callBack, authenticationParamsProvider, SdkConstants.referenceId)
        // This hash comes from the merchant key, the reference id and the provider's
        // sdkTransactionId, not from the payment params.
        val hashString =
            HashStringHelper().getHashString(SdkConstants.merchantKey,SdkConstants.referenceId,authenticationParamsProvider.sdkTransactionId, HashCommand.AuthenticatePaymentHash)
        val completed = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        Timer().schedule(HashTimeoutTask(completed, timedOut, callBack), 10000)
        callBack.generateHash(hashString, HashCallbackGuard(completed, authDataHashListener, timedOut) )
    }

    override fun generateFallbackPostData(
        hashsequence: HashCommand,
        callBack: PayU3DS2Callback,
        fallbackPostDataListener: FallbackPostDataListener
    ) {
        val paymentParams = getPaymentParams()
        // A timeout error still goes to callBack, while a successful hash is routed through this
        // handler to fallbackPostDataListener.
        val payUHashGeneratedListener =
            FallbackPostDataHandler(hashsequence, this, fallbackPostDataListener)
        val hashString = HashStringHelper().getHashString(hashsequence,paymentParams)
        val completed = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        Timer().schedule(HashTimeoutTask(completed, timedOut, callBack), 10000)
        callBack.generateHash(hashString, HashCallbackGuard(completed, payUHashGeneratedListener, timedOut))

    }

    override fun fetchBinInfo(cardBinInfoRequest: CardBinInfoRequest, callBack: PayU3DS2Callback) {

        CardBinInfoClient(this).fetchBinInfo(cardBinInfoRequest, callBack)
    }


    override fun updatePaymentParamsWithSDKInfo(pArqResponse: PArqResponse) {
        // PArqUpdater applies pArqResponse to the current payment params returned by
        // getPaymentParams.
        val arqUpdater = PArqUpdater()
        arqUpdater.update(pArqResponse,getPaymentParams())
    }

    /**
     * Finishes the fallback path: it stores the returned hash, appends an SDK platform entry and
     * hands the resulting post data to the listener.
     */
    class FallbackPostDataHandler(
        private val hashCommand: HashCommand,
        private val payuApiLayer: PayUApiLayer,
        private val allowBackPressListener: FallbackPostDataListener
    ) : PayUHashGeneratedListener {
        override fun onHashGenerated(payUHashMap: HashMap<String?, String>) {
            // The hash is looked up by the command's hashName; a missing key stores null.
            payuApiLayer.getPaymentParams()
                .setHash(payUHashMap[hashCommand.hashName])
            payuApiLayer.getPaymentParams().setSdkInfo(null)
            val paymentParams: PaymentParams = payuApiLayer.getPaymentParams()
            val sdkData = payuApiLayer.getPaymentParams().getSdkPlatformData()
            var sdkArray = JSONArray()
            val fallbackJson = JSONObject()
            // Appends one platform entry to any JSON array already in sdkPlatformData: a stored
            // one-entry array becomes two entries, and null becomes a one-entry array. If the
            // stored text is not a JSON array, the exception keeps sdkArray as the initial empty
            // array, so "[]" is written and no entry is added.
            try {
                sdkArray = if (sdkData == null) {
                    JSONArray()
                } else {
                    JSONArray(sdkData)
                }
                fallbackJson.put("platform", "android")
                fallbackJson.put("name", "ThreeDS")
                fallbackJson.put("version", "1.0.14")
                sdkArray.put(fallbackJson)
            } catch (_: JSONException) {
            }
            paymentParams.setSdkPlatformData(sdkArray.toString())
            // The listener receives the result of PaymentPostParams built from the updated params
            // with "CC".
            allowBackPressListener.onFallbackPostDataGenerated(
                PaymentPostParams(
                    payuApiLayer.getPaymentParams(),
                    "CC"
                ).paymentPostParams.result
            )
        }
    }

    /**
     * Setup and device details live in ThreeDsServiceHolder, the same holder that
     * initiateChallenge reads and clean resets.
     */
    override fun initialise3DSService(activity: Activity): PayU3DS2Response {
        return  ThreeDsServiceHolder.initialise(activity,payU3DS2Config)
    }

    override fun extractDeviceDetails(cardData: CardData): PayU3DS2Response {
       return ThreeDsServiceHolder.extractDeviceDetails(cardData)
    }

    /**
     * After this, initiateChallenge finds no SDK instance and reports error 0x02.
     */
    override fun clean() {
        ThreeDsServiceHolder.deviceService=null
        ThreeDsServiceHolder.threeDsSdk=null

    }

    override fun initiateChallenge(activity: Activity, challengeParameter: ChallengeParameter, callBack: PayU3DS2BaseCallback) {
        // With no SDK instance the challenge cannot start, so the failure is logged and reported
        // to callBack as error 0x02.
        if(ThreeDsServiceHolder.threeDsSdk==null){
            PayUAnalyticsLogger.logEvent(
                activity,
                "ThreeDS SDK",
                "Error while creating transaction to generate device details, please try again."
            )

            callBack.onError(0x02,
                "Error while creating transaction to generate device details, please try again."
            )
            return
        }
        // The four values from challengeParameter are handed to the config object in this order;
        // the object is then passed to the SDK call below.
        val challengeRequestConfig = com.elvevio.threeds2.sdk.cfg.e()
        challengeRequestConfig.g(challengeParameter.acsRefNumber)
        challengeRequestConfig.h(challengeParameter.acsSignedContent)
        challengeRequestConfig.i(challengeParameter.acsTransactionID)
        challengeRequestConfig.f(challengeParameter.threeDSServerTransactionID)

        PayUAnalyticsLogger.logEvent(activity, "Challenge Flow",challengeParameter.toString()+ "Challenge Flow Initiated ")
        ClevertapAnalyticsLogger.logEvent(activity, "THREEDS_ACS_INITIATED", "")
        // The launch time is captured just before the challenge call and passed to
        // ChallengeEventHandler in a mutable ref. The held SDK is then cast to its concrete type,
        // and the cast throws if some other type was stored.
        val startTime = Ref.LongRef()
        startTime.element = System.currentTimeMillis()
        (ThreeDsServiceHolder.threeDsSdk as com.elvevio.threeds2.sdk.impl.l).s(
            activity,
            challengeRequestConfig,
            ChallengeEventHandler(activity, startTime, callBack)
        )
    }

    /**
     * Fetches url over HTTPS using TlsSocketFactory, treats the body as gzip and writes the
     * decompressed bytes to the private app file "initialize", replacing any earlier content.
     * Every failure is swallowed, so the caller gets no signal.
     */
    override fun getBankJS(url: String) {
        var connection: HttpsURLConnection? = null
        try {
            val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection())
            connection = urlConnection as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.sslSocketFactory = TlsSocketFactory()
            connection.setRequestProperty("Accept-Charset", "UTF-8")
        } catch (ignored: Exception) {
            // Any setup failure, such as a non-HTTPS URL failing the cast, leaves connection null,
            // so the second block skips the download.
            connection = null
        }
        try {
            // Only HTTP 200 is read; any other status leaves the file untouched.
            if (connection != null && connection.responseCode == HttpURLConnection.HTTP_OK) {
                val instream = connection.inputStream
                try {
                    val gin = GZIPInputStream(instream)
                    gin.use {
                    val buffer = ByteArray(1024)
                    val fos = activity.openFileOutput("initialize", Context.MODE_PRIVATE)
                    fos.use {
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop; each chunk is at most
                    // 1024 bytes.
                    while (gin.read(buffer).also { len = it } > 0) {
                        fos.write(buffer, 0, len)
                    }
                    }
                    }
                } catch (ignored: IOException) {
                } finally {
                    // Closes the raw stream even when the body is not gzip and the GZIPInputStream
                    // constructor throws before gin.use takes over.
                    instream.close()
                }
            }
        } catch (ignored: Exception) {
        } finally {
            // disconnect runs on every path where a connection was created.
            connection?.disconnect()
        }
    }

    override fun logData(key: String, value: String) {
        // Uses the activity stored by setContext, not one passed in by the caller.
        PayUAnalyticsLogger.logEvent(
            activity,
            key,
            value
        )
    }
}
