/*
 * Sends analytics events to CleverTap, creating the client on the first call and reusing it
 * afterwards. Each event carries the key as evtName and an identity built from merchant key plus
 * transaction id. Its params map holds device details and, when present, the value, merchant key
 * and transaction id.
 */
package com.payu.threeDS2.utils

import android.content.Context
import android.os.Build

import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsConfig
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.ClevertapAnalytics
import com.payu.threeDS2.config.SdkConstants

object ClevertapAnalyticsLogger {

    var clevertapAnalytics: ClevertapAnalytics? = null

    fun logEvent(context: Context, key: String, value: String) {

        if (clevertapAnalytics == null) {
            val analyticsConfig = AnalyticsConfig()
            analyticsConfig.initiatorIdentifier = "com.payu.threeDS2"
            analyticsConfig.ctAccountId = "YOUR_CLEVERTAP_ACCOUNT_ID"
            analyticsConfig.ctPassCode = "YOUR_CLEVERTAP_PASSCODE"

            val analyticsClassType = AnalyticsFactory(context, analyticsConfig)
                .getAnalyticsClass(AnalyticsType.CLEVERTAP)
            clevertapAnalytics = analyticsClassType as ClevertapAnalytics
        }
        val clevertapMap: MutableMap<String, Any> = HashMap()
        val params: MutableMap<String, Any> = HashMap()
        val txnid = SdkConstants.transactionId
        val merchantKey = SdkConstants.merchantKey

        clevertapMap["evtName"] = key
        // Concatenation turns a null part into the text "null": merchant key "abc" with no
        // transaction id gives identity "abcnull".
        val identity = merchantKey + txnid
        clevertapMap["identity"] = identity
        clevertapMap["type"] = "event"

        // An empty value leaves the status key out instead of sending an empty string.
        if (value.isNotEmpty()) {
            params["status"] = value
        }
        if (merchantKey != null) {
            params["Merchant Identifier"] = merchantKey
        }
        params["Device"] = "Android"
        // Device name joins manufacturer and model with a single space.
        params["Device name"] = Build.MANUFACTURER + " " + Build.MODEL
        params["Device version"] = Build.VERSION.RELEASE
        params["SDK version"] = "1.0.14"
        if (txnid != null) {
            params["Transaction identifier"] = txnid
        }
        clevertapMap["evtData"] = params
        clevertapAnalytics?.log(clevertapMap)
    }
}
