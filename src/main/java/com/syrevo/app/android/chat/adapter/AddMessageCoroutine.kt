package com.syrevo.app.android.chat.adapter

import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun ChatMessageAdapter.addMessageCoroutine(
    message: BaseMessage,
) {
    // Only the pending-list removal holds the mutex; the add and refresh below run after release,
    // on the main thread.
    mutex.withLock {
        pendingMessageList.removeIf(
            MessagePredicate(
                DuplicateMessageMatcher(message),1
            )
        )
    }
    withContext(Dispatchers.Main) {
        baseMessageList.add(message)
        refreshList()
    }
}
