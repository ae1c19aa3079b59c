/*
 * Turns each non-open channel into a ContentValues row, passes it to dao.x, and returns true. The
 * columns are chosen by comparing a KClass against channel and message classes: the channel layout
 * fills values through o.e and then serialized_data and channel_type, while the message layout
 * fills per-message columns such as ids, timestamps, sending status, sender, message type and poll
 * id. Rows are written one by one inside the loop.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import kotlin.reflect.KClass

internal class UpsertChannelsAction(
    private val dao: d,
    private val channels: Collection<BaseChannel>,
) : Function0<Boolean?> {
    override operator fun invoke(): Boolean {
        // toList iterates over a new list, so changes to the channels collection during the loop
        // don't affect this pass.
        channels.toList().forEach { channel ->
            com.sendbird.android.internal.log.h.g(
                com.sendbird.android.internal.log.i.DB,
                "${channel.k()}>> BaseChannelDaoImpl::upsert() "
            )
            // Open channels are not stored.
            if (channel is OpenChannel) {
                // return@forEach moves to the next channel rather than leaving invoke, so later
                // channels are still handled and true is still returned.
                return@forEach
            }
            // A fresh ContentValues per channel keeps one channel's columns out of the next row.
            val ownerValues = ContentValues()
            // The row layout is picked by the stored type, which is always BaseChannel here.
            val type: KClass<*> = BaseChannel::class
            if (type == GroupChannel::class || type == FeedChannel::class || type == BaseChannel::class) {
                ownerValues.apply {
                    // o.e is given the channel and a t built around this ContentValues before the
                    // two puts below, so serialized_data and channel_type end up with the values
                    // put here even if o.e set them.
                    com.google.common.util.concurrent.o.e(channel, com.sendbird.android.internal.caching.t(this))
                    put("serialized_data", channel.v())
                    put("channel_type", channel.d().value)
                }
            } else if (type == UserMessage::class || type == FileMessage::class || type == AdminMessage::class || type == BaseMessage::class) {
                val message = channel as BaseMessage
                ownerValues.apply {
                    put("channel_url", message.h())
                    put("channel_type", message.g().value)
                    put("message_id", message.s())
                    put("request_id", message.y())
                    put("created_at", message.i())
                    put("updated_at", message.C())
                    put("sending_status", message.B().value)

                    put("custom_type", message.j())
                    val userId = message.A()?.e()
                    // When A() or its e() is null, sender_user_id holds an empty string instead of
                    // null.
                    put("sender_user_id", userId ?: "")
                    // Runtime class is checked in the order UserMessage, FileMessage,
                    // AdminMessage; any other BaseMessage gets an empty string.
                    put(
                        "message_type",
                        if (message is UserMessage) com.sendbird.android.channel.G.USER.value else if (message is FileMessage) com.sendbird.android.channel.G.FILE.value else if (message is AdminMessage) com.sendbird.android.channel.G.ADMIN.value else ""
                    )
                    put("parent_message_id", message.w())
                    put("is_reply_to_channel", message.K())
                    // Only UserMessage entries read c0(); when it is null, or the entry is another
                    // message kind, poll_id is 0.
                    if (message is UserMessage) {
                        val poll = message.c0()
                        put("poll_id", if (poll == null) 0L else poll.d())
                    } else {
                        put("poll_id", 0)
                    }
                    put("serialized_data", message.O())
                    put("auto_resend_registered", message.H())
                }
            }
            // Called once per channel that passed the OpenChannel check.
            dao.x(ownerValues)
        }
        // True for any input, including an empty collection; a throw from o.e or dao.x ends the
        // loop and propagates instead.
        return true
    }
}
