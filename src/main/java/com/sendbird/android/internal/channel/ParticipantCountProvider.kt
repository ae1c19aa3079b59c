/*
 * Returns "participant_count" from the JSON object given by holder.j() as an Int. It returns null
 * when the JSON or the key is absent, when the value is JsonNull, or when the value cannot be read
 * as an int.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class ParticipantCountProvider(
    private val holder: v
) : () -> Int? {
    override fun invoke(): Int? {
        val json = holder.j() ?: return null
        if (!json.has("participant_count")) return null

        return try {
            val element = json.get("participant_count")
            when (element) {
                is JsonPrimitive -> try {
                    // asInt also parses numeric strings, so "12" gives 12, while a primitive such
                    // as "abc" or true throws here and yields null.
                    element.asInt
                } catch (e: Exception) {
                    h.e("Json parse expected : Integer, actual: $element")
                    null
                }
                is JsonObject, is JsonArray -> element as Int
                is JsonNull -> null
                else -> null
            }
        } catch (e: Exception) {
            h.a(e)
            null
        }
    }
}
