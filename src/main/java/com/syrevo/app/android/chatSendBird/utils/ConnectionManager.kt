package com.syrevo.app.android.chatSendBird.utils

import com.sendbird.android.SendBird

/**
 * The older chat screens' SendBird (v3) connection. Written with the member the review screen
 * uses: logout ends the session.
 */
object ConnectionManager {

    /** Disconnects from SendBird; handler runs once the session is closed. */
    fun logout(handler: () -> Unit) {
        SendBird.disconnect { handler() }
    }
}
