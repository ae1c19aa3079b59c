/*
 * Reads the "hide_previous_messages" entry from the object returned by holder.j() and yields it as
 * a Boolean, defaulting to false. A JSON primitive is converted with Gson's asBoolean. A null
 * object, a missing key, a JSON null or a failed conversion all give false, and failures are
 * handed to h.e or h.a.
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

class k(private val holder: v) : () -> Boolean {
    override fun invoke(): Boolean {
        val jsonObject = holder.j()
        var hidePreviousMessages = false
        if (jsonObject != null) {
            var value: Boolean? = null
            // If the key is absent, value stays null, so the result is false.
            if (jsonObject.has("hide_previous_messages")) {
                try {
                    val element = jsonObject.get("hide_previous_messages")
                    // A JsonNull entry matches none of these branches, so it also gives false.
                    if (element is JsonPrimitive) {
                        val primitive = jsonObject.get("hide_previous_messages")
                        try {
                            // Converts the element according to the expected type.
                            val type: KClass<*> = Boolean::class
                            value = when (type) {
                                Byte::class -> primitive.asByte as Boolean
                                Short::class -> primitive.asShort as Boolean
                                Int::class -> primitive.asInt as Boolean
                                Long::class -> primitive.asLong as Boolean
                                Float::class -> primitive.asFloat as Boolean
                                Double::class -> primitive.asDouble as Boolean
                                BigDecimal::class -> primitive.asBigDecimal as Boolean
                                BigInteger::class -> primitive.asBigInteger as Boolean
                                Char::class -> primitive.asCharacter as Boolean
                                String::class -> primitive.asString as Boolean
                                // asBoolean returns a boolean primitive as it is and otherwise
                                // parses its string form, so "TRUE" gives true and the number 1
                                // gives false.
                                Boolean::class -> primitive.asBoolean
                                JsonObject::class -> primitive.asJsonObject as Boolean
                                JsonPrimitive::class -> primitive.asJsonPrimitive as Boolean
                                JsonArray::class -> primitive.asJsonArray as Boolean
                                JsonNull::class -> primitive.asJsonNull as Boolean
                                JsonElement::class -> primitive as Boolean
                                else -> null
                            }
                        } catch (e: Exception) {
                            // A conversion failure leaves value null, and a non-null value is
                            // passed to h.e in a message with its raw text.
                            if (primitive !is JsonNull) {
                                h.e("Json parse expected : Boolean, actual: $primitive")
                            }
                        }
                    } else if (element is JsonObject) {
                        // An object or array cannot be cast to Boolean, so this cast and the array
                        // one throw ClassCastException into the outer catch.
                        value = jsonObject.get("hide_previous_messages") as Boolean
                    } else if (element is JsonArray) {
                        value = jsonObject.get("hide_previous_messages") as Boolean
                    }
                } catch (e: Exception) {
                    // Exceptions from the lookup and from the object or array casts go to h.a, and
                    // the method still returns false.
                    h.a(e)
                }
            }
            if (value != null) {
                hidePreviousMessages = value
            }
        }
        return hidePreviousMessages
    }
}
