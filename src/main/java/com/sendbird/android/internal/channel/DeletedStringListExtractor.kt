/*
 * Turns the JSON from holder.j() into strings taken from its "deleted" field in two stages: the
 * field is first resolved to a JsonArray, then each entry is converted with asString inside
 * mapNotNull. Each failure along the way becomes null instead of propagating, and a null from the
 * first stage ends as an empty list.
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

// Reads the "deleted" array of the holder's JSON as strings; entries that can't be read are skipped.
internal class DeletedStringListExtractor(private val holder: v) :
    Function0<Collection<String>?> {
    /**
     * Declared nullable to match Function0<Collection<String>?>, but the elvis at the end makes
     * every path return a list, empty when json is null, the key is missing or the field can't be
     * read.
     */
    override fun invoke(): Collection<String>? {
        val json = holder.j()
        val elements = json?.let {
            if (it.has("deleted")) {
                try {
                    val value = it.get("deleted")
                    // Non-primitive values are sorted by kind: a JsonArray is used as it is, and a
                    // JsonNull becomes null, which ends as an empty result.
                    val v = if (value !is JsonPrimitive) {
                        if (value is JsonObject) it.get("deleted") as JsonArray else if (value is JsonArray) it.get(
                            "deleted"
                        ) as JsonArray else null
                    } else {
                        val asJsonNull = it.get("deleted")
                        try {
                            // Keyed on the fixed target type JsonArray::class, so the asJsonArray
                            // branch is the one that runs; Gson throws IllegalStateException when
                            // asJsonArray is called on a primitive, so a value such as "deleted":
                            // 5 lands in the catch below.
                            when (JsonArray::class) {
                                Byte::class -> asJsonNull.asByte as JsonArray
                                Short::class -> asJsonNull.asShort as JsonArray
                                Int::class -> asJsonNull.asInt as JsonArray
                                Long::class -> asJsonNull.asLong as JsonArray
                                Float::class -> asJsonNull.asFloat as JsonArray
                                Double::class -> asJsonNull.asDouble as JsonArray
                                BigDecimal::class -> asJsonNull.asBigDecimal as JsonArray
                                BigInteger::class -> asJsonNull.asBigInteger as JsonArray
                                Char::class -> asJsonNull.asCharacter as JsonArray
                                String::class -> asJsonNull.asString as JsonArray
                                Boolean::class -> asJsonNull.asBoolean as JsonArray
                                JsonObject::class -> asJsonNull.asJsonObject as JsonArray
                                JsonPrimitive::class -> asJsonNull.asJsonPrimitive as JsonArray
                                JsonArray::class -> asJsonNull.asJsonArray
                                JsonNull::class -> asJsonNull.asJsonNull as JsonArray
                                JsonElement::class -> asJsonNull as JsonArray?
                                else -> null
                            }
                        } catch (e: Exception) {
                            // The value is a primitive on this path, so the expected and actual
                            // types are passed to h.e before the field is treated as absent.
                            if (asJsonNull !is JsonNull) {
                                h.e(
                                    "Json parse expected : ${JsonArray::class.java.simpleName}, actual: $asJsonNull",
                                )
                            }
                            null
                        }
                    }
                    v
                } catch (e: Exception) {
                    // Exceptions not handled by the inner catch go to h.a, and the field is again
                    // treated as absent.
                    h.a(e)
                    null
                }
            } else null
        }?.mapNotNull { element ->
            try {
                // Keyed on String::class, so each entry goes through asString: a string comes back
                // unchanged and a number or boolean primitive as its text, e.g. 7 gives "7" and
                // true gives "true".
                when (String::class) {
                    Byte::class -> element.asByte as String
                    Short::class -> element.asShort as String
                    Int::class -> element.asInt as String
                    Long::class -> element.asLong as String
                    Float::class -> element.asFloat as String
                    Double::class -> element.asDouble as String
                    BigDecimal::class -> element.asBigDecimal as String
                    BigInteger::class -> element.asBigInteger as String
                    Char::class -> element.asCharacter as String
                    String::class -> element.asString as String
                    Boolean::class -> element.asBoolean as String
                    JsonObject::class -> element.asJsonObject as String
                    JsonPrimitive::class -> element.asJsonPrimitive as String
                    JsonArray::class -> element.asJsonArray as String
                    JsonNull::class -> element.asJsonNull as String
                    JsonElement::class -> element as String?
                    else -> null
                }
            } catch (e: Exception) {
                // A JsonNull entry makes asString throw and is dropped without a message; other
                // throwing entries, such as an object, are reported to h.e and dropped, so ["a",
                // 7, null, {}] yields ["a", "7"].
                if (element !is JsonNull) {
                    h.e("Json parse expected : String, actual: $element")
                }
                null
            }
        }
        return elements ?: emptyList()
    }
}
