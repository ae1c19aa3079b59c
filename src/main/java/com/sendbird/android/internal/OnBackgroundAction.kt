/*
 * Listener action that tells a ChatMainController the app went to the background.
 */
package com.sendbird.android.internal

import com.sendbird.android.internal.main.ChatMainController

internal object OnBackgroundAction : (ChatMainController) -> Unit {
    override fun invoke(listener: ChatMainController) {
        listener.onBackground()
    }
}
