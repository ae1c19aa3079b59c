/*
 * Models an open channel on top of BaseChannel by adding a participant count, a custom type and an
 * operator list. The constructor passes its JSON to fromJson, which lets the base class read its
 * fields before parseFields reads these three, and toJson writes them back under the same keys.
 * The operator list is guarded by the instance lock: updateOperators and parseFields write it
 * while synchronized, and the operators getter hands out a copy taken under that lock.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.channel.ChannelContext
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.message.MessageTracker
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.User
import ch.qos.logback.core.net.ssl.d
import ch.qos.logback.core.net.ssl.s
import java.util.concurrent.ConcurrentHashMap

/**
 * This class represents Open Channel in which a number of groups of members can chat openly. It derives from BaseChannel.
 */
public class OpenChannel internal constructor(
    context: ClientContext,
    channelContext: ChannelContext,
    messageTracker: MessageTracker,
    json: JsonObject
) :
    BaseChannel(context, messageTracker, channelContext) {

    /**
     * Returns custom type of this channel.
     */
    public var customType: String? = null
        private set

    /**
     * Returns number of participants in this channel.
     */
    public var participantCount: Int = 0
        private set

    /**
     * Changed only while this instance's lock is held; readers go through operators, which copies
     * it.
     */
    private var _operators = mutableListOf<User>()

    /**
     * Returns a list of operators in this channel.
     */
    public val operators: List<User> get() = synchronized(this) { _operators.toList() }

    /**
     * This runs after the property initializers above, so _operators already exists when
     * parseFields fills it; declaring them below init would leave them null during parsing.
     */
    init {
        fromJson(json)
    }

    override fun fromJson(json: JsonObject) {
        super.fromJson(json)
        parseFields(json)
    }

    override fun toJson(json: JsonObject): JsonObject {
        super.toJson(json)
        json.addProperty("channel_type", ChannelType.OPEN.value)
        // These are the same keys parseFields accepts, so this output can be parsed back.
        json.addProperty("participant_count", participantCount)

        json.d("custom_type", customType)

        // This maps a snapshot from operators rather than _operators, so a concurrent update
        // cannot change the list while it is being mapped.
        val operatorsArray = operators.map { it.toJson() }.s()
        json.add("operators", operatorsArray)
        return json
    }

    override fun describe(): String {
        val channelDescribe = super.describe()
        return "$channelDescribe\nOpenChannel{" +
            "participantCount=" + participantCount +
            ", operators=" + operators +
            ", customType='" + customType + '\'' +
            '}'
    }

    override fun toString(): String {
        val channelString = super.toString()
        return "$channelString\nOpenChannel{" +
            "participantCount=" + participantCount +
            ", operators=" + operators +
            ", customType='" + customType + '\'' +
            '}'
    }

    @Synchronized
    override fun updateOperators(operators: List<User>, ts: Long): Boolean {
        // The local list is replaced only when the base class accepts the update; on false nothing
        // here changes and false is returned.
        if (!super.updateOperators(operators, ts)) return false
        this._operators.clear()
        this._operators.addAll(operators)
        return true
    }

    @Synchronized
    public fun parseFields(json: JsonObject) {
        // Elements of an unexpected JSON kind fail the cast and are logged by the outer catch.
        val participantCountValue: Int? = if (json.has("participant_count")) {
            try {
                when (val element = json["participant_count"]) {
                    is JsonPrimitive -> try {
                        element.asInt
                    } catch (e: Exception) {
                        Logger.log("Json parse expected : Integer, actual: $element")
                        null
                    }
                    is JsonObject -> element as Int
                    is JsonArray -> element as Int
                    else -> null
                }
            } catch (e: Exception) {
                Logger.w(e)
                null
            }
        } else {
            null
        }
        participantCountValue?.let { setParticipantCount(it) }

        val operatorsArray: JsonArray? = if (json.has("operators")) {
            try {
                when (val element = json["operators"]) {
                    is JsonPrimitive -> try {
                        element.asJsonArray
                    } catch (e: Exception) {
                        Logger.log("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                        null
                    }
                    is JsonObject -> element as JsonArray
                    is JsonArray -> element
                    else -> null
                }
            } catch (e: Exception) {
                Logger.w(e)
                null
            }
        } else {
            null
        }
        // Items that are not objects are dropped, JSON null silently and anything else with a log
        // line, so [{...}, null, 5] keeps one user. An array that is present replaces the list
        // even if it ends up empty, while a missing or unparsable key keeps the old operators.
        operatorsArray?.mapNotNull { item ->
            try {
                item.asJsonObject
            } catch (e: Exception) {
                if (item !is JsonNull) {
                    Logger.log("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + item)
                }
                null
            }
        }
            ?.map { User(context, it) }
            ?.let { operators ->
                _operators.clear()
                _operators.addAll(operators)
            }

        // Only a string that is read overwrites customType; an absent key keeps the previous
        // value.
        val customTypeValue: String? = if (json.has("custom_type")) {
            try {
                when (val element = json["custom_type"]) {
                    is JsonPrimitive -> try {
                        element.asString
                    } catch (e: Exception) {
                        Logger.log("Json parse expected : String, actual: $element")
                        null
                    }
                    is JsonObject -> element as String
                    is JsonArray -> element as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.w(e)
                null
            }
        } else {
            null
        }
        customTypeValue?.let { customType = it }
    }

    /**
     * This is not synchronized itself; parseFields calls it while holding the lock.
     */
    public fun setParticipantCount(participantCount: Int) {
        this.participantCount = participantCount
    }

    /**
     * Returns role of current user.
     */
    override fun getMyRole(): Role = context.currentUser?.let { user ->
        operators.find { it.userId == user.userId }?.let {
            // This gives OPERATOR when the current user's ID is in the operator snapshot.
            // Otherwise the chain is null and falls to NONE, as it does when there is no current
            // user.
            return@let Role.OPERATOR
        }
    } ?: Role.NONE

    /**
     * ConcurrentHashMap lets several threads read and write entries without an outside lock.
     */
    public companion object {
        /**
         * Map of entered open channels.
         */
        public val enteredChannels: MutableMap<String, OpenChannel> = ConcurrentHashMap()
    }
}
