package com.syrevo.app.android.model

/**
 * A chat/{orderId} or video_request/{astrologerId} node as read from the database: chat holds
 * the chat status, action the video status. The defaults give the no-argument constructor the
 * database reader needs.
 */
data class ChatInitiatedModel(
    var chat: String? = null,
    var action: String? = null
)
