package com.syrevo.app.android.utilities

import android.content.Context
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * The screens' opening recharge popup, and Sentry breadcrumbs of the password and OTP flows: the
 * mobile number and the outcome (an HTTP code, "noInternet" or the failure message) of each call.
 */
object ContextUtils {
    /**
     * The recharge nudge a screen shows as it opens: the low-balance popup, which counts its calls
     * and shows on every fifth for a logged-in user with a small balance. (Screens that open with
     * the first-recharge sheet pair it with this popup, as SunSignActivity pairs it with
     * bonusPopup.)
     */
    @JvmStatic
    fun bonusPopup(context: Context) {
        AppDialogs.showLowBalanceDialog(context)
    }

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
