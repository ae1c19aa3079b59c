/*
 * Deserializes a channel from JSON by reading its "channel_type" field, turning it into a channel
 * type, and having the channel manager build the channel while its lock is held. Serialization
 * goes the other way by casting the object to BaseChannel and writing it into a fresh JsonObject.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.N0
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.util.concurrent.locks.Lock

/**
 * Converts channels to and from JSON.
 */
internal class f : com.sendbird.android.internal.g() {
    /**
     * Returns null when the key is absent; parse errors are logged, never thrown.
     */
    private fun channelTypeOf(jsonObject: JsonObject): String? {
        if (!jsonObject.has("channel_type")) return null

        var channelType: String? = null

        try {
            val element = jsonObject.get("channel_type")

            if (element !is JsonPrimitive) {
                if (element is JsonObject || element is JsonArray) {
                    channelType = jsonObject.get("channel_type") as String
                }
            } else {
                val primitive = jsonObject.get("channel_type")
                try {
                    // If reading the primitive as a string fails, the error is logged and null is
                    // returned.
                    return primitive.asString as String
                } catch (e: Exception) {
                    try {
                        if (primitive !is JsonNull) {
                            com.sendbird.android.internal.log.h.e("Json parse expected : String, actual: $primitive")
                        }
                    } catch (e: Exception) {
                        com.sendbird.android.internal.log.h.a(e)
                    }
                }
            }
        } catch (e: Exception) {
            com.sendbird.android.internal.log.h.a(e)
        }
        return channelType
    }

    /**
     * A missing or unreadable channel type yields null rather than an exception.
     */
    override fun b(jsonObject: JsonObject): BaseChannel? {
        val channelTypeValue: String = this.channelTypeOf(jsonObject) ?: return null
        var channelManager: N0 = com.sendbird.android.C.m(false).k()
        var channelType = m.a(channelTypeValue)
        var lock: Lock? = null
        var channel: BaseChannel? = null
        // The lock is held across both the build and the follow-up call and is released in
        // finally, even when either one throws.
        lock = N0.c(channelManager)
        lock.lock()
        try {
            channel = channelManager.j(channelType, jsonObject, true)
            return channelManager.l().A(channel, false) as BaseChannel

        } catch (e: Exception) {
            // Any failure is rethrown as a SendbirdException with code 0 that wraps the cause.
            throw SendbirdException(0, e)
        } finally {
            lock.unlock()
        }
    }

    /**
     * An argument that is not a BaseChannel throws ClassCastException.
     */
    override fun d(o: Any?): JsonObject {
        return (o as BaseChannel).G(JsonObject())
    }
}
