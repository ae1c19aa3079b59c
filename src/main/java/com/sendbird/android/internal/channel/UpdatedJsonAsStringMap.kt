/*
 * Builds a string-keyed map from the JSON object under the "updated" key of holder.j(), reading
 * every value as a String. invoke first resolves "updated" to a JsonObject and returns an empty
 * map if the source is null, the key is missing or the value is no object. Each entry is then read
 * with asString, and null stands in for any entry that throws.
 */
package com.sendbird.android.internal.channel

import androidx.work.S
import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

class UpdatedJsonAsStringMap(
    private val holder: v,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        // When holder.j() returns null, the result is an empty map and neither h.e nor h.a is
        // called.
        val json = holder.j() ?: return emptyMap()

        // A null from any branch of this resolution triggers the empty-map return that follows it.
        val jsonElement: JsonObject = (if (json.has("updated")) {
            try {
                when (json.get("updated")) {
                    is JsonPrimitive -> {
                        val primitive = json.get("updated")
                        try {
                            // asJsonObject throws for non-object elements, so a primitive like
                            // true is passed to h.e and turns into null.
                            primitive.asJsonObject
                        } catch (e: Exception) {
                            if (primitive !is JsonNull) {
                                h.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $primitive")
                            }
                            null
                        }
                    }
                    is JsonObject -> json.get("updated") as JsonObject
                    // An array cannot be cast to an object; the failure is logged below.
                    is JsonArray -> json.get("updated") as JsonObject
                    else -> null
                }
            } catch (e: Exception) {
                // The array branch's cast throws ClassCastException, and that exception is passed
                // to h.a before null is used.
                h.a(e)
                null
            }
        } else {
            null
        }) ?: return emptyMap()

        val map = LinkedHashMap<String, Any?>()
        for ((key, element) in jsonElement.entrySet()) {
            val value = try {
                // Fixing the type to String::class makes the when read each element with asString.
                val type: KClass<*> = String::class
                when (type) {
                    Boolean::class -> element.asBoolean
                    Byte::class -> element.asByte
                    Short::class -> element.asShort
                    Int::class -> element.asInt
                    Long::class -> element.asLong
                    Float::class -> element.asFloat
                    Double::class -> element.asDouble
                    BigDecimal::class -> element.asBigDecimal
                    BigInteger::class -> element.asBigInteger
                    Char::class -> element.asCharacter
                    // Gson's asString gives "3" for 3, "true" for true and "x" for "x", but throws
                    // for objects and JsonNull.
                    String::class -> element.asString
                    JsonObject::class -> element.asJsonObject
                    JsonPrimitive::class -> element.asJsonPrimitive
                    JsonArray::class -> element.asJsonArray
                    JsonNull::class -> element.asJsonNull
                    JsonElement::class -> element
                    else -> null
                }
            } catch (e: Exception) {
                // Only failures on non-null elements are passed to h.e; a JsonNull entry fails
                // without a message and still gets null.
                if (element !is JsonNull) {
                    null.run { h.e("Json parse expected : String, actual: $element") }
                }
                null
            }
            // S.p receives the map, the key and the value for every entry, whether the value is a
            // string or null.
            S.p(map, key, value)
        }
        return map
    }
}
