package com.syrevo.app.android.chatSendBird.utils

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird

/**
 * Texts of the older chat screen.
 */
object TextUtils {
    /**
     * The channel's title: the nicknames of its members other than the connected user, joined by
     * commas, or "No Members" when nobody else is in it.
     */
    @JvmStatic
    fun getGroupChannelTitle(channel: GroupChannel?): String {
        val currentUserId = SendBird.getCurrentUser()?.userId
        val others = channel?.members.orEmpty().filter { it.userId != currentUserId }
        if (others.isEmpty()) return "No Members"
        return others.joinToString(", ") { it.nickname.ifEmpty { it.userId } }
    }
}
