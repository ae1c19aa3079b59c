package com.syrevo.app.android.liveAgora.activities

/**
 * Wraps endMyVoiceCall so it can be passed as a () -> Unit.
 */
class EndVoiceCallAction(
    private val activity: NewLiveActivity,
    private val endByAstro: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.endMyVoiceCall(endByAstro)
    }
}
