/*
 * Holds one recharge order; each nullable field defaults to zero or an empty string.
 */
package com.syrevo.app.android.model

data class RechargeOrderData(
    var amountPaid: Double? = 0.0,
    var coins: Double? = 0.0,
    var createdDate: String? = "",
    var orderStatus: String? = "",
    var paymentMethod: String? = "",
    var transactionId: String? = ""
)
