/*
 * Bundles a ChatOrderData list with two counts, a message and a success string.
 */
package com.syrevo.app.android.model

data class ChatOrderModel(
    var `data`: List<ChatOrderData>,
    var itemCount: Int,
    var message: String,
    var pageCount: Int,
    var success: String
)
