// Stand-in for the Sendbird SDK v3's User (not served): a chat user of the loopback chat service.
package com.sendbird.android

import com.sendbird.android.internal.loopback.LoopbackChat

open class User internal constructor(val userId: String, val nickname: String, val profileUrl: String) {

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"

    internal companion object {
        fun of(userId: String?): User? {
            if (userId == null) return null
            val stored = LoopbackChat.user(userId)
            return User(userId, stored?.nickname ?: "", stored?.profileUrl ?: "")
        }
    }
}
