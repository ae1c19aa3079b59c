/*
 * Holds three per-message delivery flags (push notification, unread count, last message) read from
 * a JSON object, each defaulting to true when the key is absent or unreadable. The flags can be
 * written back out with toJson and compared by value. Parsing goes through the private readBoolean
 * extension, which returns null, never throws, and leaves the fallback to the caller.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class MessageEvents(json: JsonObject) {
    /**
     * A null from readBoolean becomes true. For example, {"update_unread_count": false} yields
     * false for that flag and true for the other two.
     */
    private val sendPushNotification: Boolean = json.readBoolean(SEND_PUSH_NOTIFICATION) ?: true
    private val updateUnreadCount: Boolean = json.readBoolean(UPDATE_UNREAD_COUNT) ?: true
    private val updateLastMessage: Boolean = json.readBoolean(UPDATE_LAST_MESSAGE) ?: true

    /**
     * All three keys are always written, so building a new instance from this output gives one
     * equal to the original.
     */
    fun toJson() = JsonObject().apply {
        addProperty(SEND_PUSH_NOTIFICATION, sendPushNotification)
        addProperty(UPDATE_UNREAD_COUNT, updateUnreadCount)
        addProperty(UPDATE_LAST_MESSAGE, updateLastMessage)
    }

    override fun toString(): String {
        return "MessageEvents(sendPushNotification=$sendPushNotification, updateUnreadCount=$updateUnreadCount, updateLastMessage=$updateLastMessage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEvents) return false

        if (sendPushNotification != other.sendPushNotification) return false
        if (updateUnreadCount != other.updateUnreadCount) return false
        if (updateLastMessage != other.updateLastMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same three fields that equals compares, so equal instances hash equally. With
        // all flags true: 1, then 31*1+1=32, then 31*32+1=993.
        var result = if (sendPushNotification) 1 else 0
        result = 31 * result + (if (updateUnreadCount) 1 else 0)
        result = 31 * result + (if (updateLastMessage) 1 else 0)
        return result
    }

    companion object {
        private const val SEND_PUSH_NOTIFICATION = "send_push_notification"
        private const val UPDATE_UNREAD_COUNT = "update_unread_count"
        private const val UPDATE_LAST_MESSAGE = "update_last_message"
    }
}

// Reads a boolean value leniently; returns null when the key is missing or the value can't be read.
private fun JsonObject.readBoolean(key: String): Boolean? {
    // A missing key returns null without logging anything.
    if (!has(key)) return null
    return try {
        when (get(key)) {
            is JsonPrimitive -> {
                val primitive: JsonElement = get(key)
                try {
                    primitive.asBoolean
                } catch (e: Exception) {
                    if (primitive !is JsonNull) {
                        Logger.w("Json parse expected : Boolean, actual: $primitive")
                    }
                    null
                }
            }
            is JsonObject -> get(key) as Boolean
            is JsonArray -> get(key) as Boolean
            else -> null
        }
    } catch (e: Exception) {
        // Any other failure is logged as an error and mapped to null, so the constructor falls
        // back to true.
        Logger.e(e)
        null
    }
}
