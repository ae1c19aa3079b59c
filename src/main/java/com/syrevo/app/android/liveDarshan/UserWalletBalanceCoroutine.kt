/*
 * Reads the token, user_uuid_api and user_id from shared preferences with empty defaults, then has
 * the view model request the wallet balance.
 */
package com.syrevo.app.android.liveDarshan

internal suspend fun userWalletBalanceCoroutine(activity: LiveDarshanActivity) {
    val viewModel = activity.getLiveMandirViewModel()
    val token = activity.sharedPreferenceUtil!!.getString("token", "").toString()
    val uuid = activity.sharedPreferenceUtil!!.getString("user_uuid_api", "").toString()
    val userId = activity.sharedPreferenceUtil!!.getString("user_id", "").toString()
    viewModel!!.getUserWalletBal(token, uuid, userId)
}
