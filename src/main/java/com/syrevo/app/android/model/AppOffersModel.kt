/*
 * Holds offer amounts and a success flag; each field is nullable and defaults to false or zero.
 */
package com.syrevo.app.android.model

data class AppOffersModel(
    val success:Boolean? = false,
    val profileComplete: Int? = 0,
    val forFromUser: Int? = 0,
    val forToUser: Int? = 0,
    val forAfterFirstRecharge: Int? = 0,
    val specialOfferPrice: Int? = 0,
    val specialOfferCoins: Int? = 0
)
