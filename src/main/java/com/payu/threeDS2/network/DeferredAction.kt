/*
 * Runnable that, when run, hands the stored timeMillis to one of three targets, picked by kind: a
 * timeout listener, a chat screen's date tag, or a breadcrumbs integration.
 */
package com.payu.threeDS2.network

import com.payu.threeDS2.interfaces.listeners.TimeoutCallbackListener
import com.syrevo.app.android.chat.activity.NewChatActivity

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration

class DeferredAction(val timeMillis: Long, val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        // Each branch casts target, so target must match kind; any kind other than 0 or 1 takes
        // the last branch.
        when (kind) {
            0 -> TimeoutNotifier.notifyTimeout(target as TimeoutCallbackListener, timeMillis)
            1 -> (target as NewChatActivity).binding.dateTagChat.setMillisecond(timeMillis, false)
            else -> (target as AppComponentsBreadcrumbsIntegration).e(timeMillis, null)
        }
    }
}
