/*
 * Wraps a channel and a user as a callable that takes a ChatEventHandler.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.user.User
import com.sendbird.android.user.UserInfo
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ChannelUserHandler(
    private val channel: BaseChannel,
    private val user: User
) : (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) {
        // This cast throws ClassCastException when the given user is not a UserInfo, so invoke
        // completes only for UserInfo users.
        val userInfo = user as UserInfo
    }
}
