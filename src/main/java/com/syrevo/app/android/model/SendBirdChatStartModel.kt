/*
 * Carries the ids, tokens, channel URL and order id for a started chat.
 */
package com.syrevo.app.android.model

/**
 * Only message and userBusyInOrder have defaults, so every other field must be passed in; success
 * is typed Any? and can hold any value.
 */
data class SendBirdChatStartModel(
    var message: String? = "",
    val astroAccessToken: String,
    val astroUUID: String,
    val channelUrl: String,
    val orderId: Int,
    val success: Any?,
    val userAccessToken: String,
    val userSessionToken: String,
    val userUUId: String,
    val busyInOrder: Boolean,
    val userBusyInOrder: Boolean? = null,
)
