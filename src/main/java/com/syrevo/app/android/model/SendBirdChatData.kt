/*
 * Holds one chat entry's astro-side and user-side ids, tokens, names and images, plus the channel
 * id, price and status flags.
 */
package com.syrevo.app.android.model

/**
 * Every field is nullable and has a default, so an instance built with no arguments is valid; the
 * var fields can still be changed after construction.
 */
data class SendBirdChatData(
        val astroAccessToken: Any? = "",
        val astroImageUrl: String? = "",
        val astroName: String? = "",
        val astroUUID: Any? = "",
        val channelId: String? = "",
        val fromUserId: Any? = "",
        val toUserId: String? = "",
        val userAccessToken: String? = "",
        val userImageUrl: Any? = "",
        val userName: Any? = "",
        val userUUID: String? = "",
        var astrologerTag: String? = "",
        var busyTime: String? = "",
        var price: Double? = 0.0,
        var chat: Boolean? = false ,
        var currentStatus: Boolean? = false,
        var isConnecting: Boolean? = false)
