/*
 * Function object that calls the fragment's sendGift again each time it is invoked.
 */
package com.syrevo.app.android.liveAgora.fragment

class GiftSendRetryAction(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.sendGift()
    }
}
