/*
 * Prepares the chat list and shows a progress dialog, then starts Sendbird initialisation, whose
 * result goes to ChatInitResultHandler along with a ChatTimerUpdateAction.
 */
package com.syrevo.app.android.chat.activity

import com.sendbird.android.LogLevel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.params.InitParams

internal fun NewChatActivity.connectChatCoroutine() {
    setupChatRecycler()

    val onDestroy = ChatTimerUpdateAction(this)
    this.showProgressDialog(true)

    val params = InitParams(
        "YOUR_SENDBIRD_APP_ID",
        this.applicationContext, false, LogLevel.WARN, false, null, com.sendbird.android.caching.LocalCacheConfig())
    // Replaces the WARN level passed to the constructor.
    params.logLevel = LogLevel.ERROR
    SendbirdChat.init(params, ChatInitResultHandler(this, onDestroy))
}
