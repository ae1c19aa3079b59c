/*
 * Asks the handler for an adapter refresh, but only once the held channel passes a cast to C; any
 * other channel throws ClassCastException first.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.C
import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class y0(
    private val channel: k
) : (ChatEventHandler) -> Unit {

    override fun invoke(handler: ChatEventHandler) {

        channel as C

        handler.onAdapterRefreshRequested()
    }
}
