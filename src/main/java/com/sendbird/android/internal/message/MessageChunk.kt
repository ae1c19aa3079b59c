/*
 * Tracks a timestamp range from oldestTs to latestTs with a prevSyncDone flag, and can absorb an
 * overlapping chunk. merge calls intersects first. Only on overlap does it widen this chunk in
 * place to cover both ranges, and it never changes the target.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.log.i
import com.sendbird.android.internal.log.h
import kotlin.math.max
import kotlin.math.min

internal class MessageChunk(
    var oldestTs: Long,
    var prevSyncDone: Boolean,
    var latestTs: Long,
) {
    fun intersects(target: MessageChunk): Boolean {
        val min = target.oldestTs
        val max = target.latestTs
        // Both ends are inclusive, so ranges that touch count: [10-20] and [20-30] intersect,
        // while [10-20] and [21-30] don't.
        return if (oldestTs <= min) {
            latestTs >= min
        } else {
            oldestTs <= max
        }
    }

    fun merge(target: MessageChunk?): Boolean {
        // A null or disjoint target leaves this chunk unchanged and returns false.
        if (target == null) return false

        h.g(i.MESSAGE_SYNC, "merge $this with target $target, intersects : ${this.intersects(target)}")

        return if (this.intersects(target)) {
            // The flag is taken from whichever chunk has the smaller oldestTs, and on a tie it is
            // true if either is true. Example: [10-20, false] merged with [5-15, true] becomes
            // [5-20, true].
            prevSyncDone =
            if (target.oldestTs < oldestTs) {
                target.prevSyncDone
            } else if (target.oldestTs > oldestTs) {
                prevSyncDone
            } else {
                prevSyncDone || target.prevSyncDone
            }

            oldestTs = min(oldestTs, target.oldestTs)
            latestTs = max(latestTs, target.latestTs)
            true
        } else {
            false
        }
    }

    fun g() {
        prevSyncDone = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageChunk
        if (oldestTs != other.oldestTs) return false
        if (latestTs != other.latestTs) return false
        return prevSyncDone == other.prevSyncDone
    }

    /**
     * The hash covers the same three fields as equals, so both change when merge or g mutate the
     * chunk.
     */
    override fun hashCode(): Int {
        var result = oldestTs.hashCode()
        result = 31 * result + latestTs.hashCode()
        return 31 * result + prevSyncDone.hashCode()
    }

    override fun toString(): String = "MessageChunk(range=[$oldestTs-$latestTs], prevSyncDone=$prevSyncDone)"

    companion object
}
