package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.SharedPreferencesConstants
import retrofit2.Response

/**
 * Wallet preference keys and the error handling of the profile's gift request.
 */
object Const {
    // The balance goes where SharedPreferenceUtil.getWalletBalance reads it.
    const val KEY_WALLET_BALANCE = SharedPreferencesConstants.WALLET_BALANCE_NEW
    const val kEY_TOTAL_COINS = "total_coins"

    /**
     * A non-2xx answer: the server's error message is shown in the activity's alert, unless the
     * activity is closing.
     */
    fun handleErrorResponse(activity: BaseActivity, response: Response<*>) {
        if (activity.isFinishing) return
        val error = AndroidHelpers.parseHttpError(
            response, LogHolder.Companion, response.errorBody()?.string().toString(),
            AndroidHelpers.requestUrl(response), response.code()
        )
        activity.showAlert(error.message)
    }
}
