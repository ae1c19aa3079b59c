package com.syrevo.app.android.utilities

import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * Sentry breadcrumbs of the password and OTP flows: the mobile number and the outcome (an HTTP
 * code, "noInternet" or the failure message) of each call.
 */
object ContextUtils {
    @JvmStatic
    fun matchOtpBreadCrumb(number: String, status: String) {
        addBreadCrumb("matchOtp", number, status)
    }

    @JvmStatic
    fun forgetPassswordBreadCrumb(number: String, status: String) {
        addBreadCrumb("forgotPassword", number, status)
    }

    @JvmStatic
    fun updatePassswordBreadCrumb(number: String, status: String) {
        addBreadCrumb("updatePassword", number, status)
    }

    private fun addBreadCrumb(category: String, number: String, status: String) {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = category
        breadcrumb.message = "$number: $status"
        breadcrumb.setData("mobileNumber", number)
        breadcrumb.setData("status", status)
        Sentry.addBreadcrumb(breadcrumb)
    }
}
