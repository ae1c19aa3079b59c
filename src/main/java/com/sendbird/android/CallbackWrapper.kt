/*
 * Routes a CompletionHandler result by kind: 0 reports the captured init failure, and any other
 * kind stores the error in target and counts down the latch in payload.
 */
package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.InitResultHandler
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class CallbackWrapper(

    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : CompletionHandler {

    override fun onResult(e: SendbirdException?) {
        when (this.kind) {
            // Here e is ignored and payload holds the Throwable to report.
            0 -> SendbirdChat.handleInitError(target as InitResultHandler?, payload as Throwable)
            else -> {
                (target as Ref.ObjectRef<Throwable?>).element = e
                (payload as CountDownLatch).countDown()
            }
        }
    }
}
