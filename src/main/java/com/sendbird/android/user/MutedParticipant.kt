/*
 * Builds a user record from a JSON object and adds a mute flag read from the key "is_muted". User
 * consumes the object first. The init block then reads the flag with a false fallback, so a
 * missing or unreadable value never stops construction. toJson and toString extend the superclass
 * output with the flag, and the companion shares one serializer instance.
 */
package com.sendbird.android.user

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

internal class MutedParticipant(clientContext: ClientContext, jsonObject: JsonObject) : User(clientContext, jsonObject) {

    /**
     * Represents whether this user has been muted or not.
     */
    @get:JvmName("isMuted")
    var isMuted: Boolean
        /**
         * Only the init block assigns it, and the private setter keeps outside callers from
         * changing it after construction.
         */
        private set

    init {
        // Reads "is_muted" as a Boolean; anything missing or unreadable falls back to false.
        val isMutedValue: Boolean? = if (jsonObject.has("is_muted")) {
            // Exceptions from reading or casting the value end in the outer catch, which logs them
            // and yields null, and so false.
            try {
                when (jsonObject.get("is_muted")) {
                    is JsonPrimitive -> {
                        val element = jsonObject.get("is_muted")
                        try {
                            // type is fixed to Boolean::class, so the Boolean branch runs
                            // element.asBoolean. A JSON true stays true and the string "true" in
                            // any letter case parses to true, while any other string or a number
                            // gives false.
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
                    is JsonObject -> jsonObject.get("is_muted") as Boolean
                    is JsonArray -> jsonObject.get("is_muted") as Boolean
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        isMuted = isMutedValue ?: false
    }

    companion object {
        /**
         * One instance, created with the companion and returned on every getSerializer call.
         */
        private val serializer = MutedParticipantSerializer()
        fun getSerializer() = serializer
    }

    override fun toJson(): JsonObject {
        // The object returned by super.toJson() is modified in place and returned, so is_muted
        // sits beside the superclass keys.
        return super.toJson().asJsonObject.also {
            it.addProperty("is_muted", isMuted)
        }
    }

    override fun toString(): String {
        // Puts the flag first, e.g. "Participant(isMuted=false) " followed by the superclass text.
        return "Participant(isMuted=$isMuted) ${super.toString()}"
    }
}
