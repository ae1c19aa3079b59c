/*
 * Holds a video call creation result; every field is nullable and defaults to empty, zero or
 * false.
 */
package com.syrevo.app.android.model

data class VideoCallCreate(
    val agoraToken: String? = "",
    val channelName: String? = "",
    val orderId: Int? = 0,
    val success: Boolean? = false,
    val message: String? = "",
    val busyInOrder: Boolean? = false,
    val userBusyInOrder: Boolean? = false,

    )
