/*
 * Converts messages to and from JSON trees for the serializer base class. Reading requires a
 * channel URL and resolves the channel type, then builds the message through BaseMessage.fromJson
 * with the current chat context and channel manager. Writing casts the value to BaseMessage and
 * calls its toJson.
 */
package com.sendbird.android.message

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.XorJsonSerializer
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class MessageJsonAdapter2 : XorJsonSerializer() {
    override fun fromJsonTree(json: JsonObject): Any? {
        var channelUrl: String? = null
        if (json.has("channel_url")) {
            channelUrl = getStringOrNull(json, "channel_url")
        }
        // Without a channel URL no message is built, and the caller gets null.
        if (channelUrl == null) return null

        var customType: String? = null
        if (json.has("channel_type")) {
            customType = getStringOrNull(json, "channel_type")
        }
        // A missing or non-string channel_type passes null to ChannelType.from.
        val channelType = ChannelType.from(customType)

        val context = SendbirdChat.getChatMain(false).context
        val channelManager = SendbirdChat.getChatMain(false).channelManager
        return BaseMessage.fromJson(
            context,
            channelManager,
            json,
            channelUrl,
            channelType,
        )
    }

    override fun toJsonTree(message: Any): JsonObject {
        // Throws ClassCastException for anything other than a BaseMessage.
        return (message as BaseMessage).toJson()
    }

    // Reads a string field; a value of another type is logged and gives null.
    private fun getStringOrNull(json: JsonObject, key: String): String? {
        return try {
            when (json.get(key)) {
                is JsonPrimitive -> {
                    val element = json.get(key)
                    try {
                        // Primitives such as numbers or booleans come back here as their string
                        // form.
                        element.asString as String
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.logMessage("Json parse expected : String, actual: $element")
                        }
                        null
                    }
                }
                is JsonObject -> json.get(key) as String
                is JsonArray -> json.get(key) as String
                else -> null
            }
        } catch (e: Exception) {
            // Exceptions from any branch are logged and turned into null instead of being thrown.
            Logger.logException(e)
            null
        }
    }
}
