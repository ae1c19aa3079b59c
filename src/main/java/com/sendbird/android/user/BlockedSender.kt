/*
 * Builds a user record from a JSON object and adds two fields read from that same object: whether
 * this sender is blocked by the current user, and the sender's role. User consumes the whole
 * object first. The init block then reads "is_blocked_by_me" and "role" with fallbacks, so a bad
 * value never stops construction. toJson extends the superclass JSON with both fields under the
 * same keys, toString appends them to the superclass text, and the companion shares one serializer
 * instance.
 */
package com.sendbird.android.user

import com.sendbird.android.channel.Role
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

internal class BlockedSender(clientContext: ClientContext, jsonObject: JsonObject) : User(clientContext, jsonObject) {

    /**
     * Set once in init. It is false both when the server sent false and when the key is missing or
     * unreadable, so callers cannot tell these cases apart.
     */
    val isBlockedByMe: Boolean

    /**
     * Never null: init always builds it through Role.from, even when "role" is absent.
     */
    val role: Role

    init {
        // Reads "is_blocked_by_me" as a Boolean; anything missing or unreadable falls back to false.
        val isBlockedByMeValue: Boolean? = if (jsonObject.has("is_blocked_by_me")) {
            // Any exception thrown while reading or casting the value is caught by the outer
            // catch, logged, and turned into null.
            try {
                // A JSON null is stored as a JsonNull, which matches none of JsonPrimitive,
                // JsonObject or JsonArray, so an explicit null reaches else and yields null.
                when (jsonObject.get("is_blocked_by_me")) {
                    is JsonPrimitive -> {
                        val element = jsonObject.get("is_blocked_by_me")
                        try {
                            // type is fixed to Boolean::class, so the when below resolves to the
                            // Boolean branch.
                            val type: KClass<*> = Boolean::class
                            when (type) {
                                Byte::class -> element.asByte as Boolean?
                                Short::class -> element.asShort as Boolean?
                                Int::class -> element.asInt as Boolean?
                                Long::class -> element.asLong as Boolean?
                                Float::class -> element.asFloat as Boolean?
                                Double::class -> element.asDouble as Boolean?
                                BigDecimal::class -> element.asBigDecimal as Boolean
                                BigInteger::class -> element.asBigInteger as Boolean
                                Char::class -> element.asCharacter as Boolean?
                                String::class -> element.asString as Boolean
                                // For a primitive, asBoolean returns a JSON boolean unchanged and
                                // otherwise parses its string form: "TRUE" gives true, while 1 or
                                // "yes" gives false.
                                Boolean::class -> element.asBoolean
                                JsonObject::class -> element.asJsonObject as Boolean?
                                JsonPrimitive::class -> element.asJsonPrimitive as Boolean?
                                JsonArray::class -> element.asJsonArray as Boolean?
                                JsonNull::class -> element.asJsonNull as Boolean?
                                JsonElement::class -> element as Boolean?
                                else -> null
                            }
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.log("Json parse expected : Boolean, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> jsonObject.get("is_blocked_by_me") as Boolean
                    is JsonArray -> jsonObject.get("is_blocked_by_me") as Boolean
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        isBlockedByMe = isBlockedByMeValue ?: false

        // Reads "role" as a String; anything missing or unreadable is treated as an empty value.
        val roleValue: String? = if (jsonObject.has("role")) {
            try {
                when (jsonObject.get("role")) {
                    is JsonPrimitive -> {
                        val element = jsonObject.get("role")
                        try {
                            // type is fixed to String::class, so the String branch takes asString.
                            // A string comes back unchanged, a number such as 3 becomes "3", and a
                            // boolean true becomes "true".
                            val type: KClass<*> = String::class
                            when (type) {
                                Byte::class -> element.asByte as String?
                                Short::class -> element.asShort as String?
                                Int::class -> element.asInt as String?
                                Long::class -> element.asLong as String?
                                Float::class -> element.asFloat as String?
                                Double::class -> element.asDouble as String?
                                BigDecimal::class -> element.asBigDecimal as String
                                BigInteger::class -> element.asBigInteger as String
                                Char::class -> element.asCharacter as String?
                                String::class -> element.asString as String
                                Boolean::class -> element.asBoolean as String?
                                JsonObject::class -> element.asJsonObject as String?
                                JsonPrimitive::class -> element.asJsonPrimitive as String?
                                JsonArray::class -> element.asJsonArray as String?
                                JsonNull::class -> element.asJsonNull as String?
                                JsonElement::class -> element as String?
                                else -> null
                            }
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.log("Json parse expected : String, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> jsonObject.get("role") as String
                    is JsonArray -> jsonObject.get("role") as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        // Role.from decides which role the string maps to; this class only supplies the raw value,
        // or an empty string when none was read.
        role = Role.from(roleValue ?: "")
    }

    companion object {
        /**
         * Created once with the companion and returned by every getSerializer call.
         */
        private val serializer: BlockedSenderSerializer = BlockedSenderSerializer()
        fun getSerializer() = serializer
    }

    override fun toJson(): JsonObject {
        // super.toJson() already returns a JsonObject, so asJsonObject hands back that same
        // object; also adds the two keys to it and returns it.
        return super.toJson().asJsonObject.also {
            it.addProperty(
                "is_blocked_by_me",
                isBlockedByMe
            )
            // Writes role.value rather than the Role itself, so the output holds a JSON primitive
            // under the key that init reads.
            it.addProperty("role", role.value)
        }
    }

    /**
     * Produces the superclass text followed by a Sender(...) group, e.g. "...,
     * Sender(isBlockedByMe=true, role=...)".
     */
    override fun toString(): String {
        return "${super.toString()}, " +
            "Sender(" +
            "isBlockedByMe=$isBlockedByMe, " +
            "role=$role" +
            ")"
    }
}
