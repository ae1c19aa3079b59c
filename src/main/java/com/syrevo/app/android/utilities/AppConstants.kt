package com.syrevo.app.android.utilities


/**
 * App-wide flags that screens set and read across activities, and the intent keys of the calling
 * screen. Java reads the flags through the @JvmStatic accessors.
 */
class AppConstants {
    companion object {
        const val CALLEE = "callee"
        const val ASTROLOGER_ID = "astrologer_id"
        const val TYPE_OF_CALL = "type_of_call"
        const val HISTORYORDER = "history_order"
        const val CHARGING_RATE = "charging_rate"
        const val USER_ASTROLOGER = "user_astrologer"

        // The device's messaging token, once known.
        @JvmField
        var FCM_TOKEN: String = ""

        private var apiCalled = false
        private var isClick = ""
        private var categoryRef = ""
        private var loginLogoutStatusUpdated = false
        private var firstTimeScreen = 0
        private var accountFragment = false

        @JvmStatic
        fun isApiCalled(): Boolean = apiCalled

        @JvmStatic
        fun setApiCalled(value: Boolean) {
            apiCalled = value
        }

        @JvmStatic
        fun getIsClick(): String = isClick

        @JvmStatic
        fun setIsClick(value: String) {
            isClick = value
        }

        @JvmStatic
        fun getCategoryRef(): String = categoryRef

        @JvmStatic
        fun setCategoryRef(value: String) {
            categoryRef = value
        }

        @JvmStatic
        fun isLoginLogoutStatusUpdated(): Boolean = loginLogoutStatusUpdated

        @JvmStatic
        fun setLoginLogoutStatusUpdated(value: Boolean) {
            loginLogoutStatusUpdated = value
        }

        // Counts the BaseActivity instances created in this process.
        @JvmStatic
        fun getFirstTimeScreen(): Int = firstTimeScreen

        @JvmStatic
        fun setFirstTimeScreen(value: Int) {
            firstTimeScreen = value
        }

        // Set after a login so the account tab reloads the profile.
        @JvmStatic
        fun setAccountFragment() {
            accountFragment = true
        }

        @JvmStatic
        fun isAccountFragment(): Boolean = accountFragment

        @JvmStatic
        fun getLandlinePhoneRing(): String = "landline_phone_ring"
    }

    /** Link parameters used when sharing. */
    object QueryParams {
        const val LIVESESSION = "liveSession"
    }
}
