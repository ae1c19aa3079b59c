package com.syrevo.app.android.liveAgora.activities

/**
 * Wraps updateChatFragmentState so it can be passed as a () -> Unit.
 */
class EndVoiceCallAction(
    private val activity: NewLiveActivity,
    private val endByAstro: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.updateChatFragmentState(endByAstro)
    }
}
