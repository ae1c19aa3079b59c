/*
 * Carries the from and to user ids, channel id, names and image URLs; every field is nullable and
 * defaults to an empty string.
 */
package com.syrevo.app.android.model

data class ChatData(
    var toUserId: String? = "",
    var fromUserId: String? = "",
    var channelId: String? = "",
    var userName: String? = "",
    var astroName: String? = "",
    var userImageUrl: String? = "",
    var astroImageUrl: String? = ""
)
