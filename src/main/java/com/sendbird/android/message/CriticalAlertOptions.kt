/*
 * Holds a critical alert's sound name and volume, writes them as a Gson object under "name" and
 * "volume", and compares instances by both values.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.HashUtils
import com.google.gson.JsonObject

public class CriticalAlertOptions internal constructor(private val name: String, private val volume: Double) {

    internal companion object {
        const val DEFAULT_NAME = "default"
        const val DEFAULT_VOLUME = 1.0
    }

    internal fun toJson() = JsonObject().apply {
        addProperty("name", name)
        addProperty("volume", volume)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CriticalAlertOptions) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike plain Double
        // ==.
        return volume.compareTo(other.volume) == 0 && name == other.name
    }

    public override fun hashCode(): Int {
        return HashUtils.hashOf(name, volume)
    }

    public override fun toString(): String {
        return "AppleCriticalAlertOptions{name='$name', volume=$volume}"
    }
}
