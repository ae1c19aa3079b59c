/*
 * Adapter that ends the call by calling the activity's deductAndFinish.
 */
package com.syrevo.app.android.liveAgora.video

class EndCallAction(private val activity: VideoCallActivity) : () -> Unit {
    override fun invoke() = activity.deductAndFinish()
}
