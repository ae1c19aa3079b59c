/*
 * Builds a ReadStatus from a JSON event object. A "user" object and a "ts" readable as Long are
 * required, and the method returns null if either is missing or unreadable. A missing
 * "channel_url" becomes an empty string, and a missing "channel_type" becomes the group type
 * value. Every field is read through getAs, and read errors are logged and treated as absent
 * values rather than thrown.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.User
import java.math.BigDecimal
import java.math.BigInteger

internal object ChannelEventParser {
    @JvmStatic
    fun parseEvent(context: ClientContext, jsonObject: JsonObject): ReadStatus? {
        // If the key is missing, the value is not an object, or reading it fails, this stays null
        // and the method returns null.
        var javaUser: JsonObject? = null
        try {
            if (jsonObject.has("user")) {
                javaUser = jsonObject.getAs<JsonObject>("user")
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        val userObject = javaUser ?: return null
        val user = User(context, userObject)
        var timestamp: Long? = null
        try {
            if (jsonObject.has("ts")) {
                timestamp = jsonObject.getAs<Long>("ts")
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        // A "ts" of 1500 is read as 1500L, while a primitive that cannot convert leaves null and
        // rejects the event.
        val ts = timestamp ?: return null
        var channelUrl: String? = null
        try {
            if (jsonObject.has("channel_url")) {
                channelUrl = jsonObject.getAs<String>("channel_url")
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        // A bad or absent URL does not reject the event.
        val url = channelUrl ?: ""
        var channelType = ChannelType.GROUP.value
        try {
            if (jsonObject.has("channel_type")) {
                // If the value reads as null, the group type value is kept.
                channelType = jsonObject.getAs<String>("channel_type") ?: channelType
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        return ReadStatus(user, ts, url, channelType)
    }

    // Reads the value under the key as T; primitives are converted, objects and arrays are cast.
    private inline fun <reified T> JsonObject.getAs(key: String): T? {
        return when (get(key)) {
            is JsonPrimitive -> {
                val element = get(key)
                try {
                    // The requested type picks the converter, so getAs<Long> on primitive 1500
                    // calls asLong. A type outside this list yields null without logging.
                    when (T::class) {
                        Byte::class -> element.asByte as T
                        Short::class -> element.asShort as T
                        Int::class -> element.asInt as T
                        Long::class -> element.asLong as T
                        Float::class -> element.asFloat as T
                        Double::class -> element.asDouble as T
                        BigDecimal::class -> element.asBigDecimal as T
                        BigInteger::class -> element.asBigInteger as T
                        Char::class -> element.asCharacter as T
                        String::class -> element.asString as T
                        Boolean::class -> element.asBoolean as T
                        JsonObject::class -> element.asJsonObject as T
                        JsonPrimitive::class -> element.asJsonPrimitive as T
                        JsonArray::class -> element.asJsonArray as T
                        JsonNull::class -> element.asJsonNull as T
                        JsonElement::class -> element as T
                        else -> null
                    }
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.logMessage("Json parse expected : ${T::class.java.simpleName}, actual: $element")
                    }
                    null
                }
            }
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    }
}
