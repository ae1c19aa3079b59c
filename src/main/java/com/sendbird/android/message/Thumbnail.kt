package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.utils.HashUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * A class for thumbnail information.
 */
public class Thumbnail internal constructor(
    private val context: ClientContext,
    src: JsonObject,
    private val requireAuth: Boolean
) {
    /**
     * Returns the maximum width of a message thumbnail.
     */
    @get:JvmName("getMaxWidth")
    public var maxWidth: Int = src.intOrNull("width") ?: 0
        private set

    /**
     * Returns the maximum height of a message thumbnail.
     */
    @get:JvmName("getMaxHeight")
    public var maxHeight: Int = src.intOrNull("height") ?: 0
        private set

    /**
     * Real width of a message thumbnail.
     */
    private var realWidth: Int = src.intOrNull("real_width") ?: -1

    /**
     * Real height of a message thumbnail.
     */
    private var realHeight: Int = src.intOrNull("real_height") ?: -1

    /**
     * Empty when "url" is missing, null or not readable as a string.
     */
    private var plainUrl: String = src.stringOrNull("url") ?: ""

    /**
     * Creates a thumbnail with the given maximum size and no url.
     */
    internal constructor(
        context: ClientContext,
        requireAuth: Boolean,
        maxWidth: Int,
        maxHeight: Int
    ) : this(context, JsonObject(), requireAuth) {
        // The primary constructor got an empty object, so every field already holds its
        // missing-key default; only the maximum size differs from it.
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        realWidth = -1
        realHeight = -1
        plainUrl = ""
    }

    /**
     * Returns the JSON object representation of this target object.
     * e.g. {"width": 640, "height": 480, "real_width": 800, "real_height": 600, "url": "https://thumbnail.example"}
     */
    public fun toJson(): JsonObject {
        // All five keys are always written, including -1 sizes and an empty url, so passing the
        // result back to the primary constructor restores the same values; requireAuth is not
        // written.
        return JsonObject().apply {
            addProperty("width", maxWidth)
            addProperty("height", maxHeight)
            addProperty("real_width", realWidth)
            addProperty("real_height", realHeight)
            addProperty("url", plainUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Thumbnail
        if (requireAuth != other.requireAuth) {
            return false
        }
        if (maxWidth != other.maxWidth) {
            return false
        }
        if (maxHeight != other.maxHeight) {
            return false
        }
        if (realWidth != other.realWidth) {
            return false
        }
        if (realHeight != other.realHeight) {
            return false
        }
        if (plainUrl != other.plainUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.hashOf(
            maxWidth,
            maxHeight,
            realWidth,
            realHeight,
            when (requireAuth) { // Add authentication information
                true -> "$plainUrl?auth=${context.eKey}"
                false -> plainUrl
            },
            requireAuth
        )
    }

    /**
     * Prints plainUrl only, never context.eKey.
     */
    override fun toString(): String {
        return "Thumbnail(" +
            "requireAuth=$requireAuth, " +
            "maxWidth=$maxWidth, " +
            "maxHeight=$maxHeight, " +
            "realWidth=$realWidth, " +
            "realHeight=$realHeight, " +
            "plainUrl='$plainUrl'" +
            ")"
    }
}

/**
 * Reads [key] as an Int, or null when it is missing or cannot be read as one.
 */
private fun JsonObject.intOrNull(key: String): Int? {
    // A missing key returns null without logging anything.
    if (!has(key)) {
        return null
    }
    return try {
        // JsonNull falls to the else branch and yields null without logging.
        when (val element = get(key)) {
            is JsonPrimitive -> try {
                // A non-numeric string or boolean throws here and is logged as a parse error.
                element.asInt
            } catch (e: Exception) {
                Logger.e("Json parse expected : Integer, actual: $element")
                null
            }
            // An object or array is no number; the failing cast is logged below.
            is JsonObject, is JsonArray -> element as Int
            else -> null
        }
    } catch (e: Exception) {
        // Catches the failing cast from the object or array branch.
        Logger.logException(e)
        null
    }
}

/**
 * Reads [key] as a String, or null when it is missing or cannot be read as one.
 */
private fun JsonObject.stringOrNull(key: String): String? {
    if (!has(key)) {
        return null
    }
    return try {
        when (val element = get(key)) {
            is JsonPrimitive -> try {
                // A number or boolean primitive reads as its text, so 640 becomes "640".
                element.asString
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            } catch (e: Exception) {
                Logger.e("Json parse expected : String, actual: $element")
                null
            }
            // An object or array is no string; the failing cast is logged below.
            is JsonObject, is JsonArray -> element as String
            else -> null
        }
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }
}
