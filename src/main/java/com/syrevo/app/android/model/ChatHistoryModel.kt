/*
 * Bundles a list of ChatData records with a status string and two integer counts.
 */
package com.syrevo.app.android.model

data class ChatHistoryModel(
    var sucess: String,
    var data: List<ChatData>,
    var pageCount: Int,
    var itemCount: Int

)
