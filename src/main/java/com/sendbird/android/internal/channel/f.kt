/*
 * Lazily extracts the channel object from the JSON that v.c(data) yields. A missing channel key
 * returns null at once, and a nested object is returned directly. Parse failures are caught: in
 * the primitive branch they are logged with h.e naming the expected type, and elsewhere they go to
 * h.a. In both cases the result stays null.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

internal class f(
    private val data: v
) : Lambda<JsonObject?>(0), () -> JsonObject? {
    override fun invoke(): JsonObject? {
        val decodedData = v.c(this.data)
        val hasChannel = decodedData.has("channel")
        var result: JsonObject? = null
        if (!hasChannel) {
            return null
        }
        try {
            val element = decodedData.get("channel")
            if (element is JsonPrimitive) {
                val value: JsonElement = decodedData.get("channel")
                try {
                    // Converts the primitive to the expected JsonObject type.
                    val type: KClass<*> = JsonObject::class
                    when (type) {
                        Byte::class -> result = value.asByte as JsonObject
                        Short::class -> result = value.asShort as JsonObject
                        Int::class -> result = value.asInt as JsonObject
                        Long::class -> result = value.asLong as JsonObject
                        Float::class -> result = value.asFloat as JsonObject
                        Double::class -> result = value.asDouble as JsonObject
                        BigDecimal::class -> result = value.asBigDecimal as JsonObject
                        BigInteger::class -> result = value.asBigInteger as JsonObject
                        Char::class -> result = value.asCharacter as JsonObject
                        String::class -> result = value.asString as JsonObject
                        Boolean::class -> result = value.asBoolean as JsonObject
                        // A primitive is never a JsonObject, so Gson's asJsonObject throws
                        // IllegalStateException here; for "channel": 5 the catch logs "expected :
                        // JsonObject, actual: 5" and null is returned.
                        JsonObject::class -> result = value.asJsonObject
                        JsonPrimitive::class -> result = value.asJsonPrimitive as JsonObject
                        JsonArray::class -> result = value.asJsonArray as JsonObject
                        JsonNull::class -> result = value.asJsonNull as JsonObject
                        JsonElement::class -> result = value as JsonObject
                    }
                } catch (e: Exception) {
                    if (value !is JsonNull) {
                        h.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $value")
                    }
                }
            } else if (element is JsonObject) {
                // The usual case: the value under channel is itself an object and is returned as
                // is.
                result = decodedData.get("channel") as JsonObject
            } else if (element is JsonArray) {
                result = decodedData.get("channel") as JsonObject
            }
        } catch (e: Exception) {
            h.a(e)
        }
        return result
    }
}
