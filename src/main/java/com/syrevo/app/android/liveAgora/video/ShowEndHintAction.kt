/*
 * Back-press action that shows a toast hint instead of leaving the call.
 */
package com.syrevo.app.android.liveAgora.video

class ShowEndHintAction(private val activity: VideoCallActivity) : () -> Unit {
    override fun invoke() = activity.showLongToast("Click on End to exist video call")
}
