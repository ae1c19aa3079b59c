/*
 * Reads the "last_updated_at" field of a config JSON object as a Long, and falls back to 0 when
 * the object is null, the key is absent or no Long can be read.
 */
package com.sendbird.android.config

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class ConfigLastUpdated(src: JsonObject?) {

    /**
     * A number or numeric string gives its Long value through Gson's asLong, so
     * {"last_updated_at": "123"} yields 123. A string like "abc" throws inside asLong, is logged
     * at debug level and ends as 0. An object or array fails the cast, the outer catch logs it,
     * and the result is 0.
     */
    private val lastUpdatedAt: Long = src?.run {
        var value: Long? = null
        if (has("last_updated_at")) {
            try {
                when (get("last_updated_at")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = get("last_updated_at")
                        try {
                            value = element.asLong
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.debug("Json parse expected : Long, actual: $element")
                            }
                        }
                    }
                    // Objects and arrays are not a Long; the failing cast is logged below.
                    is JsonObject, is JsonArray -> value = get("last_updated_at") as Long
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        value
    } ?: 0L
}
