/*
 * Passes each message to l with the channel URL, then returns true in every case, including for an
 * empty list.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal class s(
    private val messages: List<BaseMessage>,
    private val messageDao: MessageDaoImpl,
    private val channelUrl: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        messages.forEach {
            messageDao.l(channelUrl, it)
        }
        return true
    }
}
