package com.syrevo.app.android.model

/**
 * The wallet reply. success is a String, so callers compare it with "true".
 */
data class UserWalletBalance(
    val success: String? = "",
    val message: String? = "",
    val balance: Double? = 0.0,
    val pcCoins: Double? = 0.0,
    val firstRecharge: Boolean? = false,
    val secondRecharge: Boolean? = false,
    val firstOrder: Boolean? = false,
    val secondOrder: Boolean? = false
)

