package com.syrevo.app.android.chat.adapter

import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.sync.withLock

internal suspend fun ChatMessageAdapter.addMessageCoroutine(
    message: BaseMessage,
) {
    // Only the pending-list removal holds the mutex; the add and refresh below run after release.
    mutex.withLock {
        pendingMessageList.removeIf(
            MessagePredicate(
                DuplicateMessageMatcher(message),1
            )
        )
    }
    baseMessageList.add(message)
    refreshList()
}
