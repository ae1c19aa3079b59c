package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.G

@JvmInline
internal value class f(private val upsertResults: List<G>) : (Any?) -> Unit {
    override fun invoke(channel: Any?) {
        // Only a null channel is accepted; any upsert result then fails on it.
        if (channel != null) throw ClassCastException()
        val iterator = upsertResults.iterator()
        // Stops at the first element, so only an empty list returns normally.
        if (iterator.hasNext()) {
            iterator.next()
            throw NullPointerException()
        }
    }
}
