package com.syrevo.app.android.model

/**
 * A created recharge or order. orderId is sent back with the status update; transToken and
 * razorPayOrderId are for the gateway that was asked for.
 */
data class PaymentCreateModel(
    val success: Boolean? = false,
    val message: String? = "",
    val orderId: Int? = 0,
    val transactionId: String? = "",
    val transToken: String? = "",
    val razorPayOrderId: String? = ""
)
