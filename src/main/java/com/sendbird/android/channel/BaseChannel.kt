/*
 * Holds the state common to channels (URL, name, creation time in milliseconds, cover URL, data,
 * freeze and ephemeral flags, dirty flag, operator and message-collection timestamps, cached
 * metadata) and maps it to and from JSON. H reads a JSON object into these fields through the
 * private getOrNull and asOrNull helpers, and G writes them back. Both skip cover URL, data,
 * freeze and ephemeral for FeedChannel. Send and resend methods first call b(), which throws for
 * FEED, then cast messageManager to J and pass the work to it. Equality and hashing both rest on
 * URL and creation time.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.internal.channel.N0
import com.sendbird.android.internal.utils.Q
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.syrevo.app.android.chat.activity.ChatFileCallback
import com.syrevo.app.android.chat.activity.ChatMessageCallback
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CountDownLatch

/**
 * A base class for other channels in Sendbird server. This provides states and operations common to all channels.
 * Do NOT instantiate this class directly.
 *
 * @see OpenChannel
 * @see FeedChannel
 */
public abstract class BaseChannel(
    private val context: com.sendbird.android.internal.main.m,
    private val messageManager: com.sendbird.android.internal.message.u,
    private val channelManager: N0
) {

    /**
     * Kept in milliseconds. G divides it by 1000 for created_at and H multiplies the parsed
     * seconds by 1000, so 1700000123456 goes out as 1700000123 and comes back as 1700000123000,
     * losing the sub-second digits.
     */
    private var _createdAt: Long = 0
    private var isDirty: Boolean = false
    private var isEphemeral: Boolean = false
    private var isFrozen: Boolean = false
    /**
     * G writes it only when it is above zero, and H changes it only when the key is present.
     */
    private var messageCollectionLastAccessedAt: Long = 0
    /**
     * Assigned only inside I, which accepts strictly larger values, so it never moves backward.
     */
    private var operatorsUpdatedAt: Long = 0
    private var _url: String = ""
    private var _name: String = ""
    private var coverUrl: String = ""
    private var data: String = ""
    /**
     * J and p hand it non-empty batches with a timestamp, and G reads it back through b() and c().
     */
    private val _cachedMetaData: Q = Q()

    public companion object {
        // Held in the companion, so one instance is shared by every channel; v() delegates to it.
        private val serializer: f = com.sendbird.android.channel.f()
    }

    /**
     * A and D both assign _name, but only A is open. H goes through A, so a subclass override also
     * sees parsed names; B and E relate to _url the same way.
     */
    public open fun A(name: String) {
        _name = name
    }

    public open fun B(url: String) {
        _url = url
    }

    public fun C(createdAt: Long) {
        _createdAt = createdAt
    }

    public fun D(name: String) {
        _name = name
    }

    public fun E(url: String) {
        _url = url
    }

    public open fun F(): String {
        // Non-feed channels also get coverUrl, data, isFrozen and isEphemeral. Unlike toString,
        // this text includes the type and leaves out operatorsUpdatedAt.
        if (this !is FeedChannel) {
            val builder = StringBuilder("BaseChannel{createdAt=").append(f()).append(", type=")
                .append(d()).append(", url='").append(k()).append("', name='").append(j()).append("', coverUrl='")
            // The b() guards in this branch pass, because d() is not FEED here.
            b()
            builder.append(coverUrl).append("', data='")
            b()
            builder.append(data).append("', isFrozen=")
            b()
            builder.append(isFrozen).append(", isEphemeral=")
            b()
            return builder.append(isEphemeral).append(", isDirty=").append(isDirty)
                .append(", _cachedMetaData=").append(_cachedMetaData)
                .append(", messageCollectionLastAccessedAt=").append(messageCollectionLastAccessedAt).append('}')
                .toString()
        }
        return "BaseChannel{" +
                "createdAt=" + f() +
                ", type=" + d() +
                ", url='" + k() +
                "', name='" + j() +
                "', isDirty=" + isDirty +
                ", _cachedMetaData=" + _cachedMetaData +
                ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                "}"
    }

    public open fun G(obj: JsonObject): JsonObject {
        obj.addProperty("channel_url", k())
        obj.addProperty("name", j())
        // Seconds on the wire: milliseconds divided by 1000, with the remainder dropped.
        obj.addProperty("created_at", f() / 1000L)
        val metaData = _cachedMetaData.b()
        // Metadata and its ts are written only when the map from b() is non-empty, so a channel
        // without metadata emits neither key.
        if (metaData.isNotEmpty()) {
            obj.add("metadata", ch.qos.logback.core.net.ssl.b.t(metaData))
            obj.addProperty("ts", _cachedMetaData.c())
        }
        // Zero or negative counts as unset and is left out.
        if (messageCollectionLastAccessedAt > 0L) {
            ch.qos.logback.core.net.ssl.b.d(obj, "message_collection_last_accessed_at", messageCollectionLastAccessedAt)
        }
        if (this !is FeedChannel) {
            // Feed channels don't support these properties.
            b()
            obj.addProperty("cover_url", coverUrl)
            b()
            obj.addProperty("data", data)
            b()
            obj.addProperty("freeze", isFrozen)
            b()
            obj.addProperty("is_ephemeral", isEphemeral)
        }
        return obj
    }

    public open fun H(obj: JsonObject) {
        // Every read is optional. A missing key, a JSON null or a value of the wrong type falls
        // back to "", 0 or false, so {"name": null} resets the name to "" instead of keeping the
        // old one.
        B(obj.getOrNull<String>("channel_url") ?: "")
        A(obj.getOrNull<String>("name") ?: "")
        // created_at arrives in seconds, so 1700000123 becomes 1700000123000.
        w((obj.getOrNull<Long>("created_at") ?: 0L) * 1000L)
        coverUrl = obj.getOrNull<String>("cover_url") ?: ""
        data = obj.getOrNull<String>("data") ?: ""
        isFrozen = obj.getOrNull<Boolean>("freeze") ?: false
        isEphemeral = obj.getOrNull<Boolean>("is_ephemeral") ?: false
        // The cache changes only when both keys are present. If metadata is a primitive, reading
        // it as a JsonObject is logged and yields null, the empty object gives an empty map, and J
        // ignores it.
        if (obj.has("metadata") && obj.has("ts")) {
            val metadataObj = obj.getOrNull<JsonObject>("metadata") ?: JsonObject()
            val metaData = LinkedHashMap<String, String>()
            for ((key, value) in metadataObj.entrySet()) {
                // Each value is read with asOrNull<String>, so a non-string or null value is
                // passed on as null.
                androidx.work.S.p(metaData, key, value.asOrNull<String>())
            }
            J(metaData, obj.getOrNull<Long>("ts") ?: 0L)
        }
        // Unlike the fields above, an absent key keeps the current value rather than resetting it.
        val lastAccessedAt = obj.getOrNull<Long>("message_collection_last_accessed_at")
        if (lastAccessedAt != null) {
            z(lastAccessedAt)
        }
    }

    @Synchronized
    public open fun I(operatorsJsonArray: List<Any>, operatorsUpdatedAt: Long): Boolean {
        // Only a strictly newer timestamp wins. With 100 stored, a call with 100 returns false and
        // changes nothing, while 150 returns true and stores 150. Synchronization keeps the
        // compare and the store together.
        if (operatorsUpdatedAt <= this.operatorsUpdatedAt) {
            return false
        }
        this.operatorsUpdatedAt = operatorsUpdatedAt
        return true
    }

    public fun J(metaData: Map<String, String>, ts: Long) {
        // An empty map is a no-op, so the cache timestamp is not advanced either.
        if (metaData.isEmpty()) {
            return
        }
        _cachedMetaData.e(metaData, ts)
    }

    /**
     * Throws if this is a feed channel, which doesn't support the operation.
     */
    public fun b() {
        // d() reports FEED only for FeedChannel, so this guard passes for every other channel
        // type.
        if (d() == ChannelType.FEED) {
            throw SendbirdNotSupportedException(
                800111,
                kotlin.jvm.internal.o.w("The Feed Channel doesn't support this.", "Operation not supported. "),
                null
            )
        }
    }

    public fun c(): N0 {
        return channelManager
    }

    /**
     * Gets the [ChannelType] of this channel.
     */
    public fun d(): ChannelType {
        // OpenChannel maps to OPEN and FeedChannel to FEED; any other subclass is reported as
        // GROUP.
        return when (this) {
            is OpenChannel -> ChannelType.OPEN
            is FeedChannel -> ChannelType.FEED
            else -> ChannelType.GROUP
        }
    }

    public fun e(): com.sendbird.android.internal.main.m {
        return context
    }

    /**
     * A channel is equal if two channels have the same url and creation time.
     */
    final override fun equals(rhs: Any?): Boolean {
        // Channels of different subclasses compare equal when URL and creation time match.
        // Changing either through B, E, C or w while the channel sits in a hash-based collection
        // breaks lookups.
        return if (rhs == null || rhs !is BaseChannel) {
            false
        } else k() == rhs.k() &&
            f() == rhs.f()
    }

    public open fun f(): Long {
        return _createdAt
    }

    public open fun g(): P = P.NONE

    public fun h(): Long {
        return messageCollectionLastAccessedAt
    }

    final override fun hashCode(): Int {
        // Built from the same two values as equals, so equal channels hash alike.
        return com.sendbird.android.internal.utils.x.a(k(), f())
    }

    /**
     * messageManager must be a J, or the cast throws ClassCastException. The anchor, a transformed
     * params and the wrapped handler are passed on to J.p.
     */
    public fun i(anchor: Long, params: com.sendbird.android.params.l, handler: com.sendbird.android.handler.a?) {
        (messageManager as com.sendbird.android.internal.message.J).p(
            this,
            com.sendbird.android.internal.utils.o(anchor),
            com.sendbird.android.params.l.t(params),
            com.sendbird.android.channel.a(handler, 0)
        )
    }

    public open fun j(): String {
        return _name
    }

    public open fun k(): String {
        return _url
    }

    public fun l(): Boolean = isDirty

    public fun m(): Boolean {
        // Throws for feed channels instead of returning false; n() does the same for isFrozen.
        b()
        return isEphemeral
    }

    public fun n(): Boolean {
        b()
        return isFrozen
    }

    public fun o(): Boolean {
        // Instances of C return true unless ephemeral, and FeedChannel returns true. Everything
        // else, OpenChannel included, returns false.
        if (this is C || this is FeedChannel) {
            if (this !is FeedChannel) {
                b()
                if (isEphemeral) {
                    return false
                }
            }
            return true
        }
        return false
    }

    public fun p(keys: List<String>, ts: Long) {
        // Empty key lists are ignored, like empty maps in J.
        if (keys.isEmpty()) {
            return
        }
        _cachedMetaData.g(keys, ts)
    }

    /**
     * Resends a failed message and blocks until the result arrives.
     */
    public fun q(failedMessage: com.sendbird.android.message.i): kotlin.l? {
        // A single-count latch makes the caller wait. After await returns, result.element is read
        // back and cast to kotlin.l?.
        val latch = CountDownLatch(1)
        val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        if (failedMessage is com.sendbird.android.message.O) {
            val handler = com.sendbird.android.channel.d(result, latch)
            val sender = messageManager as com.sendbird.android.internal.message.J
            // A positive s() marks the message as already sent. That path logs the rejection and
            // reports it through the same handler, without calling the sender.
            if (failedMessage.s() > 0L) {
                com.sendbird.android.internal.log.h.e("Invalid arguments. Cannot resend a succeeded message.")
                handler.a(null, SendbirdInvalidArgumentsException("Cannot resend a succeeded user message."))
            } else {
                sender.o(this, failedMessage, handler)
            }
        } else if (failedMessage is com.sendbird.android.message.j) {
            val handler = com.sendbird.android.channel.e(result, latch)
            val sender = messageManager as com.sendbird.android.internal.message.J
            if (failedMessage.s() > 0L) {
                val error = SendbirdInvalidArgumentsException("Cannot resend a succeeded file message.")
                com.sendbird.android.internal.log.h.w(error.message)
                handler.a(null, error)
            } else {
                sender.n(this, failedMessage, null, handler)
            }
        }
        // Blocks the calling thread until the latch is released.
        latch.await()
        return result.element as kotlin.l?
    }

    public fun r(failedMessage: com.sendbird.android.message.j, file: File, handler: ChatFileCallback) {
        b()
        val callback: Any = handler
        // Handlers of type g or h are wrapped by t or w. Any other ChatFileCallback is wrapped in
        // a new ChatFileCallback with mode 3.
        val internalHandler: com.sendbird.android.handler.f = if (callback is com.sendbird.android.handler.g) {
            com.sendbird.android.internal.utils.t(callback)
        } else if (callback is com.sendbird.android.handler.h) {
            com.sendbird.android.internal.utils.w(callback)
        } else {
            ChatFileCallback(handler, 3)
        }
        val sender = messageManager as com.sendbird.android.internal.message.J
        // Precondition: this must be a C, or the cast throws. When l returns a non-null error, the
        // message is not resent and that error goes to the handler.
        val error = sender.l(this as C, failedMessage)
        if (error == null) {
            sender.n(this, failedMessage, file, internalHandler)
            return
        }
        internalHandler.a(null, error)
    }

    public fun s(failedMessage: com.sendbird.android.message.O, handler: ChatMessageCallback) {
        b()
        val internalHandler = com.sendbird.android.channel.c(handler, 0)
        val sender = messageManager as com.sendbird.android.internal.message.J
        val error = sender.l(this as C, failedMessage)
        if (error == null) {
            sender.o(this, failedMessage, internalHandler)
            return
        }
        internalHandler.a(null, error)
    }

    /**
     * Sends a file message with a copy of the given params.
     */
    public fun t(
        params: FileMessageCreateParams,
        uploadHandler: com.sendbird.android.handler.f?,
    ): com.sendbird.android.message.j {
        b()
        // The copy is what reaches the sender; the caller's params object is not passed on.
        val paramsCopy = params.copy()
        val internalHandler: com.sendbird.android.handler.f = if (uploadHandler is com.sendbird.android.handler.g) {
            com.sendbird.android.internal.utils.t(uploadHandler)
        } else if (uploadHandler is com.sendbird.android.handler.h) {
            com.sendbird.android.internal.utils.w(uploadHandler)
        } else {
            ChatFileCallback(uploadHandler, 3)
        }
        // Returns the message J.s builds, while the upload outcome goes to internalHandler.
        return (messageManager as com.sendbird.android.internal.message.J).s(this, paramsCopy, null, internalHandler)
    }

    override fun toString(): String {
        // Same layout as F without the type, but with operatorsUpdatedAt and the last-accessed
        // time quoted.
        if (this !is FeedChannel) {
            val builder = StringBuilder("BaseChannel{createdAt=").append(f()).append(", url='")
                .append(k()).append("', name='").append(j()).append("', coverUrl='")
            b()
            builder.append(coverUrl).append("', data='")
            b()
            builder.append(data).append("', isFrozen=")
            b()
            builder.append(isFrozen).append(", isEphemeral=")
            b()
            return builder.append(isEphemeral).append(", isDirty=").append(isDirty)
                .append(", _cachedMetaData=").append(_cachedMetaData).append(", operatorsUpdatedAt='")
                .append(operatorsUpdatedAt).append("', messageCollectionLastAccessedAt='")
                .append(messageCollectionLastAccessedAt).append("'}")
                .toString()
        }
        return "BaseChannel{" +
                "createdAt=" + f() +
                ", url='" + k() +
                "', name='" + j() +
                "', isDirty=" + isDirty +
                ", _cachedMetaData=" + _cachedMetaData +
                ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + "'" +
                "}"
    }

    /**
     * Sends a user message with a copy of the given params.
     */
    public fun u(
        params: UserMessageCreateParams,
        handler: com.sendbird.android.handler.l?,
    ): com.sendbird.android.message.O {
        b()
        val paramsCopy = params.copy()
        // The caller's handler may be null and is wrapped as is.
        val internalHandler = com.sendbird.android.channel.b(handler, 0)
        return (messageManager as com.sendbird.android.internal.message.J).u(this, paramsCopy, null, internalHandler)
    }

    /**
     * @suppress
     * A serialized form of `this`.
     */
    public fun v(): ByteArray {
        // Delegates to the shared companion serializer.
        return serializer.c(this)
    }

    /**
     * Open, unlike C, and used by H, so subclasses can intercept parsed creation times.
     */
    public open fun w(createdAt: Long) {
        _createdAt = createdAt
    }

    public fun x(isDirty: Boolean) {
        this.isDirty = isDirty
    }

    public fun y(isFrozen: Boolean) {
        this.isFrozen = isFrozen
    }

    public fun z(messageCollectionLastAccessedAt: Long) {
        this.messageCollectionLastAccessedAt = messageCollectionLastAccessedAt
    }
}

/**
 * Converts a JSON element to [T], logging and returning null when it doesn't fit.
 */
private inline fun <reified T> JsonElement.asOrNull(): T? =
    try {
        // Picks the Gson getter from the reified type. A type not listed returns null without
        // logging.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // Conversion failures are logged except on JsonNull, so a JSON null quietly becomes null.
        if (this !is JsonNull) {
            com.sendbird.android.internal.log.h.e(
                "Json parse expected : " + T::class.java.simpleName + ", actual: " + this
            )
        }
        null
    }

/**
 * Reads [key] from this object as [T], or null when it is missing or can't be read.
 */
private inline fun <reified T> JsonObject.getOrNull(key: String): T? {
    // A missing key returns null without logging.
    if (!has(key)) {
        return null
    }
    return try {
        // A primitive goes through asOrNull, while objects and arrays are cast directly. A
        // mismatched cast throws, is caught and logged, and yields null. JsonNull values take the
        // else branch and give null.
        when (get(key)) {
            is JsonPrimitive -> get(key).asOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        com.sendbird.android.internal.log.h.a(e)
        null
    }
}
