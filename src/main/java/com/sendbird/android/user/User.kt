/*
 * Builds a user model from a server JSON object, reading each field through the lenient private
 * helpers at the bottom, which fall back to alternate keys or defaults instead of throwing. Every
 * read goes through valueOrNull and convertOrNull, which log and return null when a value has the
 * wrong type. toJson writes the parsed state back under the primary keys. updateFrom merges a few
 * fields from another instance with the same id. Equality and hashing use only userId.
 */
package com.sendbird.android.user

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.utils.HashUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap

public open class User internal constructor(
    internal val context: ClientContext,
    json: JsonObject
) {

    /**
     * Tries user_id, then guest_id; when neither gives a string, every such user gets the same
     * fallback text as its id and so compares equal.
     */
    public val userId: String = json.stringOrNull("user_id")
        ?: json.stringOrNull("guest_id")
        ?: "Failed to parse user id."
    public var nickname: String = json.stringOrNull("nickname") ?: json.stringOrNull("name") ?: ""
        private set

    private var plainProfileImageUrl: String = json.stringOrNull("profile_url")
        ?: json.stringOrNull("image").orEmpty()

    /**
     * With requireAuth set, the client context's eKey is appended as a query parameter; for
     * example, "a.png" becomes "a.png?auth=" followed by the key.
     */
    public val profileImageUrl: String
        get() = when (requireAuth) {
            true -> "${plainProfileImageUrl}?auth=${context.eKey}"
            false -> plainProfileImageUrl
        }

    private val friendDiscoveryKey: String? = json.stringOrNull("friend_discovery_key")
    private val friendName: String? = json.stringOrNull("friend_name")
    /**
     * Keeps only entries whose values convert to strings; a missing or non-object metadata key
     * leaves the map empty.
     */
    private val _metaData: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>().also { metaData ->
        json.jsonObjectOrNull("metadata")?.entrySet()?.forEach { (k, v) ->
            v.toStringOrNull()?.also { metaData[k] = it }
        }
    }
    /**
     * A missing or non-boolean is_online gives NON_AVAILABLE, which toJson then leaves out.
     */
    private val connectionStatus: ConnectionStatus = when (json.booleanOrNull("is_online")) {
        true -> ConnectionStatus.ONLINE
        false -> ConnectionStatus.OFFLINE
        else -> ConnectionStatus.NON_AVAILABLE
    }
    private val lastSeenAt: Long = json.longOrNull("last_seen_at") ?: 0L
    private val isActive: Boolean = json.booleanOrNull("is_active") ?: true

    private var preferredLanguages: List<String>? = null

    private var requireAuth: Boolean = json.booleanOrNull("require_auth_for_profile_image") == true

    /**
     * Must follow the preferredLanguages initializer, because initializers run in declaration
     * order and a later "= null" would overwrite the parsed list.
     */
    init {
        parsePreferredLanguages(json)
    }

    /**
     * A missing array leaves the list null, unlike an empty array, which gives an empty list;
     * elements that fail string conversion are skipped.
     */
    internal fun parsePreferredLanguages(json: JsonObject) {
        preferredLanguages = json.jsonArrayOrNull("preferred_languages")
            ?.mapNotNull { it.toStringOrNull() }
    }

    internal open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", plainProfileImageUrl)
        friendDiscoveryKey?.let { addProperty("friend_discovery_key", it) }
        friendName?.let { addProperty("friend_name", it) }
        add("metadata", JsonObject().apply { _metaData.forEach { (k, v) -> addProperty(k, v) } })
        when (connectionStatus) {
            ConnectionStatus.ONLINE -> true
            ConnectionStatus.OFFLINE -> false
            else -> null
        }?.let { addProperty("is_online", it) }
        addProperty("last_seen_at", lastSeenAt)
        addProperty("is_active", isActive)
        preferredLanguages?.let { languages -> add("preferred_languages", JsonArray().apply { languages.forEach { add(it) } }) }
        addProperty("require_auth_for_profile_image", requireAuth)
    }

    /**
     * Returns false and changes nothing when the ids differ. putAll adds and overwrites keys but
     * keeps keys the other user lacks, so metadata never shrinks here.
     */
    internal fun updateFrom(user: User): Boolean {
        if (this.userId != user.userId) return false

        if (this.nickname != user.nickname) {
            this.nickname = user.nickname
        }

        if (this.plainProfileImageUrl != user.plainProfileImageUrl) {
            this.plainProfileImageUrl = user.plainProfileImageUrl
        }

        if (this._metaData != user._metaData.toMap()) {
            this._metaData.putAll(user._metaData.toMap())
        }

        return true
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so a User and a subclass instance with the same id are
        // unequal even though their hash codes match.
        if (javaClass != other?.javaClass) return false

        other as User

        if (userId != other.userId) return false

        return true
    }

    final override fun hashCode(): Int = HashUtils.hashOf(userId)

    override fun toString(): String {
        return "User(" +
            "userId='$userId', " +
            "nickname='$nickname', " +
            "plainProfileImageUrl='$plainProfileImageUrl', " +
            "friendDiscoveryKey=$friendDiscoveryKey, " +
            "friendName='$friendName', " +
            "metaData=${_metaData.toMap()}, " +
            "connectionStatus=$connectionStatus, " +
            "lastSeenAt=$lastSeenAt, " +
            "isActive=$isActive, " +
            "preferredLanguages=$preferredLanguages, " +
            "requireAuth=$requireAuth" +
            ")"
    }

    public companion object {
        @JvmStatic
        public val serializer: UserSerializer = UserSerializer()
    }
}

// Primitives are converted; objects and arrays are cast as they are, and any failure is logged and yields null.
private inline fun <reified T> JsonObject.valueOrNull(key: String, convert: (JsonElement) -> T): T? {
    // An absent key returns null without logging.
    if (!has(key)) return null
    return try {
        // Because T is reified, the casts are checked: asking stringOrNull for a key that holds an
        // object throws ClassCastException, which is logged and turned into null. JsonNull reaches
        // the else branch.
        when (get(key)) {
            is JsonPrimitive -> get(key).convertOrNull(convert)
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }
}

private inline fun <reified T> JsonElement.convertOrNull(convert: (JsonElement) -> T): T? {
    return try {
        convert(this)
    } catch (e: Exception) {
        // JsonNull also fails conversion, but it is treated as an expected null and is not logged.
        if (this !is JsonNull) {
            Logger.e("Json parse expected : ${T::class.simpleName}, actual: $this")
        }
        null
    }
}

private fun JsonObject.stringOrNull(key: String): String? {
    return valueOrNull(key) { it.asString }
}

private fun JsonObject.booleanOrNull(key: String): Boolean? {
    return valueOrNull(key) { it.asBoolean }
}

private fun JsonObject.longOrNull(key: String): Long? {
    return valueOrNull(key) { it.asLong }
}

private fun JsonObject.jsonArrayOrNull(key: String): JsonArray? {
    return valueOrNull(key) { it.asJsonArray }
}

private fun JsonObject.jsonObjectOrNull(key: String): JsonObject? {
    return valueOrNull(key) { it.asJsonObject }
}

/**
 * Converts metadata values and preferred_languages entries.
 */
private fun JsonElement.toStringOrNull(): String? = convertOrNull { it.asString }
