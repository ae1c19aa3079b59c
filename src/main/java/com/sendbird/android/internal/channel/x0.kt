/*
 * Wraps a command so that calling it with a handler runs the command's j(); the handler and the
 * held channel are never read.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.sendbird.android.internal.network.commands.ws.q
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class x0(
    private val channel: k,
    private val command: q
) : (ChatEventHandler) -> Unit {

    override fun invoke(handler: ChatEventHandler) {
        command.j()
    }
}
