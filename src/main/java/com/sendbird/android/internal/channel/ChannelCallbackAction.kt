package com.sendbird.android.internal.channel

import com.sendbird.android.channel.C
import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ChannelCallbackAction(private val channel: k, private val timestamp: Long) :
  (ChatEventHandler) -> Unit {
  /**
   * This only checks that the channel is a C; nothing is passed to the handler.
   */
  override fun invoke(handler: ChatEventHandler) {
    // Fails with a ClassCastException unless the channel is a C.
    channel as C
  }
}
