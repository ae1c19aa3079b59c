/*
 * Defers a failure report: invoking it passes the stored message, which may be null, and the
 * exception to the handler's onFailure, and does nothing when there is no handler.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ChannelEventHandler2
import com.sendbird.android.message.FileMessage

internal class UserMessageFailureNotifier(
    private val handler: ChannelEventHandler2?,
    private val failedMessage: FileMessage?,
    private val exception: SendbirdException
) : Function0<Unit> {
    override fun invoke() {
        handler?.onFailure(failedMessage, exception)
    }
}
