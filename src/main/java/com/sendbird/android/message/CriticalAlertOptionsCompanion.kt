/*
 * Builds CriticalAlertOptions from a Gson object, falling back to "default" and 1.0 for each key
 * that is absent or unreadable. Name and volume go through the same steps independently: a
 * primitive is read with asString or asDouble, and an object or array goes through a direct cast.
 * Errors are caught and logged rather than thrown, so one bad field keeps its default without
 * affecting the other.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.CriticalAlertOptions.Companion.DEFAULT_NAME
import com.sendbird.android.message.CriticalAlertOptions.Companion.DEFAULT_VOLUME
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal object CriticalAlertOptionsCompanion {
    fun fromJson(jsonObject: JsonObject): CriticalAlertOptions {
        var name = DEFAULT_NAME
        if (jsonObject.has("name")) {
            try {
                val element = jsonObject.get("name")
                if (element is JsonPrimitive) {
                    val primitive = jsonObject.get("name")
                    try {
                        // asString also accepts numbers and booleans, so 5 becomes the name "5".
                        name = primitive.asString
                    } catch (e: Exception) {
                        if (primitive !is JsonNull) {
                            Logger.e("Json parse expected : String, actual: $primitive")
                        }
                    }
                } else if (element is JsonObject || element is JsonArray) {
                    // Objects and arrays are cast directly; a failed cast is logged below
                    name = jsonObject.get("name") as String
                }
            } catch (e: Exception) {
                // Any failure here, including the cast, leaves name at its default.
                Logger.logException(e)
            }
        }

        var volume = DEFAULT_VOLUME
        if (jsonObject.has("volume")) {
            try {
                val element = jsonObject.get("volume")
                if (element is JsonPrimitive) {
                    val primitive = jsonObject.get("volume")
                    try {
                        // asDouble parses numeric strings as well, so "0.5" gives 0.5, while
                        // "loud" throws and volume stays 1.0.
                        volume = primitive.asDouble
                    } catch (e: Exception) {
                        if (primitive !is JsonNull) {
                            Logger.e("Json parse expected : Double, actual: $primitive")
                        }
                    }
                } else if (element is JsonObject || element is JsonArray) {
                    // Objects and arrays are cast directly; a failed cast is logged below
                    volume = jsonObject.get("volume") as Double
                }
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
        return CriticalAlertOptions(name, volume)
    }
}
