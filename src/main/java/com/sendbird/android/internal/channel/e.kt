/*
 * Lazily reads the allow_auto_unhide flag from the JSON object that data.j() returns. A missing
 * object or key gives null. A JSON primitive is converted inside its own try, and a failed
 * conversion is logged with h.e unless the value is JSON null, which leaves the result null. Any
 * other exception goes to h.a and null is returned.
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

internal class e(private val data: v) :
    Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        var obj: Any? = null
        val json = this.data.j()
        if (json == null || !json.has("allow_auto_unhide")) {
            return null
        }
        try {
            val jsonElement = json.get("allow_auto_unhide")

            if (jsonElement is JsonPrimitive) {
                val value: JsonElement = json.get("allow_auto_unhide")
                try {
                    // Converts the primitive to the expected Boolean type.
                    val type: KClass<*> = Boolean::class
                    // Because type is fixed to Boolean, the result comes from Gson's asBoolean. A
                    // boolean primitive is returned as is, and any other primitive goes through
                    // its string form, so "TRUE" gives true while 1 or "yes" give false.
                    when (type) {
                        Byte::class -> obj = value.asByte as Boolean
                        Short::class -> obj = value.asShort as Boolean
                        Int::class -> obj = value.asInt as Boolean
                        Long::class -> obj = value.asLong as Boolean
                        Float::class -> obj = value.asFloat as Boolean
                        Double::class -> obj = value.asDouble as Boolean
                        BigDecimal::class -> obj = value.asBigDecimal as Boolean
                        BigInteger::class -> obj = value.asBigInteger as Boolean
                        Char::class -> obj = value.asCharacter as Boolean
                        String::class -> obj = value.asString as Boolean
                        Boolean::class -> obj = value.asBoolean
                        JsonObject::class -> obj = value.asJsonObject as Boolean
                        JsonPrimitive::class -> obj = value.asJsonPrimitive as Boolean
                        JsonArray::class -> obj = value.asJsonArray as Boolean
                        JsonNull::class -> obj = value.asJsonNull as Boolean
                        JsonElement::class -> obj = value as Boolean
                    }
                } catch (e: Exception) {
                    if (value !is JsonNull) {
                        h.e("Json parse expected : Boolean, actual: $value")
                    }
                }
            } else if (jsonElement is JsonObject) {
                obj = json.get("allow_auto_unhide") as Boolean
            } else if (jsonElement is JsonArray) {
                obj = json.get("allow_auto_unhide") as Boolean
            }
        } catch (e: Exception) {
            // An exception outside the inner try is logged through h.a, and obj stays at null.
            h.a(e)
        }
        return obj
    }
}
