/*
 * Holds nullable next-availability Ints for call, chat and video call, a nullable success flag,
 * and a non-null message.
 */
package com.syrevo.app.android.model

data class NextAvailableModel(
    val nextCallAvailableMin: Int?,
    val nextChatAvailableMin: Int?,
    val nextVideoCallAvailableMin: Int?,
    val success: Boolean?,
    val message: String
)
