/*
 * Wraps a list of OrderHistoryData with a success flag, a message and item and page counts; no
 * field has a default.
 */
package com.syrevo.app.android.model

data class OrderHistoryModel(
    var data: List<OrderHistoryData>,
    var success: Boolean,
    var itemCount: Int,
    var message: String,
    var pageCount: Int
)
