/*
 * Holds one page of call orders with item count, message and success text.
 */
package com.syrevo.app.android.model

data class CallOrderModel(
    var data: List<CallOrderData>,
    var itemCount: Int,
    var message: String,
    var page: Int,
    var success: String
)
