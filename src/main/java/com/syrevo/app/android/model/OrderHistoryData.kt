/*
 * Holds one order's status, amount, astrologer, times and rating; each field defaults to zero,
 * empty or false, and only totalAmount cannot be null.
 */
package com.syrevo.app.android.model

data class OrderHistoryData(
    var orderId: Int? = 0,
    var duration: String? = "",
    var orderStatus: String? = "",
    var totalAmount: Double = 0.0,
    var astrologerId: Int? = 0,
    var astrologerName: String? = "",
    var astrologerImage: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var createdDate: String? = "",
    var rated: Boolean? = false,
    var deductionType: String? = ""
)
