/*
 * Wraps one page of chat entries together with item and page counts.
 */
package com.syrevo.app.android.model

data class SendBirdChatHistoryModel(
val data: List<SendBirdChatData>,
val itemCount: Int,
val pageCount: Int,
val sucess: String)
