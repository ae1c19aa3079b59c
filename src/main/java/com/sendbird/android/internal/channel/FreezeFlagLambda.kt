/*
 * Reads the optional "freeze" flag from the JSON object held by v and returns a Boolean or null. A
 * missing object, a missing key, an unreadable value or any thrown exception all give null, and
 * parse failures are logged through h.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

/**
 * Reads the "freeze" flag from the channel's JSON object.
 */
internal class FreezeFlagLambda(private val channelDataHolder: v) : () -> Any? {
    override fun invoke(): Any? {
        val jsonObject = channelDataHolder.j() ?: return null
        return if (jsonObject.has("freeze")) {
            try {
                when (val element = jsonObject.get("freeze")) {
                    is JsonPrimitive -> {
                        try {
                            // For a primitive that is not a boolean, Gson parses its string form,
                            // so "true" gives true while 1 gives false.
                            jsonObject.get("freeze").asBoolean
                        } catch (ex: Exception) {
                            if (element !is JsonNull) {
                                h.e("Json parse expected : Boolean, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> {
                        jsonObject.get("freeze") as Boolean
                    }
                    is JsonArray -> {
                        jsonObject.get("freeze") as Boolean
                    }
                    else -> null
                }
            } catch (e: Exception) {
                // Exceptions from any branch are handed to h.a, and the flag then reads as null.
                h.a(e)
                null
            }
        } else {
            null
        }
    }
}
