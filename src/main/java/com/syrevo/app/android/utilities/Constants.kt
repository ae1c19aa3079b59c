package com.syrevo.app.android.utilities

/**
 * The Kotlin callers' view of the app-wide flags. The flags shared with Java code live in
 * AppConstants, so both sides see one value.
 */
object Constants {
    // Intent extra naming the page a screen opens on.
    const val KEY_POS = "key_pos"

    // The legacy live screen's gift-senders sheet: the argument holding the senders, and the
    // fragment tag it is shown under.
    const val ARG_USER_LIST = "arg_user_list"
    const val URL_TO_PAYMENT = "url_to_payment"

    // Set by a successful login or sign-up; the sign-up screen reads it when it resumes.
    @JvmStatic
    var IS_SUCCESSFULLY_LOGIN = false

    var isApiCalled: Boolean
        get() = AppConstants.isApiCalled()
        set(value) = AppConstants.setApiCalled(value)

    val isAccountFragment: Boolean
        get() = AppConstants.isAccountFragment()

    var login_logout_status_updated: Boolean
        get() = AppConstants.isLoginLogoutStatusUpdated()
        set(value) = AppConstants.setLoginLogoutStatusUpdated(value)

    val category_ref: String
        get() = AppConstants.getCategoryRef()

    @JvmStatic
    fun isClick(): String = AppConstants.getIsClick()
}
