/*
 * A retry step that calls createVideoCall(false) on the activity when invoked.
 */
package com.syrevo.app.android

class VideoCallRetryAction(
    private val activity: BaseActivity
): Function0<Unit> {
    override fun invoke() {
        activity.createVideoCall(false)
    }
}
