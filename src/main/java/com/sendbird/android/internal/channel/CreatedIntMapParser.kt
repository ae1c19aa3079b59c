/*
 * Reads the "created" member of the holder's JSON into a map from each key to an Int, keeping the
 * JSON's key order. A missing JSON, a missing or unreadable "created" member, or an exception
 * while reading it gives an empty map. A single value that is not an integer becomes a null entry
 * instead of failing the whole map.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class CreatedIntMapParser(private val holder: ChannelDataHolder) : () -> Map<String, Int?> {
    override fun invoke(): Map<String, Int?> {
        val json = holder.json()
            ?: return emptyMap()

        val created: JsonObject? = if (json.has("created")) {
            try {
                // A primitive is never a JsonObject, so asJsonObject throws and this branch logs
                // and returns null; an exception from any other branch is logged by the outer
                // catch.
                when (json["created"]) {
                    is JsonPrimitive -> {
                        val element: JsonElement = json["created"]
                        try {
                            element.asJsonObject
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.e(
                                    "Json parse expected : " + JsonObject::class.java.simpleName +
                                        ", actual: " + element
                                )
                            }
                            null
                        }
                    }
                    is JsonObject -> json["created"] as JsonObject
                    is JsonArray -> json["created"] as JsonObject
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }

        // Returning here keeps callers from telling an absent "created" apart from an empty one;
        // both yield an empty map.
        created ?: return emptyMap()

        // Entries that cannot be read as an Int are kept with a null value.
        val map = LinkedHashMap<String, Int?>()
        for ((key, value) in created.entrySet()) {
            val parsed: Int? = try {
                // Numbers are truncated, so 2.7 gives 2, and the string "12" parses to 12; "x"
                // throws, is logged and stores null, while JSON null stores null without a log.
                value.asInt
            } catch (e: Exception) {
                if (value !is JsonNull) {
                    Logger.e("Json parse expected : Integer, actual: $value")
                }
                null
            }
            map[key] = parsed
        }
        return map
    }
}
