/*
 * Defers a failure report: invoking it passes the stored message and exception to the handler's
 * onFailure, and does nothing when no handler was given.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FailureHandler
import com.sendbird.android.message.AdminMessage2

internal class FileMessageFailureNotifier(
    private val handler: FailureHandler?,
    private val failedMessage: AdminMessage2,
    private val exception: SendbirdException
) : Function0<Unit> {
    override fun invoke() {
        handler?.onFailure(failedMessage, exception)
    }
}
