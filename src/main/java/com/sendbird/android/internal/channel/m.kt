/*
 * Reads the "invitee" entry from v.b(holder), requires it to be a JSON object, and builds a d from
 * v.a(holder) and that object. A missing entry or a value that is not an object gives null instead
 * of a d.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.d
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

class m(private val holder: v) : () -> d? {
    override fun invoke(): d? {
        // If the key is absent, the method returns null before any conversion or construction.
        val element = v.b(holder)["invitee"] as JsonElement? ?: return null
        val invitee: JsonObject? = try {
            // Converts the element according to the expected type.
            val type: KClass<*> = JsonObject::class
            when (type) {
                Byte::class -> element.asByte as JsonObject
                Short::class -> element.asShort as JsonObject
                Int::class -> element.asInt as JsonObject
                Long::class -> element.asLong as JsonObject
                Float::class -> element.asFloat as JsonObject
                Double::class -> element.asDouble as JsonObject
                BigDecimal::class -> element.asBigDecimal as JsonObject
                BigInteger::class -> element.asBigInteger as JsonObject
                Char::class -> element.asCharacter as JsonObject
                String::class -> element.asString as JsonObject
                Boolean::class -> element.asBoolean as JsonObject
                // Gson's asJsonObject returns the element itself when it is an object and throws
                // IllegalStateException for primitives, arrays and JsonNull.
                JsonObject::class -> element.asJsonObject
                JsonPrimitive::class -> element.asJsonPrimitive as JsonObject
                JsonArray::class -> element.asJsonArray as JsonObject
                JsonNull::class -> element.asJsonNull as JsonObject
                JsonElement::class -> element as JsonObject
                else -> null
            }
        } catch (e: Exception) {
            // Only non-null values are passed to h.e, and a JSON null is skipped. Either way,
            // invitee becomes null.
            if (element !is JsonNull) {
                h.e("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
            }
            null
        }
        // d is constructed only when a JsonObject was obtained; otherwise the method returns null.
        return invitee?.let { inviteeObject -> d(v.a(holder), inviteeObject) }
    }
}
