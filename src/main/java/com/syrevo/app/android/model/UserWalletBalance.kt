package com.syrevo.app.android.model

/**
 * The wallet reply. success is a String, so callers compare it with "true". data is read only
 * under the name WalletBalanceApiResponse, for its first availableBalance.
 */
data class UserWalletBalance(
    val success: String? = "",
    val message: String? = "",
    val balance: Double? = 0.0,
    val pcCoins: Double? = 0.0,
    val firstRecharge: Boolean? = false,
    val secondRecharge: Boolean? = false,
    val firstOrder: Boolean? = false,
    val secondOrder: Boolean? = false,
    val data: List<WalletBalanceData>? = null
)

/**
 * One entry of the wallet reply's data list.
 */
data class WalletBalanceData(
    val availableBalance: Double? = 0.0
)

/**
 * BaseActivity reads the walletBalance reply under this name.
 */
typealias WalletBalanceApiResponse = UserWalletBalance
