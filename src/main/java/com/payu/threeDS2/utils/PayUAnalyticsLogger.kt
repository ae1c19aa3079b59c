/*
 * Builds JSON analytics events and sends them through a PayUAnalytics client that is created from
 * the first activity passed in and then kept. Each event starts from buildEventPayload. That adds
 * a timestamp, the outermost com.payu class on the stack, the SDK version, the package name, the
 * transaction id, the merchant key and a device summary. The key, the value and, for
 * logEventWithTime, the elapsed time are then added on top.
 */
package com.payu.threeDS2.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build

import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.threeDS2.config.SdkConstants

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

object PayUAnalyticsLogger {

    /**
     * Not set by the logging calls. buildEventPayload reads the package name from the context
     * passed in.
     */
    var activity: Activity?=null
    /**
     * Shared by both logging methods; once created it is reused for every later activity.
     */
    var payUAnalytics: PayUAnalytics? = null

    fun logEvent(activity: Activity, key: String, value: String) {
        if (payUAnalytics == null) {
            val analyticsClassType = AnalyticsFactory(activity).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS)
            payUAnalytics = analyticsClassType as PayUAnalytics
        }
        val events = buildEventPayload(activity)
        events.put("event_key", key)
        events.put("event_value", value)
        payUAnalytics?.log(events.toString())
    }

    fun logEventWithTime(activity: Activity, key: String, value: String, timeTaken: Long) {
        if (payUAnalytics == null) {
            val analyticsClassType = AnalyticsFactory(activity).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS)
            payUAnalytics = analyticsClassType as PayUAnalytics
        }
        val events = buildEventPayload(activity)
        events.put("event_key", key)
        events.put("event_value", value)
        // timeTaken is sent as a decimal string under sdkTime.
        events.put("sdkTime", timeTaken.toString())
        payUAnalytics?.log(events.toString())

    }


    fun buildEventPayload(context: Context): JSONObject {
        val payload = JSONObject()
        // Formatted with the default locale and time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = simpleDateFormat.format(Date())
        payload.put("ts", date)
        val integrationLevel = getCallerPackageClass()
        //set SDK integration
        payload.put("sdkIntegration", integrationLevel)
        payload.put("SDK version", "1.0.14")

        // Despite the key name, the value is the application's package name.
        payload.put("application_version", context.applicationContext?.packageName)
        val loggingSDK = "com.payu.threeDS2 1.0.14"
        payload.put("loggingSDK", loggingSDK)
        payload.put("txnid", SdkConstants.transactionId)
        payload.put("merchant_key", SdkConstants.merchantKey)
        payload.put("device_details", getDeviceCapabilities(context))
        return payload
    }


    /**
     * Scans the whole stack without stopping early, so the last matching frame wins: the outermost
     * com.payu class on the current thread rather than the nearest caller.
     */
    fun getCallerPackageClass(): String? {
        val stElements = Thread.currentThread().stackTrace
        var callerClassName: String? = null
        for (stackTraceElement in stElements) {
            if (stackTraceElement.className.startsWith("com.payu")) {
                callerClassName = stackTraceElement.className
            }
        }
        return callerClassName
    }

    private fun getDeviceCapabilities(context: Context): String {
        val manufacture = Build.MANUFACTURER
        val model = Build.MODEL
        val androidVersion = Build.VERSION.SDK_INT
        var availableRAM: Long = 0
        var deviceTotalRAM: Long = 0
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Example: totalMem of 4096 MB and availMem of 1024 MB give 1024 * 100 / 4096 = 25, so the
        // summary ends "_25%". Both divisions are integer divisions and truncate.
        run {
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            deviceTotalRAM = mi.totalMem / (1024 * 1024)
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi1 = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi1)
            // available memory as a percentage of total memory
            availableRAM = (mi1.availMem / 0x100000L) * 100 / deviceTotalRAM
        }

        // Result has the form manufacturer_model_SDKINT_percent%, for example maker_model_33_25%.
        return manufacture + "_" + model + "_" + androidVersion + "_" + availableRAM + "%"
    }
}
