package com.syrevo.app.android.liveAgora.fragment

/**
 * Wraps hitGiftApi as a no-argument function so it can be passed as a callback.
 */
internal class HitGiftApiCallback(
    private val fragment: NewLiveChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hitGiftApi()
    }
}
