/*
 * Holds one page of HistoryOrdr entries with its page number, item count and message.
 */
package com.syrevo.app.android.model

data class OrderHistory(
    var data: List<HistoryOrdr>,
    var itemCount: Int,
    var message: String,
    var page: Int,
    var success: String
)
