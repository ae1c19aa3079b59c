/*
 * Turns a notification-settings JSON object into four fields, with fallbacks of false, an empty
 * map, null and 0 when a key is missing, JSON null or the wrong type. The init block reads the
 * fields one after another and logs any parse error it meets. When enabled comes out true,
 * building an instance also removes one cache key. toJson writes the fields back into a new
 * JsonObject, and toString prints them.
 */
package com.sendbird.android

import androidx.work.S
import ch.qos.logback.core.net.ssl.b
import com.sendbird.android.internal.caching.UserCacheStore
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

/**
 * All four fields are private vals and are set only in init, so an instance does not change after
 * it is built.
 */
internal class NotificationInfo(
    source: JsonObject
) {
    private val isEnabled: Boolean
    private val feedChannels: Map<String, String>
    /**
     * This is the only field that has no default, so it stays null when the key is missing or
     * cannot be parsed.
     */
    private val templateListToken: String?
    private val settingsUpdatedAt: Long

    init {
        // Primitives are converted; objects and arrays fail the cast and are logged.
        val enabled: Boolean? = if (source.has("enabled")) {
            // Errors from the inner asBoolean call are handled inside the branch. This outer catch
            // handles only the object and array branches, and logs the exception itself rather
            // than a message.
            try {
                when (source.get("enabled")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = source.get("enabled")
                        try {
                            // A string primitive is parsed as a boolean, so "true" gives true, but
                            // 1 or "yes" gives false instead of an error.
                            element.asBoolean
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.logMessage("Json parse expected : Boolean, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> source.get("enabled") as Boolean
                    is JsonArray -> source.get("enabled") as Boolean
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        isEnabled = enabled ?: false

        val feedChannelsJson: JsonObject? = if (source.has("feed_channels")) {
            try {
                when (source.get("feed_channels")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = source.get("feed_channels")
                        try {
                            // asJsonObject throws on any primitive, so a primitive here always
                            // ends with the logged message and null.
                            element.asJsonObject
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.logMessage(
                                    "Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element"
                                )
                            }
                            null
                        }
                    }
                    is JsonObject -> source.get("feed_channels") as JsonObject
                    is JsonArray -> source.get("feed_channels") as JsonObject
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }

        val map = LinkedHashMap<String, String>()
        // If feed_channels is missing or cannot be parsed, the loop walks an empty object and the
        // map stays empty. LinkedHashMap keeps the keys in JSON order.
        for ((name, value) in (feedChannelsJson ?: JsonObject()).entrySet()) {
            // A number value comes back as its text, so 5 becomes "5". An object or array throws,
            // so its url is null.
            val url: String? = try {
                value.asString
            } catch (e: Exception) {
                // A JSON null value also throws from asString, but it is not logged. It still
                // gives a null url.
                if (value !is JsonNull) {
                    Logger.logMessage("Json parse expected : String, actual: $value")
                }
                null
            }
            S.p(map, name, url)
        }
        feedChannels = map

        templateListToken = if (source.has("template_list_token")) {
            try {
                when (source.get("template_list_token")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = source.get("template_list_token")
                        try {
                            // A number token comes back as its text, so 42 becomes "42".
                            element.asString
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.logMessage("Json parse expected : String, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> source.get("template_list_token") as String?
                    is JsonArray -> source.get("template_list_token") as String?
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }

        val updatedAt: Long? = if (source.has("settings_updated_at")) {
            try {
                when (source.get("settings_updated_at")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = source.get("settings_updated_at")
                        try {
                            // A string that holds digits is parsed, so "123" gives 123. A value
                            // like "abc" throws, gets logged, and the field falls back to 0.
                            element.asLong
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.logMessage("Json parse expected : Long, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> source.get("settings_updated_at") as Long
                    is JsonArray -> source.get("settings_updated_at") as Long
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        settingsUpdatedAt = updatedAt ?: 0L

        // The removal runs only when enabled parses to true, and it runs again for every instance
        // built that way.
        if (isEnabled) {
            UserCacheStore.remove(
                "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS"
            )
        }
    }

    /**
     * enabled and settings_updated_at are always written, so a key missing from the source comes
     * back as false or 0. feed_channels is left out when the map is empty, so an empty object and
     * a missing key serialize the same way.
     */
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("enabled", this@NotificationInfo.isEnabled)
            this@NotificationInfo.feedChannels.let { channels ->
                if (channels.isNotEmpty()) {
                    b.d(this, "feed_channels", channels)
                }
            }
            b.d(this, "template_list_token", this@NotificationInfo.templateListToken)
            addProperty("settings_updated_at", this@NotificationInfo.settingsUpdatedAt)
        }
    }

    /**
     * The defaults show up here too, so false and 0 cannot be told apart from values that were
     * really present in the source.
     */
    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, feedChannels=$feedChannels, templateListToken=$templateListToken, settingsUpdatedAt=$settingsUpdatedAt)"
    }
}
