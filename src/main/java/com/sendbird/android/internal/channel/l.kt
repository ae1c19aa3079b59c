/*
 * Reads the "invited_at" entry from v.b(holder) and converts it to a Long. It returns null when
 * the entry is absent or cannot be converted.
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
import kotlin.reflect.KClass

class l(private val holder: v) : () -> Long? {
    override fun invoke(): Long? {
        // The looked-up value is cast to JsonElement?, and a missing key makes the method return
        // null at once.
        val element = v.b(holder)["invited_at"] as JsonElement? ?: return null
        return try {
            // Converts the element according to the expected type.
            val type: KClass<*> = Long::class
            when (type) {
                Byte::class -> element.asByte as Long
                Short::class -> element.asShort as Long
                Int::class -> element.asInt as Long
                // Gson's asLong takes a number's long value or parses the string form, so 42 or
                // "42" both give 42, and a one-element array such as [42] also gives 42.
                Long::class -> element.asLong
                Float::class -> element.asFloat as Long
                Double::class -> element.asDouble as Long
                BigDecimal::class -> element.asBigDecimal as Long
                BigInteger::class -> element.asBigInteger as Long
                Char::class -> element.asCharacter as Long
                String::class -> element.asString as Long
                Boolean::class -> element.asBoolean as Long
                JsonObject::class -> element.asJsonObject as Long
                JsonPrimitive::class -> element.asJsonPrimitive as Long
                JsonArray::class -> element.asJsonArray as Long
                JsonNull::class -> element.asJsonNull as Long
                JsonElement::class -> element as Long
                else -> null
            }
        } catch (e: Exception) {
            // A JsonNull, an object, a string like "abc" or a multi-element array makes the
            // conversion throw. Only non-null values are passed to h.e, and every failure returns
            // null.
            if (element !is JsonNull) {
                h.e("Json parse expected : Long, actual: $element")
            }
            null
        }
    }
}
