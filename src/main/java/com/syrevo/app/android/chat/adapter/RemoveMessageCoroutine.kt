package com.syrevo.app.android.chat.adapter

import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.sync.withLock

internal suspend fun ChatMessageAdapter.removeMessageCoroutine(
    message: BaseMessage,
) {
    // Removes every pending entry whose requestId equals this message's, under the adapter mutex.
    mutex.withLock {
        pendingMessages.removeIf(
            MessagePredicate(
                RemoveMessageMatcher(message),0

            )
        )
    }
}
