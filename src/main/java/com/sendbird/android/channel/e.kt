/*
 * Bridges an asynchronous file-message callback to a blocking caller: the callback saves the
 * message-or-error pair into a shared holder, then counts down the latch the caller awaits.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Stores the callback's result and releases the waiting thread.
 */
internal class e(
    private val resultHolder: Ref.ObjectRef<Pair<com.sendbird.android.message.FileMessage?, SendbirdException?>>,
    private val latch: CountDownLatch
) : com.sendbird.android.handler.FileMessageHandler {

    override fun onResult(message: com.sendbird.android.message.FileMessage?, e: SendbirdException?) {
        resultHolder.element = Pair(message, e)
        // The count-down follows the write, so a thread returning from await sees the stored pair.
        latch.countDown()
    }
}
