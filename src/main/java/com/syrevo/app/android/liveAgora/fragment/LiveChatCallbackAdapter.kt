/*
 * Exposes LiveChatFragment.setGiftDetails as a four-argument function value for gift callbacks.
 */
package com.syrevo.app.android.liveAgora.fragment

import kotlin.jvm.functions.Function4

class LiveChatCallbackAdapter(private val liveChatFragment:LiveChatFragment): Function4<String,String,String,Int, Unit>{

    override fun invoke(liveGiftPic: String, liveGiftTitle: String, liveReceiverId: String, liveGiftCoins: Int) {
        // Reorders the arguments so the coin count goes first, ahead of picture, title and
        // receiver.
        liveChatFragment.setGiftDetails(liveGiftCoins,liveGiftPic,liveGiftTitle,liveReceiverId)
    }
}
