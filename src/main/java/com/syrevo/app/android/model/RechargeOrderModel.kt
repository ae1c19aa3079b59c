/*
 * Wraps a list of RechargeOrderData with a message, page number, success flag and totleIteam.
 */
package com.syrevo.app.android.model

data class RechargeOrderModel(
    var data: List<RechargeOrderData>,
    var message: String,
    var page: Int,
    var success: Boolean,
    var totleIteam: Int
)
