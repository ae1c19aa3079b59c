package com.syrevo.app.android.chat.adapter

import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.sync.withLock

internal suspend fun ChatMessageAdapter.removeMessageCoroutine(
    message: BaseMessage,
) {
    // Removes every pending entry whose requestId equals this message's, under the adapter mutex.
    mutex.withLock {
        pendingMessageList.removeIf(
            MessagePredicate(
                RemoveMessageMatcher(message),0

            )
        )
    }
}

/**
 * removeMessageCoroutine as a block BackgroundLauncher can run: the chat's delete-message button
 * launches it for the failed message.
 */
class RemoveMessageCoroutine(
    private val adapter: ChatMessageAdapter,
    private val message: BaseMessage,
) : suspend () -> Unit {
    override suspend fun invoke() = adapter.removeMessageCoroutine(message)
}
